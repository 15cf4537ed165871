package com.quavitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGRect;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The device's part, inside Robolectric: launches SplashActivity, lets time pass on the main looper,
 * touches the game's view, presses Back, answers the dialog, and tells what the screen shows. The
 * start and the tests both drive the game through it.
 */
public class Device {
	public final ActivityController<SplashActivity> controller;
	public final SplashActivity activity;
	private final List<Intent> started = new ArrayList<>();
	// How many of the sound engine's played effects were already told.
	private int effectsHeard = SoundEngine.sharedEngine().getPlayedEffects().size();

	public Device() {
		controller = Robolectric.buildActivity(SplashActivity.class).setup();
		activity = controller.get();
		// One frame, so the first screen already has drawn sprites.
		frame();
	}

	/** Runs one typed command; false for one it does not know. */
	public boolean command(String line) {
		// Trimmed first, so leading blanks do not give an empty first word. A missing or
		// non-numeric argument throws instead of returning false.
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "wait":
			waitSeconds(Float.parseFloat(w[1]));
			return true;
		case "tap":
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			return true;
		case "drag":
			drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			return true;
		case "back":
			back();
			return true;
		case "yes":
			answer(DialogInterface.BUTTON_POSITIVE);
			return true;
		case "cancel":
			answer(DialogInterface.BUTTON_NEGATIVE);
			return true;
		default:
			return false;
		}
	}

	public void waitSeconds(float seconds) {
		// idleFor moves the main looper's clock forward and runs what falls due. The time is
		// rounded to whole milliseconds, so a frame of 1/60 s becomes 17 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Lets one frame pass. */
	public void frame() {
		waitSeconds(1 / 60f);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A touch down, a move each frame over ten frames, and a touch up. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			// i starts at 1, so the first move already leaves the start point, and ends at 10, so
			// the last move lands on the end point. From x 450 to 150 the moves are 420, 390, and
			// so on down to 150.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	private void touch(int action, float x, float y) {
		// Event times come from the looper's clock, so they advance with waitSeconds.
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		gameView().dispatchTouchEvent(event);
		event.recycle();
	}

	public View gameView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The game view must be the first child of the content's first child.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Runs what the key posted, such as showing the dialog, before the screen is read.
		idle();
	}

	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog stays known after it is dismissed, so one that no longer shows counts
		// as none.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void answer(int which) {
		AlertDialog dialog = dialog();
		if (dialog != null)
			dialog.getButton(which).performClick();
		// With no dialog showing nothing is clicked, but the looper still idles.
		idle();
	}

	public boolean killed() {
		return ShadowProcess.wasKilled(Process.myPid());
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The layer classes of the running scene (the incoming one during a transition). */
	public List<String> layers() {
		List<String> names = new ArrayList<>();
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene instanceof CCTransitionScene)
			scene = (CCScene) scene.getChildren().get(0);
		if (scene != null)
			for (CCNode child : scene.getChildren())
				names.add(child.getClass().getSimpleName());
		return names;
	}

	/** What a person sees and hears now: one line each. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		out.append("scene: ").append(String.join(" ", layers())).append('\n');
		// Keeps draw order and drops the repeated line that two identical sprites in the same box
		// would give.
		Set<String> seen = new LinkedHashSet<>();
		for (CCSprite sprite : CCDirector.sharedDirector().getDrawnSprites())
			if (sprite.getOpacity() > 0)
				seen.add((sprite instanceof CCLabel ? "label \"" + ((CCLabel) sprite).getString() + "\""
						: "sprite " + sprite.getTexture().getName()) + ' ' + box(sprite));
		for (String line : seen)
			out.append(line).append('\n');
		AlertDialog dialog = dialog();
		if (dialog != null) {
			ShadowAlertDialog shadow = shadowOf(dialog);
			out.append("dialog \"").append(shadow.getTitle()).append("\": ").append(shadow.getMessage()).append('\n');
		}
		// getNextStartedActivity consumes each intent, so each start is printed once, in the
		// screen that follows it.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
			started.add(intent);
		for (Intent intent : started)
			out.append("started: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
		started.clear();
		SoundEngine sound = SoundEngine.sharedEngine();
		// Id 0 means no track, so it is printed as none instead of being looked up as a resource.
		out.append("music: ").append(sound.getMusicId() == 0 ? "none" : sound(sound.getMusicId()))
				.append(sound.isMusicPlaying() ? " playing" : " stopped")
				.append(String.format(Locale.ROOT, " volume %.2f\n", sound.getSoundVolume()));
		List<Integer> played = sound.getPlayedEffects();
		// Only effects played since the last screen are printed. With 5 already told and 7 in the
		// list, the last two are printed and the mark moves to 7.
		if (played.size() > effectsHeard) {
			out.append("effects:");
			for (int id : played.subList(effectsHeard, played.size()))
				out.append(' ').append(sound(id));
			out.append(String.format(Locale.ROOT, " volume %.2f\n", sound.getEffectsVolume()));
			effectsHeard = played.size();
		}
		if (killed())
			out.append("process killed\n");
		return out.toString();
	}

	private String sound(int id) {
		return activity.getResources().getResourceEntryName(id);
	}

	/** The centre on screen (pixels, y down) of a sprite of that image drawn in the last frame, or null. */
	public float[] find(String image) {
		for (CCSprite sprite : CCDirector.sharedDirector().getDrawnSprites())
			if (sprite.getTexture() != null && sprite.getTexture().getName().equals(image) && sprite.getOpacity() > 0) {
				float[] b = screenBox(sprite);
				// Gives the centre of the first match in draw order. A box at 100,200 of 40x60
				// gives 120,230.
				return new float[] { b[0] + b[2] / 2, b[1] + b[3] / 2 };
			}
		return null;
	}

	/** Taps the centre of a sprite of that image; false when none shows. */
	public boolean tap(String image) {
		float[] c = find(image);
		if (c != null)
			tap(c[0], c[1]);
		return c != null;
	}

	/** Ends the activity as the system would, which ends the director and its scenes. */
	public void close() {
		if (!activity.isDestroyed())
			controller.pause().stop().destroy();
	}

	/** The box on screen in pixels, y down: x,y of its top left corner, then width x height. */
	public static String box(CCNode node) {
		float[] b = screenBox(node);
		return String.format(Locale.ROOT, "%.0f,%.0f %.0fx%.0f", b[0], b[1], b[2], b[3]);
	}

	// The node's box on screen, y down: left, top, width, height.
	private static float[] screenBox(CCNode node) {
		CGRect r = node.worldBoundingBox();
		// cocos2d counts y up from the bottom, so the top edge is the window height minus y and
		// height. With a 768-high window, a box at y 100 and 50 high has its top at 618.
		float top = CCDirector.sharedDirector().winSize().height - r.origin.y - r.size.height;
		return new float[] { r.origin.x, top, r.size.width, r.size.height };
	}
}
