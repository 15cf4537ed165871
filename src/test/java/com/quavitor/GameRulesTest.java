/*
 * Checks single game rules with set-ups the tests build themselves. launch unlocks levels and
 * starts one, and spawn places a zombie straight onto the play layer at a chosen lane and x, so
 * results do not rest on the level's own waves. Time moves only through Device waits and frames,
 * and weapons are timed against the Global loading times. Sounds are checked by taking
 * effectCount() just before an action and reading effectsSince() after it. The game-state numbers
 * keep one meaning throughout: 1 playing, 3 lost, 4 won.
 */
package com.quavitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import java.util.List;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that play rests on: cooldowns, fence, hits, crane drops, level end, sliders, stages. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private Device device;

	@After
	public void close() {
		if (device != null)
			device.close();
	}

	/** Launches with the story seen and levels up to max open, then plays that level. */
	private Game launch(int level, int max) {
		TestGame.unlock(max);
		device = new Device();
		device.waitSeconds(2);
		return play(level);
	}

	/** From the main menu into the level, then the touch that starts it. */
	private Game play(int level) {
		Game game = TestGame.openLevel(device, level);
		// This tap both starts the level and, as a later test checks, does not aim the thrower.
		device.tap(500, 300);
		assertEquals(1, game.gameState);
		return game;
	}

	/** A zombie come out as appearZombies brings it: on a lane of the play layer, walking. */
	private static Zombies spawn(Game game, int type, int lane, float x) {
		// y comes from the lane table times scaleY, and the scale from that y; the lane number
		// also serves as the child's z order.
		Zombies zombie = Zombies.initWithType(type);
		float y = Global.LANE_POS[lane] * Global.scaleY;
		zombie.setPosition(CGPoint.ccp(x, y));
		zombie.setScale(Zombies.calcScale(y));
		game.playLayer.addChild(zombie, lane);
		game.playLayer.arrayActiveZombies.add(zombie);
		return zombie;
	}

	/**
	 * A view of the effects played after index count, meant to pair with effectCount() taken just
	 * before the action.
	 */
	private static List<Integer> effectsSince(int count) {
		List<Integer> played = SoundEngine.sharedEngine().getPlayedEffects();
		return played.subList(count, played.size());
	}

	private static int effectCount() {
		return SoundEngine.sharedEngine().getPlayedEffects().size();
	}

	/** Pulls the loaded body back from a free spot left of the thrower line and lets go at full power. */
	private void throwFullPower() {
		// Starts at 400, left of the thrower line, so the drag aims instead of scrolling; a
		// 300-pixel pull throws, while a 20-pixel one does not.
		device.drag(400, 400, 100, 400);
	}

	/** Taps the repair ball if it shows. */
	private void repair() {
		// A no-op when the ball was not drawn in the last frame.
		float[] ball = device.find("walfix_02.png");
		if (ball != null)
			device.tap(ball[0], ball[1]);
	}

	private static boolean killCaptionShown(Game game) {
		// True when any one of the five kill captions is visible.
		return game.spRndKill01.getVisible() || game.spRndKill02.getVisible() || game.spRndKill03.getVisible()
				|| game.spRndKill04.getVisible() || game.spRndKill05.getVisible();
	}

	private static void assertShown(boolean shown, CCMenuItem... buttons) {
		for (CCMenuItem button : buttons)
			assertEquals(shown, button.getVisible());
	}

	@Test
	public void weaponsShowFromTheirLevelAndEachLoadsForItsOwnTime() {
		Game game = launch(8, 8);
		assertShown(true, game.btRock, game.btRocks, game.btBomb, game.btBombs, game.btMine);
		assertShown(false, game.btFreez, game.btRoll, game.btNuke);
		assertFalse(game.btFreez.isEnabled());
		// At the start only the rock is ready; the others load from 0.
		assertTrue(game.btRock.isEnabled());
		assertFalse(game.btRocks.isEnabled());
		// Each weapon turns on within 0.1 s either side of its own time: just before the rocks'
		// time they are still off, and 0.2 s later they are on.
		device.waitSeconds(Global.LOADING_TIME_ROCKS - 0.1f);
		assertFalse(game.btRocks.isEnabled());
		device.waitSeconds(0.2f);
		assertTrue(game.btRocks.isEnabled());
		assertFalse(game.btBomb.isEnabled());
		// The waits add up: after this one LOADING_TIME_BOMB + 0.1 s has passed, and after the
		// next LOADING_TIME_MINE + 0.1 s.
		device.waitSeconds(Global.LOADING_TIME_BOMB - Global.LOADING_TIME_ROCKS);
		assertTrue(game.btBomb.isEnabled());
		assertFalse(game.bombMask.getVisible());
		assertFalse(game.btBombs.isEnabled());
		device.waitSeconds(Global.LOADING_TIME_MINE - Global.LOADING_TIME_BOMB);
		assertTrue(game.btBombs.isEnabled());
		// Bombs were off at the bomb's time and are on now, so their time falls between the bomb's
		// and the mine's.
		assertTrue(game.btMine.isEnabled());
	}

	@Test
	public void nukeReloadedAfterLandingRestartsTheNukeCooldownNotTheMine() {
		Game game = launch(17, 17);
		assertShown(true, game.btNuke, game.btRoll, game.btFreez);
		device.waitSeconds(Global.LOADING_TIME_NUKE + 0.2f);
		assertTrue(game.btNuke.isEnabled());
		assertTrue(device.tap("icon_hud_nuke.png"));
		assertFalse(game.btNuke.isEnabled());
		// Type 7 is the nuke body, now held in the thrower.
		assertEquals(7, game.playLayer.bullet.type);
		// Hold the nuke through a whole cooldown, mending the fence against the waves meanwhile.
		float chosen = game.playLayer.gameTime;
		// Measured in the play layer's gameTime; at every 0.2 s step the nuke button must still be
		// off.
		while (game.playLayer.gameTime - chosen < Global.LOADING_TIME_NUKE - 0.1f) {
			assertFalse(game.btNuke.isEnabled());
			device.waitSeconds(0.2f);
			if (game.playLayer.hudFence < 100)
				repair();
		}
		device.waitSeconds(0.2f);
		// Still playing, so the repairs kept the fence standing.
		assertEquals(1, game.gameState);
		assertTrue(game.btNuke.isEnabled());
		assertTrue(game.btMine.isEnabled());
		assertEquals(7, game.playLayer.bullet.type);

		throwFullPower();
		assertNull(game.playLayer.bullet);
		// Three seconds for the nuke to fly and land.
		device.waitSeconds(3);
		// Landing loads another nuke (it was ready) and that restarts its own cooldown only.
		assertNotNull(game.playLayer.bullet);
		assertEquals(7, game.playLayer.bullet.type);
		assertFalse(game.btNuke.isEnabled());
		assertTrue(game.nukeMask.getVisible());
		assertTrue(game.btMine.isEnabled());
	}

	@Test
	public void fenceLosesEachAttackersDamageAndTheGameEndsAtZero() {
		Game game = launch(1, 1);
		// At x 300 on lane 3 the wild zombie is already at the fence: within 1.5 s it attacks,
		// takes its damage off and ends in die_end.
		Zombies first = spawn(game, Zombies.ZT_wild, 3, 300);
		device.waitSeconds(1.5f);
		assertEquals(Zombies.ZB_STATE_die_end, first.state);
		assertEquals(100 - first.damage, game.playLayer.hudFence);
		assertTrue(game.spNoti_attack.getVisible());

		// Three more wild attackers leave 20, which sets each wild hit at 20: 100 − 4 × 20 = 20,
		// and play goes on.
		for (int lane = 0; lane < 3; lane++)
			spawn(game, Zombies.ZT_wild, lane, 300);
		device.waitSeconds(3);
		assertEquals(20, game.playLayer.hudFence);
		assertEquals(1, game.gameState);

		int before = effectCount();
		// A fifth attacker takes the last 20; the fence reaches 0 and the state becomes 3.
		spawn(game, Zombies.ZT_wild, 4, 300);
		device.waitSeconds(3);
		assertEquals(0, game.playLayer.hudFence);
		assertEquals(3, game.gameState);
		assertTrue(game.gameover.getVisible());
		assertTrue(game.btRestart.isEnabled());
		assertTrue(game.btMenu.isEnabled());
		// After a loss resume is off, while restart and menu stay on.
		assertFalse(game.btResume.isEnabled());
		assertTrue(effectsSince(before).contains(R.raw.zombie_lose));
	}

	@Test
	public void repairBallGivesTwoFenceUpToAFullFence() {
		Game game = launch(1, 1);
		// A male attacker; the fence is read on the first frame it changes, and the test expects a
		// 3-point hit, 97.
		spawn(game, Zombies.ZT_male, 3, 300);
		for (int i = 0; i < 300 && game.playLayer.hudFence == 100; i++)
			device.frame();
		assertEquals(97, game.playLayer.hudFence);
		// One frame more, so the ball is drawn and find can see it.
		device.frame();
		int before = effectCount();

		// 97 + 2 = 99, then the second repair is capped at 100 instead of 101.
		repair();
		assertEquals(99, game.playLayer.hudFence);
		assertTrue(game.lbFenceP2.getVisible());
		repair();
		assertEquals(100, game.playLayer.hudFence);
		assertEquals(2, effectsSince(before).stream().filter(id -> id == R.raw.fixing_the_fence).count());
		// A full fence hides the ball, and a touch where it was mends nothing.
		assertFalse(game.playLayer.wallFix2.getVisible());
		device.tap(580, 384);
		assertEquals(100, game.playLayer.hudFence);
		assertEquals(2, effectsSince(before).stream().filter(id -> id == R.raw.fixing_the_fence).count());
	}

	@Test
	public void thrownRockTakesItsDamageOffTheZombieAndAKillShowsACaption() {
		Game game = launch(1, 1);
		// The loaded rock's own damage, read before it is thrown.
		int rockDamage = game.playLayer.bullet.damage;
		// Lane 6 at x 700 lies within a full-power throw; the fat zombie survives one rock and
		// goes into the hp state.
		Zombies fat = spawn(game, Zombies.ZT_fat, 6, 700);
		int fatHp = fat.hp;
		throwFullPower();
		device.waitSeconds(1);
		assertEquals(fatHp - rockDamage, fat.hp);
		assertEquals(Zombies.ZB_STATE_hp, fat.state);
		assertFalse(killCaptionShown(game));

		device.waitSeconds(2);
		assertNotNull("the next rock is loaded", game.playLayer.bullet);
		// In front of the fat one, so the rock reaches it first.
		Zombies male = spawn(game, Zombies.ZT_male, 6, 500);
		int before = effectCount();
		throwFullPower();
		device.waitSeconds(1);
		assertTrue(male.hp <= 0);
		assertEquals(Zombies.ZB_STATE_die, male.state);
		assertTrue(killCaptionShown(game));
		// Relies on the five kill voice ids forming one unbroken range in R.raw, from awesome to
		// whoa.
		assertTrue(effectsSince(before).stream().anyMatch(
				id -> id >= R.raw.random_successful_kill_voice_awesome && id <= R.raw.random_successful_kill_voice_whoa));
		// After 1.5 s the dead zombie is gone from the active list.
		device.waitSeconds(1.5f);
		assertFalse(game.playLayer.arrayActiveZombies.contains(male));
	}

	@Test
	public void onAScrolledFieldADragLeftOfTheLineAimsWithoutScrollingAndOnlyAFullPullThrows() {
		// Counted before launch, so effects from the starting tap are included.
		int before = effectCount();
		Game game = launch(1, 1);
		assertFalse("the touch that starts the level does not aim",
				effectsSince(before).contains(R.raw.throwing_machine_pull));
		Game.Play p = game.playLayer;
		// Starting at 900, right of the line, the drag scrolls the field more than 200 pixels
		// left.
		device.drag(900, 400, 600, 400);
		float x = p.getPosition().x;
		assertTrue(x < -200);
		throwingBody rock = p.bullet;
		// Starting at 350, left of the line on the scrolled field, a 20-pixel pull aims without
		// scrolling or throwing; a 300-pixel pull from the same spot throws.
		device.drag(350, 650, 330, 650);
		assertEquals(x, p.getPosition().x, 0);
		assertSame(rock, p.bullet);
		device.drag(350, 650, 50, 650);
		assertNull(p.bullet);
	}

	@Test
	public void craneDropHitsOnlyAZombieOnItsLaneUnderIt() {
		Game game = launch(6, 6);
		assertTrue(game.playLayer.isCraneLevel);
		// Lets the car's loading time pass, plus 0.2 s.
		device.waitSeconds(Global.LOADING_TIME_CRANE_CAR + 0.2f);
		// Its box lies under the drop point, x 565 on the play layer.
		Zombies hit = spawn(game, Zombies.ZT_student, 5, 520);
		assertTrue(device.tap("icon_hud_car.png"));
		float[] crane = device.find("drop_car.png");
		int before = effectCount();
		// Dragging 100 pixels down from the crane's drawn centre releases it over lane 5, which
		// currentThrowerLayer then reports.
		device.drag(crane[0], crane[1], crane[0], crane[1] + 100);
		assertEquals(5, Global.currentThrowerLayer);
		device.waitSeconds(0.8f);
		List<Integer> played = effectsSince(before);
		assertTrue(played.contains(R.raw.car_hit) || played.contains(R.raw.car_hit_random));
		assertFalse(played.contains(R.raw.car_missed));
		// A crane hit leaves hp at 0 and the crane_die state.
		assertEquals(0, hit.hp);
		assertEquals(Zombies.ZB_STATE_crane_die, hit.state);

		// One second for the first drop to finish before the stone.
		device.waitSeconds(1);
		// The stone falls through the box of a zombie on the lane behind, but lands on lane 5.
		Zombies spared = spawn(game, Zombies.ZT_student, 4, 520);
		assertTrue(device.tap("icon_hud_stone.png"));
		crane = device.find("drop_stone.png");
		before = effectCount();
		device.drag(crane[0], crane[1], crane[0], crane[1] + 100);
		assertEquals(5, Global.currentThrowerLayer);
		device.waitSeconds(0.8f);
		played = effectsSince(before);
		// The stone only misses: no hit sound plays, and the lane 4 zombie keeps its hp of 1.
		assertTrue(played.contains(R.raw.stone_missed));
		assertFalse(played.contains(R.raw.stone_hit) || played.contains(R.raw.stone_hit_random));
		assertEquals(1, spared.hp);
	}

	@Test
	public void craneHitOnAZombieAttackingTheFencePlaysTheHitSound() {
		Game game = launch(6, 6);
		device.waitSeconds(Global.LOADING_TIME_CRANE_CAR + 0.2f);
		// At x 300 the student starts attacking the fence on the next frame; the crane must still
		// hit it in the fire state.
		Zombies attacker = spawn(game, Zombies.ZT_student, 5, 300);
		device.frame();
		assertEquals(Zombies.ZB_STATE_fire, attacker.state);
		assertTrue(device.tap("icon_hud_car.png"));
		float[] crane = device.find("drop_car.png");
		int before = effectCount();
		device.drag(crane[0], crane[1], crane[0], crane[1] + 100);
		device.waitSeconds(0.8f);
		assertEquals(Zombies.ZB_STATE_crane_die, attacker.state);
		List<Integer> played = effectsSince(before);
		assertFalse(played.contains(R.raw.car_missed));
		assertTrue(played.contains(R.raw.car_hit) || played.contains(R.raw.car_hit_random));
	}

	@Test
	public void restartPlaysTheCraneTrackAnewAndMenuReleasesTheLevelMusic() {
		Game game = launch(3, 3);
		SoundEngine sound = SoundEngine.sharedEngine();
		assertEquals(R.raw.crane_levels_music, sound.getMusicId());
		assertTrue(device.tap("btn_pause.png"));
		// Restart has to start the track once more, which getMusicStarts counts, not just leave it
		// playing.
		int starts = sound.getMusicStarts();
		assertTrue(device.tap("btn_restart.png"));
		assertEquals(starts + 1, sound.getMusicStarts());
		assertTrue(sound.isMusicPlaying());
		assertTrue(device.tap("btn_pause.png"));
		game.selMenu(game.btMenu); // what the Menu button calls, before the menu's own track starts
		// Music id 0 stands for no track, which Device.screen prints as none.
		assertEquals(0, sound.getMusicId());
	}

	@Test
	public void winningTheTopLevelOpensAndSavesTheNext() {
		Game game = launch(1, 1);
		// The roster emptied as if every zombie had been killed.
		game.playLayer.clearZombies();
		// A single frame with the roster empty is enough to end the level with state 4.
		device.frame();
		assertEquals(4, game.gameState);
		assertTrue(game.levelEnd.getVisible());
		// Both the Global value and the saved prefs move to 2.
		assertEquals(2, Global.GAME_INFO_maxLevelNum);
		assertEquals(2, TestGame.prefs().getInt("maxLevelNum", 0));
		device.tap(500, 300);
		device.waitSeconds(1);
		assertEquals(List.of("Levels"), device.layers());
		assertNotNull(device.find("Level Select_02.png"));
	}

	@Test
	public void winningALowerLevelKeepsTheHighestOpen() {
		// Winning level 2 with 9 open keeps 9 rather than lowering it to 3.
		Game game = launch(2, 9);
		game.playLayer.clearZombies();
		device.frame();
		assertEquals(4, game.gameState);
		assertEquals(9, Global.GAME_INFO_maxLevelNum);
		assertEquals(9, TestGame.prefs().getInt("maxLevelNum", 0));
	}

	@Test
	public void slidersSetVolumesClampedToTheTrack() {
		launch(1, 1);
		assertTrue(device.tap("btn_pause.png"));
		// The sound paddle lies on y 525, the music one on y 623; the track runs from x 370 to 800.
		device.drag(400, 525, 100, 525);
		assertEquals(0f, SoundEngine.sharedEngine().getEffectsVolume(), 0);
		assertEquals(0f, Global.GAME_INFO_soundVolume, 0);
		// Drags past either end are clamped: 100 and 1000 lie outside 370–800, giving 0 for
		// effects and 1 for music, and Global keeps both.
		device.drag(800, 623, 1000, 623);
		assertEquals(1f, SoundEngine.sharedEngine().getSoundVolume(), 0);
		assertEquals(1f, Global.GAME_INFO_musicVolume, 0);
		// 370 + 430 / 4 = 477.5 is a quarter of the way along the 430-pixel track, which gives
		// 0.25.
		device.drag(400, 525, 370 + 430 / 4f, 525);
		assertEquals(0.25f, SoundEngine.sharedEngine().getEffectsVolume(), 0.001f);
	}

	@Test
	public void eachLevelHasItsStageCraneFlagAndWholeRoster() {
		// Each row: level, first background image, crane flag, music id.
		Object[][] levels = { { 5, "BG/bg_forest_2X_01.png", false, R.raw.street_and_park_levels_music },
				{ 9, "BG/bg_wasetland_2X_01.png", true, R.raw.crane_levels_music },
				{ 13, "BG/bg_city_2X_01.png", false, R.raw.street_and_park_levels_music } };
		// One launch for all three levels; each one ends with Pause then Menu, so the next play
		// starts from the menu.
		TestGame.unlock(13);
		device = new Device();
		device.waitSeconds(2);
		for (Object[] level : levels) {
			Game game = play((Integer) level[0]);
			Game.Play play = game.playLayer;
			assertEquals(level[1], play.backgroundImageName1);
			assertNotNull(device.find((String) level[1]));
			assertEquals(level[2], play.isCraneLevel);
			assertEquals(level[3], SoundEngine.sharedEngine().getMusicId());
			// A crane level opens scrolled to x −430, the others at 0.
			assertEquals(play.isCraneLevel ? -430 : 0, play.getPosition().x, 0);
			// The waiting roster plus the active list add up to zombieAllCount, so no zombie is
			// lost or counted twice.
			assertEquals(play.zombieAllCount, play.arrayZombies.size() + play.arrayActiveZombies.size());
			assertTrue(play.zombieAllCount > 0);
			if (play.isCraneLevel) {
				// Crane levels have no rock button at all, and the crane bomb stays hidden.
				assertNull(game.btRock);
				assertShown(true, game.btCraneCar, game.btCraneStone);
				assertShown(false, game.btCraneBomb);
			}
			assertTrue(device.tap("btn_pause.png"));
			assertTrue(device.tap("btn_menu.png"));
			device.waitSeconds(1);
		}
	}
}
