// Stand-in for the 2D engine's CCAction: something a node runs over its frames (CCNode.runAction).
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	// The plumbing below is called by CCNode and by the actions that contain others.
	public void startWithTarget(CCNode node) {
		target = node;
	}

	// Advances the action by dt seconds.
	public abstract void step(float dt);

	public abstract boolean isDone();

	public void stop() {
		target = null;
	}
}
