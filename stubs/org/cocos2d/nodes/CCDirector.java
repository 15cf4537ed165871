// Stand-in for the 2D engine's CCDirector: runs the frames on the main looper (android.os.Handler),
// keeps the running scene and the pushed ones, and converts touch points. It renders nothing.
package org.cocos2d.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashSet;

import org.cocos2d.layers.CCScene;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();

	private static final int REPLACE = 1, PUSH = 2, POP = 3;

	private View view;
	private Context context;
	private Handler handler;
	private double animationInterval = 1.0 / 60;
	private int deviceOrientation;
	private boolean displayFPS;
	private boolean animating;
	private long lastFrameTime;

	private CCScene runningScene;
	private CCScene nextScene;
	private int nextKind;
	private final ArrayList<CCScene> sceneStack = new ArrayList<>();
	// Nodes that have schedules or actions; each frame advances those that are running.
	private final LinkedHashSet<CCNode> tickers = new LinkedHashSet<>();

	private final Runnable frame = this::drawFrame;
	// What the last frame drew (the start prints it), and the node being visited.
	private final ArrayList<CCSprite> drawn = new ArrayList<>();
	CCNode visiting;

	private CCDirector() {
	}

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(View v) {
		view = v;
		context = v.getContext();
		startAnimation();
	}

	Context getContext() {
		if (context == null)
			throw new IllegalStateException("CCDirector: no view attached (attachInView) to read assets from");
		return context;
	}

	public void setDeviceOrientation(int orientation) {
		deviceOrientation = orientation;
	}

	/**
	 * Stored only and never read here; the engine draws a frame-rate counter when this is on.
	 */
	public void setDisplayFPS(boolean show) {
		displayFPS = show;
	}

	public void setAnimationInterval(double interval) {
		animationInterval = interval;
	}

	public void onPause() {
		stopAnimation();
	}

	public void onResume() {
		if (view != null)
			startAnimation();
	}

	// Stops the frames and drops every scene (the running one gets onExit).
	public void end() {
		stopAnimation();
		CCScene old = runningScene;
		runningScene = null;
		nextScene = null;
		nextKind = 0;
		sceneStack.clear();
		if (old != null && old.isRunning())
			old.onExit();
		tickers.clear();
	}

	public void purgeCachedData() {
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
	}

	// ---- size and coordinates

	// The view's size once it is laid out, else the display's; always landscape.
	public CGSize winSize() {
		float w, h;
		if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
			w = view.getWidth();
			h = view.getHeight();
		} else {
			Resources res = context != null ? context.getResources() : Resources.getSystem();
			DisplayMetrics dm = res.getDisplayMetrics();
			w = dm.widthPixels;
			h = dm.heightPixels;
		}
		// The orientation from setDeviceOrientation is ignored here; the engine's winSize swaps
		// width and height by it.
		return w >= h ? CGSize.make(w, h) : CGSize.make(h, w);
	}

	// View pixels (y down) to GL points (y up), as a new point.
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	// ---- scenes

	public CCScene getRunningScene() {
		return runningScene;
	}

	// Starts this scene at once; a scene already running (and any pushed ones) is dropped.
	public void runWithScene(CCScene scene) {
		CCScene old = runningScene;
		sceneStack.clear();
		nextScene = null;
		nextKind = 0;
		if (old != null && old.isRunning())
			old.onExit();
		runningScene = scene;
		enter(scene);
	}

	// The changes below are applied at the next frame.
	public void replaceScene(CCScene scene) {
		nextScene = scene;
		nextKind = REPLACE;
	}

	public void pushScene(CCScene scene) {
		nextScene = scene;
		nextKind = PUSH;
	}

	public void popScene() {
		nextScene = null;
		nextKind = POP;
	}

	private void enter(CCScene scene) {
		if (scene.isRunning())
			return;
		scene.onEnter();
		// A transition calls its incoming scene's onEnterTransitionDidFinish when it ends.
		if (!(scene instanceof CCTransitionScene))
			scene.onEnterTransitionDidFinish();
	}

	private void applyNextScene() {
		int kind = nextKind;
		CCScene in = nextScene;
		nextKind = 0;
		nextScene = null;
		CCScene out = runningScene;
		if (kind == POP) {
			if (sceneStack.isEmpty())
				return;
			in = sceneStack.remove(sceneStack.size() - 1);
		} else if (kind == PUSH && out != null) {
			sceneStack.add(out);
		}
		// A transition takes the outgoing scene off the stage itself when its time is up.
		if (!(in instanceof CCTransitionScene) && out != null && out.isRunning())
			out.onExit();
		enter(in); // a transition picks up the outgoing scene here, from getRunningScene()
		runningScene = in;
	}

	// ---- frames

	void drew(CCSprite sprite) {
		drawn.add(sprite);
	}

	public List<CCSprite> getDrawnSprites() {
		return new ArrayList<>(drawn);
	}

	void addTicker(CCNode node) {
		tickers.add(node);
	}

	/**
	 * Frames run on the main looper here; the engine draws them on the GL view's render thread.
	 */
	private void startAnimation() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		animating = true;
		lastFrameTime = SystemClock.uptimeMillis();
		handler.removeCallbacks(frame);
		handler.postDelayed(frame, intervalMillis());
	}

	private void stopAnimation() {
		animating = false;
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	private long intervalMillis() {
		return Math.max(1, Math.round(animationInterval * 1000));
	}

	private void drawFrame() {
		if (!animating)
			return;
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrameTime) / 1000f;
		lastFrameTime = now;

		for (CCNode node : new ArrayList<>(tickers)) {
			if (node.isRunning() && node.hasWork())
				node.tick(dt);
			if (!node.isRunning() || !node.hasWork())
				tickers.remove(node);
		}
		if (runningScene instanceof CCTransitionScene t && t.step(dt)) {
			// The transition is over: its incoming scene (its only child) runs on by itself.
			CCScene in = (CCScene) t.getChildren().get(0);
			((CCNode) t).detachChild(in); // package access goes through CCNode
			t.onExit();
			runningScene = in;
		}
		if (nextKind != 0)
			applyNextScene();
		drawn.clear();
		if (runningScene != null)
			runningScene.visit(null);

		if (animating) {
			handler.removeCallbacks(frame);
			handler.postDelayed(frame, intervalMillis());
		}
	}
}
