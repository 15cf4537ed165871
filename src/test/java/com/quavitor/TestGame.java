package com.quavitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.robolectric.RuntimeEnvironment;

/** What the tests do alike: the saved settings, the running Game, and the way into a level. */
final class TestGame {
	private TestGame() {
	}

	/**
	 * The game's own settings file; mode 0 is MODE_PRIVATE.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Info", 0);
	}

	/** Saves the story as seen and the levels up to max as open, for the next launch. */
	static void unlock(int max) {
		// commit writes at once, so a Device made right after reads these.
		prefs().edit().putBoolean("isShowVideo", false).putInt("maxLevelNum", max).commit();
	}

	/** The running scene's Game, or null. */
	static Game game() {
		// Only direct children of the running scene are searched.
		for (CCNode n : CCDirector.sharedDirector().getRunningScene().getChildren())
			if (n instanceof Game)
				return (Game) n;
		return null;
	}

	/** From the main menu: Play, the level's button, then past the loading bar to its preview. */
	static Game openLevel(Device device, int level) {
		assertTrue(device.tap("btn_play.png"));
		device.waitSeconds(1);
		// %02d pads to two digits: level 5 gives "Level Select_05.png".
		assertTrue(device.tap(String.format("Level Select_%02d.png", level)));
		// 2 s covers the loading bar, which the level select test finds done after 1.9 s.
		device.waitSeconds(2);
		assertEquals(List.of("Game"), device.layers());
		return game();
	}
}
