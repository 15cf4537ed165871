// Stand-in for the 2D engine's transition scene base: a scene holding the incoming scene as its
// child. The incoming scene enters at once; when the duration has passed, the outgoing scene (the
// one running when the transition started) gets onExit, the incoming one
// onEnterTransitionDidFinish, and the director runs the incoming scene by itself.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCTransitionScene extends CCScene {
	private final float duration;
	private CCScene outScene;
	private float elapsed;
	private boolean finished;

	protected CCTransitionScene(float duration, CCScene inScene) {
		this.duration = duration;
		addChild(inScene);
	}

	@Override
	public void onEnter() {
		CCScene running = CCDirector.sharedDirector().getRunningScene();
		outScene = running != this ? running : null;
		elapsed = 0;
		finished = false;
		super.onEnter();
	}

	// Called by the director each frame while this transition runs; true once it is over.
	public boolean step(float dt) {
		if (finished)
			return true;
		elapsed += dt;
		if (elapsed < duration)
			return false;
		finished = true;
		if (outScene != null && outScene.isRunning())
			outScene.onExit();
		outScene = null;
		CCScene in = (CCScene) getChildren().get(0);
		in.onEnterTransitionDidFinish();
		return true;
	}

	// Replaced before its end: both scenes leave the stage with it.
	@Override
	public void onExit() {
		super.onExit();
		if (outScene != null && outScene.isRunning())
			outScene.onExit();
		outScene = null;
	}
}
