/*
 * Robolectric tests that launch the game through Device, move its clock on with waitSeconds, and
 * tap images by name or screen points by coordinates. After each step they check the layer names,
 * the sprites and labels drawn in the last frame, the shared SoundEngine, the "Info" preferences
 * and the Global statics. Settings a test needs go into the preferences before its Device is made,
 * because the launch reads them at that point. Waits add up from the last tap, so the times within
 * one test depend on each other.
 */
package com.quavitor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus, the story, the level select and preview, and the saved settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Set by start() or directly; close() ends whichever Device the test made last.
	 */
	Device device;
	/**
	 * The engine's shared instance, so the asserts see the volumes and music the game set on it.
	 */
	final SoundEngine sound = SoundEngine.sharedEngine();

	@After
	public void close() {
		// Guards a test that failed before any Device was made.
		if (device != null)
			device.close();
	}

	/** Launches and waits past the splash and its fade, to the main menu. */
	Device start() {
		device = new Device();
		device.waitSeconds(1.5f);
		return device;
	}

	/** The images (or label texts) drawn in the last frame whose names start with the prefix. */
	static List<String> drawn(String prefix) {
		List<String> names = new ArrayList<>();
		for (CCSprite s : CCDirector.sharedDirector().getDrawnSprites()) {
			// A label is matched by its text, not its texture, so drawn("Level ") finds the "Level
			// 2" title.
			String name = s instanceof CCLabel ? ((CCLabel) s).getString() : s.getTexture().getName();
			// A sprite faded to opacity 0 may still be in the draw list, but it does not count as
			// shown.
			if (s.getOpacity() > 0 && name.startsWith(prefix))
				names.add(name);
		}
		return names;
	}

	/**
	 * Gives the world width of the first drawn sprite with that texture, or -1 when none is drawn;
	 * used to watch the loading bar grow.
	 */
	static float width(String image) {
		for (CCSprite s : CCDirector.sharedDirector().getDrawnSprites())
			if (s.getTexture() != null && s.getTexture().getName().equals(image))
				return s.worldBoundingBox().size.width;
		return -1;
	}

	@Test
	public void startShowsSplashLoadsVolumesThenMenuWithMusic() {
		// The key names cross over: musicVolume is expected as the sound volume and soundVolume as
		// the effects volume.
		TestGame.prefs().edit().putFloat("musicVolume", 0.3f).putFloat("soundVolume", 0.4f).commit();
		device = new Device();
		// With no wait yet, only the splash layer is up.
		assertEquals(List.of("MainScene"), device.layers());
		assertNotNull(device.find("splash.png"));
		assertEquals(0.3f, sound.getSoundVolume(), 0);
		assertEquals(0.4f, sound.getEffectsVolume(), 0);

		device.waitSeconds(1.5f);
		assertEquals(List.of("HomeScreen"), device.layers());
		for (String button : new String[] { "btn_play.png", "btn_help.png", "btn_moregame.png" })
			assertNotNull(button, device.find(button));
		assertEquals(R.raw.main_menu_music, sound.getMusicId());
		assertTrue(sound.isMusicPlaying());
	}

	@Test
	public void playShowsStoryWithCaptionsOnceThenLevelSelect() {
		start().tap("btn_play.png");
		device.waitSeconds(1);
		assertEquals(List.of("VideoLayer"), device.layers());
		assertEquals(R.raw.game_story_wind_man_speaking, sound.getMusicId());
		assertEquals(List.of(), drawn("video/text"));
		// Counted from the Play tap, the captions appear by 4.5 s, 10.5 s and 17.5 s, and the
		// level select by 27.5 s, so changing one story timing shifts the later checks.
		device.waitSeconds(3.5f);
		assertEquals(List.of("video/text1.png"), drawn("video/text"));
		device.waitSeconds(6);
		assertEquals(List.of("video/text2.png"), drawn("video/text"));
		device.waitSeconds(7);
		assertEquals(List.of("video/text3.png"), drawn("video/text"));
		device.waitSeconds(10);
		assertEquals(List.of("Levels"), device.layers());
		// The default of true makes a missing key fail the check.
		assertFalse(TestGame.prefs().getBoolean("isShowVideo", true));

		// back to the menu: Play now goes straight to the level select
		assertTrue(device.tap("btn_back_nml.png"));
		device.waitSeconds(1);
		assertEquals(List.of("HomeScreen"), device.layers());
		device.tap("btn_play.png");
		// With no wait after the tap, the switch must happen during the tap itself once the story
		// has been seen.
		assertEquals(List.of("Levels"), device.layers());
	}

	// With the wrap after the sixth page and the menu music paused meanwhile
	@Test
	public void helpPagesAdvanceAndWrapAndBackReturnsToMenu() {
		start().tap("btn_help.png");
		device.waitSeconds(1);
		assertEquals(List.of("Help"), device.layers());
		assertEquals(List.of("help/help_01.png"), drawn("help/"));
		assertFalse(sound.isMusicPlaying());
		for (int page = 2; page <= 6; page++) {
			// Each tap at this point turns one page; the loop ends on page 6, and the next tap
			// wraps round to page 1.
			device.tap(500, 400);
			assertEquals(List.of("help/help_0" + page + ".png"), drawn("help/"));
		}
		device.tap(500, 400);
		assertEquals(List.of("help/help_01.png"), drawn("help/"));

		assertTrue(device.tap("btn_back_nml.png"));
		device.waitSeconds(1);
		assertEquals(List.of("HomeScreen"), device.layers());
		assertNotNull(device.find("btn_play.png"));
		assertEquals(R.raw.main_menu_music, sound.getMusicId());
		assertTrue(sound.isMusicPlaying());
	}

	@Test
	public void moreOpensStorePage() {
		start().tap("btn_moregame.png");
		// Gives the intent the tap started, or null if the tap started none.
		Intent intent = shadowOf(device.activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("play.google.com", intent.getData().getHost());
	}

	// Back on the menu, Cancel; the game goes on into the story; Back there, YES
	@Test
	public void backKeyAsksToExitCancelGoesOnYesKills() {
		start().back();
		AlertDialog dialog = device.dialog();
		assertNotNull(dialog);
		assertEquals("Wasteland Zombie", shadowOf(dialog).getTitle().toString());
		device.command("cancel");
		assertNull(device.dialog());
		assertFalse(device.killed());

		device.tap("btn_play.png");
		// 1 s plus 3.5 s, the time the first caption needs in the story test.
		device.waitSeconds(4.5f);
		assertEquals(List.of("video/text1.png"), drawn("video/text"));
		device.back();
		assertNotNull(device.dialog());
		device.command("yes");
		assertTrue(device.killed());
	}

	@Test
	public void levelSelectUnlocksUpToSavedHighestAndLoadsChosenLevel() {
		// Written before start() so the launch reads five open levels.
		TestGame.unlock(5);
		start().tap("btn_play.png");
		device.waitSeconds(1);
		for (int level = 1; level <= 5; level++)
			assertNotNull(device.find("Level Select_0" + level + ".png"));
		assertEquals(List.of(), drawn("Level Select_06"));
		// Levels 1 to 5 are open and 26 locked icons are drawn for the rest.
		assertEquals(26, drawn("levelselect_locked_").size());

		assertTrue(device.tap("btn_back_nml.png"));
		device.waitSeconds(1);
		assertEquals(List.of("HomeScreen"), device.layers());

		device.tap("btn_play.png");
		device.waitSeconds(1);
		assertTrue(device.tap("Level Select_05.png"));
		assertNotNull(device.find("bg_loading.png"));
		// Measured at once after the tap, then again 0.4 s later; a larger second width shows the
		// bar filling.
		float before = width("in_loading.png");
		device.waitSeconds(0.4f);
		assertTrue(width("in_loading.png") > before);
		device.waitSeconds(1.5f);
		assertEquals(List.of("Game"), device.layers());
		assertEquals(5, Global.GAME_INFO_curLevelNum);
	}

	@Test
	public void levelPreviewShowsTitleAndTutorialUntilFirstTouch() {
		TestGame.unlock(2);
		start();
		TestGame.openLevel(device, 2);
		// 0 while the preview is up; the first touch sets it to 1.
		assertEquals(0, TestGame.game().gameState);
		assertEquals(List.of("Level 2"), drawn("Level "));
		assertEquals(List.of("help/help_02.png"), drawn("help/"));

		device.tap(900, 400);
		assertEquals(1, TestGame.game().gameState);
		assertEquals(List.of(), drawn("Level "));
		assertEquals(List.of(), drawn("help/"));
	}

	// Sent to the background and brought back, the game goes on where it was, not at the splash
	@Test
	public void returningFromTheBackgroundKeepsTheRunningGame() {
		TestGame.unlock(1);
		start();
		Game game = TestGame.openLevel(device, 1);
		device.tap(900, 400);
		// Takes the activity through background and back with Robolectric's lifecycle controller;
		// frame() then draws one frame so the checks see the resumed scene.
		device.controller.pause().stop().restart().resume();
		device.frame();
		// The same Game object, not one rebuilt by a relaunch.
		assertSame(game, TestGame.game());
		assertEquals(1, game.gameState);
		float time = game.playLayer.gameTime;
		device.waitSeconds(1);
		// The clock still runs, so the game was not left paused.
		assertTrue(game.playLayer.gameTime > time);
	}

	// The story seen, the levels unlocked and the volumes, saved by the game, are read on the next start
	@Test
	public void settingsKeptInPrefsAcrossStarts() {
		TestGame.prefs().edit().putInt("maxLevelNum", 4).putFloat("musicVolume", 0.2f).commit();
		start().tap("btn_play.png");
		// 27 s after Play the story is over, going by the timings checked in the story test.
		device.waitSeconds(27);
		assertEquals(List.of("Levels"), device.layers());
		device.close();

		// a new process starts with the statics and the speaker at their defaults
		Global.GAME_INFO_isShowVideo = true;
		Global.GAME_INFO_maxLevelNum = 1;
		sound.setSoundVolume(1);
		start();
		assertEquals(0.2f, sound.getSoundVolume(), 0);
		device.tap("btn_play.png");
		device.waitSeconds(1);
		assertEquals(List.of("Levels"), device.layers());
		// maxLevelNum 4 from the first launch opens level 4.
		assertNotNull(device.find("Level Select_04.png"));
	}

	@Test
	public void lockedLevelDoesNothingWhenTapped() {
		TestGame.unlock(1);
		start().tap("btn_play.png");
		device.waitSeconds(1);
		int effects = sound.getPlayedEffects().size();
		device.tap(380, 235); // the locked level 2
		device.waitSeconds(2);
		assertEquals(List.of("Levels"), device.layers());
		assertNull(device.find("bg_loading.png"));
		// Not even a click effect plays for a locked level.
		assertEquals(effects, sound.getPlayedEffects().size());
		assertEquals(1, Global.GAME_INFO_curLevelNum);
	}

	@Test
	public void backIsDisabledWhileTheLevelLoads() {
		TestGame.unlock(1);
		start().tap("btn_play.png");
		device.waitSeconds(1);
		device.tap("Level Select_01.png");
		// Tapped while the loading bar runs; two seconds later the game has still loaded.
		device.tap("btn_back_nml.png");
		device.waitSeconds(2);
		assertEquals(List.of("Game"), device.layers());
	}

	@Test
	public void levelWithoutTutorialShowsOnlyItsTitle() {
		TestGame.unlock(5);
		start();
		TestGame.openLevel(device, 5);
		assertEquals(List.of("Level 5"), drawn("Level "));
		assertEquals(List.of(), drawn("help/"));
	}
}
