/*
 * Plays whole levels the way a person would, through Device: each test unlocks levels with
 * TestGame, launches SplashActivity, opens a level and taps to start it. Time then moves only
 * through waits and frames, and input comes only from taps and drags on screen coordinates (1024
 * by 768, y down). Assertions read both the game's fields (gameState, hudFence, zombie lists,
 * buttons, masks) and what Device reports: drawn sprites, captions and played effects. The shared
 * sound engine's effect list is not cleared between tests, so play() records mark when a level
 * starts and played() looks only past it.
 */
package com.quavitor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each part of a level, played from SplashActivity through Device. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	/**
	 * One engine for every test here; its played-effects list keeps earlier entries, which is why
	 * mark is needed.
	 */
	private static final SoundEngine SOUND = SoundEngine.sharedEngine();
	private Device device;
	/**
	 * Set by play() and read by the tests for gameState, the HUD buttons and the cooldown masks.
	 */
	private Game game;
	private int mark; // effects played before the level started

	@After
	public void tearDown() {
		// Null when a test failed before play() made a Device; close stops and destroys the
		// activity only if it is still alive.
		if (device != null)
			device.close();
	}

	/** Launches with the story seen and levels up to max unlocked, opens the level and starts it. */
	private Game.Play play(int level, int max) {
		TestGame.unlock(max);
		device = new Device();
		device.waitSeconds(3);
		game = TestGame.openLevel(device, level);
		// State 0 is the level shown but not yet begun; the centre tap moves it to 1, playing.
		assertEquals(0, game.gameState);
		// Taken before the starting tap, so effects the level opens with count in played().
		mark = SOUND.getPlayedEffects().size();
		device.tap(512, 384);
		assertEquals(1, game.gameState);
		return game.playLayer;
	}

	/**
	 * Rebuilt on each call, so it covers every effect up to that moment.
	 */
	private List<Integer> played() {
		List<Integer> all = SOUND.getPlayedEffects();
		return all.subList(mark, all.size());
	}

	private boolean shows(String text) {
		// screen() also marks pending effects as told, so an effect name shows up in only one
		// call; captions match for as long as they are drawn.
		return device.screen().contains(text);
	}

	/** A walking zombie whose body is left of x (layer coordinates), waiting up to s seconds. */
	private Zombies walker(Game.Play p, float x, float s, Zombies not) {
		// Polls every 0.25 s of game time: with s = 60 that is up to 240 checks. State 0 counts as
		// walking, and the box's left edge must be below x.
		for (float t = 0; t < s; t += 0.25f) {
			for (Zombies z : p.arrayActiveZombies)
				if (z != not && z.state == 0 && z.effectRect().origin.x < x)
					return z;
			device.waitSeconds(0.25f);
		}
		return null;
	}

	/** Drags the loaded thrower to the lane at laneY, then pulls back fully and releases. */
	private void throwAt(Game.Play p, float laneY) {
		// Up to 300 frames (5 s) for a loaded body and a field scrolled back to x 0; the next
		// lines take layer x as screen x, which only holds at 0.
		for (int i = 0; i < 300 && (p.bullet == null || p.getPosition().x != 0); i++)
			device.frame();
		CGRect r = p.thrower.throwRect();
		// Centre of the throw box in screen pixels: y is flipped against the 768-pixel height, and
		// no scroll offset is added.
		float x = r.origin.x + r.size.width / 2, y = 768 - (r.origin.y + r.size.height / 2);
		// Dragging up on screen raises the thrower, here by exactly laneY minus its current y.
		device.drag(x, y, x, y - (laneY - p.thrower.getPosition().y));
		// The release: a 300-pixel pull to the left along y 468, which these tests use as a
		// full-power throw.
		device.drag(450, 468, 150, 468);
	}

	/** Kills a zombie the way a deadly hit in zombiesMove does. */
	private static void kill(Zombies z) {
		// hp goes to 0 before the state change, so code that reads hp also sees a dead zombie.
		z.hp = 0;
		z.setState(Zombies.ZB_STATE_die);
	}

	@Test
	public void wavesComeOutWalkBreakTheFenceAndTheGeneralThrowsStones() {
		// Level 10, whose first wave has a single zombie at the start.
		Game.Play p = play(10, 10);
		assertEquals(1, p.arrayActiveZombies.size());
		assertTrue(shows("When first enemy shows up"));
		assertTrue(played().contains(R.raw.when_first_enemy_shows_up));
		assertTrue(played().contains(R.raw.zombie_male_brain_1) || played().contains(R.raw.student_zombie_entrance));
		Zombies first = p.arrayActiveZombies.get(0);
		float x = first.getPosition().x;
		// After 7 s the first zombie has moved left and a second one is out.
		device.waitSeconds(7);
		assertTrue(first.getPosition().x < x);
		assertEquals(2, p.arrayActiveZombies.size());
		// Up to 60 s, in half seconds, for the first damage to the fence.
		for (int i = 0; i < 120 && p.hudFence == 100; i++)
			device.waitSeconds(0.5f);
		assertTrue(p.hudFence < 100);
		assertTrue(p.arrayActiveZombies.stream().anyMatch(z -> z.state == Zombies.ZB_STATE_fire));
		assertTrue(game.scrolHudFence.getScaleX() < 138);
		assertTrue(shows("When fence is under attack"));
		assertTrue(played().contains(R.raw.when_fence_is_under_attack));
		// The two generals come last, in the large wave; the others are killed so that the fence holds.
		int fence = p.hudFence;
		// At most 3000 steps of 0.1 s: every non-general that is walking or attacking (state up to
		// fire) is killed, until the general's stone is no longer visible.
		for (int i = 0; i < 3000 && p.generalStone1.getVisible(); i++) {
			for (Zombies z : new ArrayList<>(p.arrayActiveZombies))
				if (z.type != Zombies.ZT_zeneral && z.state <= Zombies.ZB_STATE_fire)
					kill(z);
			device.waitSeconds(0.1f);
		}
		assertFalse(p.generalStone1.getVisible());
		// Since fence was read, the only loss is exactly 3, from the generals' stone, as the other
		// attackers die at once.
		assertEquals(fence - 3, p.hudFence);
		assertTrue(played().contains(R.raw.when_large_wave_of_zombies_show_up));
		// Generals stay far right, past x 1000, in the fire state while they throw.
		for (Zombies z : p.arrayActiveZombies)
			if (z.type == Zombies.ZT_zeneral)
				assertTrue(z.state == Zombies.ZB_STATE_fire && z.getPosition().x > 1000);
	}

	@Test
	public void throwerMovesToALaneThrowsCameraFollowsAndAHitKills() {
		Game.Play p = play(1, 1);
		// Up to 60 s for a walker whose box is left of 1450.
		Zombies z = walker(p, 1450, 60, null);
		throwAt(p, z.getPosition().y);
		// The thrower now sits exactly on the zombie's lane.
		assertEquals(z.getPosition().y, p.thrower.getPosition().y, 0);
		assertNull(p.bullet);
		float cameraX = 0;
		// Up to 90 frames (1.5 s) of flight; cameraX keeps the lowest layer x, which proves the
		// field scrolled to follow the body.
		for (int i = 0; i < 90 && z.hp > 0; i++) {
			device.frame();
			cameraX = Math.min(cameraX, p.getPosition().x);
		}
		assertTrue(cameraX < 0);
		assertTrue(z.hp <= 0);
		assertEquals(Zombies.ZB_STATE_die, z.state);
		assertTrue(shows("Random successful kill voice"));
		assertTrue(played().stream().anyMatch(e -> e == R.raw.random_successful_kill_voice_awesome
				|| e == R.raw.random_successful_kill_voice_good_kill || e == R.raw.random_successful_kill_voice_good_shot
				|| e == R.raw.random_successful_kill_voice_nice || e == R.raw.random_successful_kill_voice_whoa));
		// Two seconds later a new body is loaded and the camera is back at 0.
		device.waitSeconds(2);
		assertNotNull(p.bullet);
		assertEquals(0, p.getPosition().x, 0);
	}

	@Test
	public void weaponsShowFromTheirLevelWithCooldownMasksAndASplitShotSplits() {
		// Level 8: five weapon icons show and three do not.
		Game.Play p = play(8, 8);
		for (String shown : new String[] { "rock", "rocks", "bomb", "bombs", "mine" })
			assertNotNull(shown, device.find("icon_hud_" + shown + ".png"));
		for (String hidden : new String[] { "freez", "roll", "nuke" })
			assertNull(hidden, device.find("icon_hud_" + hidden + ".png"));
		assertTrue(game.btRock.isEnabled());
		assertFalse(game.btRocks.isEnabled());
		device.waitSeconds(2.5f);
		// A mask covers the share of its cooldown still to run: 5 s for rocks, 10 s for the bomb.
		assertEquals(48, game.rocksMask.worldBoundingBox().size.height, 5);
		assertEquals(72, game.bombMask.worldBoundingBox().size.height, 5);
		// At 5.1 s the rocks are ready and their mask is gone; the bomb still has about 4.9 s to
		// go.
		device.waitSeconds(2.6f);
		assertTrue(game.btRocks.isEnabled());
		assertFalse(game.rocksMask.getVisible());
		assertFalse(game.btBomb.isEnabled());
		assertTrue(game.bombMask.getVisible());

		// Tapping the rocks icon loads body type 1 and starts its cooldown again.
		assertTrue(device.tap("icon_hud_rocks.png"));
		assertEquals(1, p.bullet.type);
		assertFalse(game.btRocks.isEnabled());
		assertTrue(game.rocksMask.getVisible());
		// A full pull throws one cluster body; tapping the field at 900,300 while it flies splits
		// it into five type 0 bodies.
		device.drag(450, 468, 150, 468);
		assertEquals(1, p.arrayBullets.size());
		device.tap(900, 300);
		assertEquals(5, p.arrayBullets.size());
		for (CCNode b : p.arrayBullets)
			assertEquals(0, ((throwingBody) b).type);
	}

	/** Drags the crane over z (predicting its walk) and releases it there. */
	private void drop(Game.Play p, Zombies z) {
		CGRect r = z.effectRectInCrane();
		// Leads the box centre by 0.7 × ZOMBIE_VEL_K × speed, so the load falls where the zombie
		// will have walked to.
		float x = r.origin.x + r.size.width / 2 + 0.7f * Global.ZOMBIE_VEL_K * z.speed;
		// Solves y - k * scale(y) = lane, where the crane's shadow sits (Crane.calcScale, postPosY).
		float k = p.craneCar.getContentSize().height / 2 - Crane.SHADOW_POSY, a = 0.36253f / 360;
		// From y − k·s = lane with s = 0.63747 + (690 − y)·a: gathering the y terms gives y·(1 +
		// k·a) = lane + k·(0.63747 + 690·a).
		float y = (z.getPosition().y + k * (0.63747f + 690 * a)) / (1 + k * a);
		CGPoint c = p.craneCar.getPosition();
		float ox = p.getPosition().x;
		// Layer to screen: add the scroll offset ox and flip y against 768; the drag starts on the
		// crane's own centre.
		device.drag(c.x + ox, 768 - c.y, x + ox, 768 - y);
		// Releasing the drag drops the load and clears craneCar.
		assertNull(p.craneCar);
		device.waitSeconds(1.5f);
	}

	@Test
	public void craneDropsACarAndAStoneOnZombiesAndTheyHit() {
		Game.Play p = play(12, 12);
		assertNotNull(device.find("icon_hud_car.png"));
		assertNotNull(device.find("icon_hud_stone.png"));
		assertNotNull(device.find("icon_hud_nuke.png"));
		device.waitSeconds(4); // the car's cooldown
		// A walker left of 1300 on the layer, within 30 s.
		Zombies z = walker(p, 1300, 30, null);
		assertTrue(device.tap("icon_hud_car.png"));
		assertEquals(Crane.TYPE_CRANE_CAR, p.craneCar.type);
		drop(p, z);
		assertTrue(played().contains(R.raw.car_hit) || played().contains(R.raw.car_hit_random));
		assertFalse(played().contains(R.raw.car_missed));

		// A different zombie from the one the car already hit.
		Zombies other = walker(p, 1300, 30, z);
		assertTrue(device.tap("icon_hud_stone.png"));
		assertEquals(Crane.TYPE_CRANE_STONE, p.craneCar.type);
		drop(p, other);
		assertTrue(played().contains(R.raw.stone_hit) || played().contains(R.raw.stone_hit_random));
		assertFalse(played().contains(R.raw.stone_missed));
	}

	@Test
	public void tappingTheRepairBallGivesTwoFence() {
		Game.Play p = play(1, 1);
		assertNull(device.find("walfix_02.png"));
		// Up to 100 s for the first damage to the fence.
		for (int i = 0; i < 200 && p.hudFence == 100; i++)
			device.waitSeconds(0.5f);
		int fence = p.hudFence;
		// At most 98, so the +2 is not cut off by the full fence of 100.
		assertTrue(fence <= 98);
		// One more frame, so the ball is drawn and find, which looks only at the last frame, sees
		// it.
		device.frame();
		assertTrue(device.tap("walfix_02.png"));
		assertEquals(fence + 2, p.hudFence);
		assertTrue(shows("label \"+2\""));
		assertTrue(played().contains(R.raw.fixing_the_fence));
	}

	@Test
	public void aDragAwayFromTheThrowerScrollsTheField() {
		Game.Play p = play(1, 1);
		// Starting at 900, right of the thrower, the drag scrolls instead of aiming and moves the
		// layer more than 300 pixels left.
		device.drag(900, 400, 500, 400);
		float x = p.getPosition().x;
		assertTrue(x < -300);
		// Back to the right, from where a touch does not aim (left of 700 on the field it would).
		device.drag(750, 400, 1000, 400);
		assertTrue(p.getPosition().x > x);
		// A second drag to the right stops at exactly x 0.
		device.drag(750, 400, 1000, 400);
		assertEquals(0, p.getPosition().x, 0);
	}

	@Test
	public void pausePanelResumesRestartsShowsHelpAndBackReturnsToMenuAndSetsVolumes() {
		Game.Play p = play(1, 1);
		device.waitSeconds(8);
		assertTrue(device.tap("btn_pause.png"));
		// State 2 is paused, and the music stops with it.
		assertEquals(2, game.gameState);
		assertFalse(SOUND.isMusicPlaying());
		Zombies z = p.arrayActiveZombies.get(0);
		float x = z.getPosition().x;
		int zombies = p.arrayActiveZombies.size();
		device.waitSeconds(1);
		// While paused the zombie does not move for a whole second.
		assertEquals(x, z.getPosition().x, 0);

		// The 370–800 track is 430 pixels long: 477.5 = 370 + 0.25 × 430 and 692.5 = 370 + 0.75 ×
		// 430. Each paddle starts at 586, near the midpoint of 585.
		device.drag(586, 525, 477.5f, 525);
		assertEquals(0.25f, SOUND.getEffectsVolume(), 0.001f);
		device.drag(586, 623, 692.5f, 623);
		assertEquals(0.75f, SOUND.getSoundVolume(), 0.001f);

		// Help replaces the scene; Back returns to the same Game, still paused, with its zombies
		// and thrower still on the play layer.
		assertTrue(device.tap("btn_help.png"));
		device.waitSeconds(1);
		assertEquals(List.of("Help"), device.layers());
		assertTrue(device.tap("btn_back_nml.png"));
		device.waitSeconds(1);
		assertSame(game, TestGame.game());
		assertEquals(2, game.gameState);
		assertNotNull(device.find("pause.png"));
		assertEquals(zombies, p.arrayActiveZombies.size());
		assertSame(p, z.getParent());
		assertSame(p, p.thrower.getParent());
		assertTrue(device.tap("btn_resume.png"));
		assertEquals(1, game.gameState);
		device.waitSeconds(1);
		assertTrue(z.getPosition().x < x);
		assertNotNull(device.find("Stone-thrower_body_back new.png"));
		assertTrue(SOUND.isMusicPlaying());

		assertTrue(device.tap("btn_pause.png"));
		// Restarting from pause gives state 1, a single zombie at twice the screen width, a full
		// fence and the level music again.
		assertTrue(device.tap("btn_restart.png"));
		assertEquals(1, game.gameState);
		assertEquals(1, p.arrayActiveZombies.size());
		assertEquals(Global.SCREEN_WIDTH * 2, p.arrayActiveZombies.get(0).getPosition().x, 1);
		assertEquals(100, p.hudFence);
		assertEquals(R.raw.street_and_park_levels_music, SOUND.getMusicId());
		assertTrue(SOUND.isMusicPlaying());

		assertTrue(device.tap("btn_pause.png"));
		// Menu leads to HomeScreen and the main menu music.
		assertTrue(device.tap("btn_menu.png"));
		device.waitSeconds(1);
		assertEquals(List.of("HomeScreen"), device.layers());
		assertEquals(R.raw.main_menu_music, SOUND.getMusicId());
		assertTrue(SOUND.isMusicPlaying());
	}

	@Test
	public void theGameIsOverWhenTheFenceIsBroken() {
		Game.Play p = play(1, 1);
		// Up to 500 s in 5 s steps, with nothing done against the zombies, until play ends.
		for (int i = 0; i < 100 && game.gameState == 1; i++)
			device.waitSeconds(5);
		// State 3 is a lost level: its panel offers restart, help and menu, but not resume.
		assertEquals(3, game.gameState);
		assertEquals(0, p.hudFence);
		assertTrue(played().contains(R.raw.zombie_lose));
		assertNotNull(device.find("gameover.png"));
		assertNull(device.find("btn_resume.png"));
		assertNotNull(device.find("btn_help.png"));
		assertNotNull(device.find("btn_menu.png"));
		// Restarting from the game-over panel brings back play with a full fence.
		assertTrue(device.tap("btn_restart.png"));
		assertEquals(1, game.gameState);
		assertEquals(100, p.hudFence);
		assertNull(device.find("gameover.png"));
	}

	@Test
	public void killingEveryZombieWinsAndUnlocksTheNextLevel() {
		Game.Play p = play(1, 1);
		// Each round finds a walker within 5 s, throws at its lane and lets 1.5 s pass for the
		// hit; at most 100 rounds.
		for (int i = 0; i < 100 && game.gameState == 1; i++) {
			Zombies z = walker(p, 1450, 5, null);
			if (z != null)
				throwAt(p, z.getPosition().y);
			device.waitSeconds(1.5f);
		}
		// State 4 is a won level, and the saved maxLevelNum moves from 1 to 2.
		assertEquals(4, game.gameState);
		assertTrue(played().contains(R.raw.when_killing_the_last_zombie));
		assertNotNull(device.find("level end.png"));
		assertEquals(2, TestGame.prefs().getInt("maxLevelNum", 0));
		// A tap leaves the win panel for the level select.
		device.tap(512, 384);
		device.waitSeconds(1);
		assertEquals(List.of("Levels"), device.layers());
		assertNotNull(device.find("Level Select_02.png"));
	}
}
