// Stand-in for the 2D engine's CCMenuItem: a tappable node that calls target.selector(item) (a
// public method with one Object parameter, found by reflection).
package org.cocos2d.menus;

import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final Method selector;
	private boolean enabled = true;

	protected CCMenuItem(Object target, String selector) {
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		this.target = target;
		this.selector = CCNode.selector(target, selector, Object.class);
	}

	public void setIsEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	void selected() {
	}

	void unselected() {
	}

	void activate() {
		CCNode.perform(selector, target, this);
	}
}
