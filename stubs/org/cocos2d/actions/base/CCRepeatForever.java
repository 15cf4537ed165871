// Stand-in for the 2D engine's CCRepeatForever: restarts its action each time it ends, never done.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction inner;

	private CCRepeatForever(CCIntervalAction inner) {
		this.inner = inner;
	}

	public static CCRepeatForever action(CCIntervalAction inner) {
		return new CCRepeatForever(inner);
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		inner.startWithTarget(node);
	}

	@Override
	public void step(float dt) {
		inner.step(dt);
		while (target != null && inner.isDone()) {
			float rest = inner.overrun();
			inner.startWithTarget(target);
			if (rest <= 0 || inner.getDuration() <= 0)
				break;
			inner.step(rest);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
