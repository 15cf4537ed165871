// Stand-in for the 2D engine's CCSequence: runs its actions one after the other; time left over
// when one ends goes to the next, so instant actions run in the same frame.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private int current;

	private CCSequence(CCFiniteTimeAction[] actions, float duration) {
		super(duration);
		this.actions = actions;
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		CCFiniteTimeAction[] all = new CCFiniteTimeAction[rest.length + 1];
		all[0] = first;
		System.arraycopy(rest, 0, all, 1, rest.length);
		float duration = 0;
		for (CCFiniteTimeAction a : all)
			duration += a.getDuration();
		return new CCSequence(all, duration);
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		current = 0;
		actions[0].startWithTarget(node);
	}

	@Override
	public void step(float dt) {
		while (current < actions.length) {
			CCFiniteTimeAction a = actions[current];
			a.step(dt);
			// a callback may have stopped this sequence (stopAllActions, removal with cleanup)
			if (!a.isDone() || target == null)
				return;
			dt = a.overrun();
			current++;
			if (current < actions.length)
				actions[current].startWithTarget(target);
		}
	}

	@Override
	protected void update(float t) {
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}
}
