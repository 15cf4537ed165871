// Stand-in for the 2D engine's CCFiniteTimeAction: an action that ends after its duration; each
// step hands update(t) the progress t in 0..1 (1 at once for a duration of 0).
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction extends CCAction {
	protected final float duration;
	private float elapsed;
	private boolean stepped;

	protected CCFiniteTimeAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		elapsed = 0;
		stepped = false;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		stepped = true;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	protected abstract void update(float t);

	@Override
	public boolean isDone() {
		return stepped && elapsed >= duration;
	}

	public float getDuration() {
		return duration;
	}

	// Time past the end, carried over to what comes next.
	public float overrun() {
		return Math.max(0, elapsed - duration);
	}
}
