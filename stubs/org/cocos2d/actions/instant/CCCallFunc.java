// Stand-in for the 2D engine's CCCallFunc: calls target.selector() (a public method without
// parameters, found by reflection) once, at once.
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCFiniteTimeAction {
	private final Object callee;
	private final Method method;

	private CCCallFunc(Object callee, String selector) {
		super(0);
		this.callee = callee;
		method = CCNode.selector(callee, selector);
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	protected void update(float t) {
		CCNode.perform(method, callee);
	}
}
