package com.quavitor;

import android.view.MotionEvent;

import java.util.ArrayList;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class Game extends CCLayer {

	// ----------- Display information of Touch(Start) ------------
	CGPoint prevTouchPoint;

	int gameState;
	boolean isTouched;
	boolean isPossibleMove;

	// ----------- Display information of Touch(End) -------------

	CCMenuItem btHelp;
	CCMenuItem btMenu;
	CCMenuItem btPause;
	CCMenuItem btRestart;
	CCMenuItem btResume;
	CCSprite levelEnd;
	CCSprite gameover;
	CCSprite pause;
	CCSprite screenPause;
	CCLabel lbFenceP2;
	CCLabel lbLevelNumber;
	CCSprite spSoundBack, spMusicBack, spSliderSound, spSliderMusic;

	// Sound / music Scroll Bar(Start)
	Paddle sliderSoundPaddle;
	Paddle sliderMusicPaddle;
	// Sound / music Scroll Bar(End)

	// Play Layer(Start)
	Play playLayer;
	final float SLODER_START_POSX;
	final float SLODER_DEFAULT_LENGTH;

	CCSprite spRndKill01, spRndKill02, spRndKill03, spRndKill04, spRndKill05;
	CCSprite spNoti_attack, spNoti_first_show, spNoti_Large_wave, spNoti_last_zombi;

	// Bullet Preview Image (Start)
	CCSprite previewBullet;
	// Bullet Preview Image (End)

	public void selPause(Object sender) {
		gameState = 2;

		// Touch is turned off so taps on the pause panel don't scroll or throw. selResume and
		// selRestart turn it back on.
		setIsTouchEnabled(false);

		screenPause.setVisible(true);
		pause.setVisible(true);
		levelEnd.setVisible(false);

		btPause.setVisible(false);
		btPause.setIsEnabled(false);

		btResume.setPosition(Global.MyCCP(304, 478));
		btResume.setVisible(true);
		btResume.setIsEnabled(true);

		btRestart.setPosition(Global.MyCCP(736, 478));
		btRestart.setVisible(true);
		btRestart.setIsEnabled(true);

		btHelp.setPosition(Global.MyCCP(304, 366));
		btHelp.setVisible(true);
		btHelp.setIsEnabled(true);

		btMenu.setPosition(Global.MyCCP(736, 366));
		btMenu.setVisible(true);
		btMenu.setIsEnabled(true);

		spMusicBack.setVisible(true);
		spSoundBack.setVisible(true);
		spSliderMusic.setVisible(true);
		spSliderMusic.setScaleX(Global.GAME_INFO_musicVolume * Global.scaleX);
		// The bar is centred at 586 and shrinks with the volume, so it moves left by half the
		// unfilled length. With volume 0.5 it sits at 586*scaleX - SLODER_DEFAULT_LENGTH/4; at 1
		// it sits at 586*scaleX.
		spSliderMusic.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_musicVolume), 145 * Global.scaleY));
		spSliderSound.setVisible(true);
		spSliderSound.setScaleX(Global.GAME_INFO_soundVolume * Global.scaleX);
		spSliderSound.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_soundVolume), 243 * Global.scaleY));

		// Paddle state is 1 only while the pause panel shows the sliders. selResume and selRestart
		// set it back to 0.
		sliderSoundPaddle.state = 1;
		sliderMusicPaddle.state = 1;

		playLayer.gamePause();

		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);
	}

	public void selResume(Object sender) {
		gameState = 1;
		setIsTouchEnabled(true);

		playLayer.gameResume();

		screenPause.setVisible(false);
		pause.setVisible(false);
		levelEnd.setVisible(false);

		btPause.setVisible(true);
		btPause.setIsEnabled(true);

		btResume.setVisible(false);
		btResume.setIsEnabled(false);

		btRestart.setVisible(false);
		btRestart.setIsEnabled(false);

		btHelp.setVisible(false);
		btHelp.setIsEnabled(false);

		btMenu.setVisible(false);
		btMenu.setIsEnabled(false);

		spMusicBack.setVisible(false);
		spSoundBack.setVisible(false);
		spSliderMusic.setVisible(false);
		spSliderSound.setVisible(false);
		sliderSoundPaddle.state = 0;
		sliderMusicPaddle.state = 0;

		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);
	}

	public void selRestart(Object sender) {
		// The background sound is released before startGame, so a restart doesn't leave the old
		// track playing.
		playLayer.releaseBackSound();
		gameState = 1;
		setIsTouchEnabled(true);

		screenPause.setVisible(false);
		pause.setVisible(false);
		// Unlike selResume, this also hides gameover, since restart also leaves an ended game.
		gameover.setVisible(false);
		levelEnd.setVisible(false);

		btPause.setVisible(true);
		btPause.setIsEnabled(true);

		btResume.setVisible(false);
		btResume.setIsEnabled(false);

		btRestart.setVisible(false);
		btRestart.setIsEnabled(false);

		btHelp.setVisible(false);
		btHelp.setIsEnabled(false);

		btMenu.setVisible(false);
		btMenu.setIsEnabled(false);

		spMusicBack.setVisible(false);
		spSoundBack.setVisible(false);
		spSliderMusic.setVisible(false);
		spSliderSound.setVisible(false);
		sliderSoundPaddle.state = 0;
		sliderMusicPaddle.state = 0;

		playLayer.startGame();
		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);

	}

	public void selHelp(Object sender) {
		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);

		// pushScene keeps this paused scene on the stack, so leaving Help comes back to the same
		// game.
		CCDirector.sharedDirector().pushScene(new CCFadeTransition(0.5f, Help.scene()));
	}

	public void selMenu(Object sender) {
		// The play layer and its sound are released before the caches are purged. Otherwise
		// layerRelease would leave textures still in use when removeUnusedTextures runs.
		playLayer.layerRelease();
		playLayer.releaseBackSound();

		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		CCDirector.sharedDirector().purgeCachedData();
		System.gc();
		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);

		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, HomeScreen.scene()));

	}

	public void soundScrollUpdate(CGPoint touchPoint) {
		float cardinal = touchPoint.x - SLODER_START_POSX;
		if (cardinal < 0) {
			cardinal = 0;
		} else {
			if (cardinal > SLODER_DEFAULT_LENGTH)
				cardinal = SLODER_DEFAULT_LENGTH;
		}
		// cardinal is clamped to [0, SLODER_DEFAULT_LENGTH], so the volume is always between 0 and
		// 1. A touch a quarter of the way along gives 0.25.
		float volumeCardinal = cardinal / SLODER_DEFAULT_LENGTH;

		Global.GAME_INFO_soundVolume = volumeCardinal;
		SoundEngine.sharedEngine().setEffectsVolume(Global.GAME_INFO_soundVolume);
		spSliderSound.setScaleX(Global.GAME_INFO_soundVolume * Global.scaleX);
		// Same placement rule as selPause, so the bar drawn while dragging matches the bar shown
		// when the panel opens.
		spSliderSound.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_soundVolume), 243 * Global.scaleY));

	}

	public void musicScrollUpdate(CGPoint touchPoint) {
		float cardinal = touchPoint.x - SLODER_START_POSX;
		if (cardinal < 0) {
			cardinal = 0;
		} else {
			if (cardinal > SLODER_DEFAULT_LENGTH)
				cardinal = SLODER_DEFAULT_LENGTH;
		}
		// Same clamp as the sound slider, so the music volume stays between 0 and 1.
		float volumeCardinal = cardinal / SLODER_DEFAULT_LENGTH;

		Global.GAME_INFO_musicVolume = volumeCardinal;
		SoundEngine.sharedEngine().setSoundVolume(Global.GAME_INFO_musicVolume);
		spSliderMusic.setScaleX(Global.GAME_INFO_musicVolume * Global.scaleX);
		spSliderMusic.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_musicVolume), 145 * Global.scaleY));

	}

	// -----------------------------------------------------------------------------------
	class Play extends CCLayer {

		// -------- Touch Position Definition(Start)

		float[][] fire_end_Pos = { { 544, 478 }, { 530, 462 }, { 518, 362 }, { 510, 328 } };

		// background
		CCSprite background1, background2;

		// wall
		CCSprite wall, wallFix1, wallFix2;
		CCSprite bottomWall;
		boolean isWallAniStart;

		// ---- objects data array
		ArrayList<ZombieData> arrayZombies;
		ArrayList<Zombies> arrayActiveZombies;
		ArrayList<ZombieData> arrayBossZombies;
		ArrayList<CCSprite> arrayBullets;
		ArrayList<CCSprite> arrayLandingBullets;

		// ---- Throwing effect container
		CCSprite target;
		// ---- generalStoon
		CCSprite generalStone1, generalStone2, generalStone3;

		Crane craneCar;
		CCSprite craneShadow;
		int hudZombie;
		int hudFence;
		int zombieAllCount;
		int zombieRemainCount;
		float gameTime;
		float endScanTime;
		boolean isFirstWave;
		boolean isTouchedCar;
		boolean isTouchedMachine;
		boolean isTouchedStone;
		boolean isZombieLoadingEnded;
		boolean isBossPossible;
		boolean isCraneLevel;
		boolean isShowLastZombieKill;

		ButtomBack buttomNode;
		String backgroundImageName1, backgroundImageName2;
		String wallImageName;

		/**
		 * These are z-orders: stones draw below fix balls, and fix balls draw below fire balls.
		 */
		final int Z_generalStone = 9;
		final int Z_fixball = 10;
		final int Z_fireball = 11;

		// Thrower(Start)
		Thrower thrower;
		throwingBody bullet;
		CGPoint startTouchPtPerRedy;
		CGPoint prevTouchPt;
		int curThrowBodyType;
		boolean isReady;
		boolean isBossActive;

		// Thrower(End)

		int genNum;
		float WallPosK;
		float velYfixBall;
		float apperTime;
		int hitZombieType;

		/**
		 * These fields are zeroed before init() so that the loaders called there see them at 0.
		 */
		protected Play() {
			genNum = 0;
			WallPosK = 0;
			velYfixBall = 0;
			apperTime = 0;
			init();
		}

		private void init() {
			isTouchEnabled_ = true;

			setFlagCrane();

			loadBackground();

			loadThrower();

			initZombies();
			loadGeneralStons();

			loadFixBall();
			loadFireBall();

			arrayBullets = new ArrayList<CCSprite>();
			arrayLandingBullets = new ArrayList<CCSprite>();

		}

		// Thrower(Start)
		private void loadThrower() {
			thrower = Thrower.initThrower();
			thrower.setPosition(CGPoint.ccp(Thrower.Thrower_start_X, Thrower.Thrower_start_Y));
			thrower.calcScale();
			addChild(thrower);
			// The sprite was given its texture before this line. Removing the cache entry drops
			// only the cache's copy, not the sprite's.
			CCTextureCache.sharedTextureCache().removeTexture(thrower.getTexture());

		}
		// Thrower(End)

	}

	private void backgroundMove(float deltaX) {

		playLayer.setPosition(CGPoint.ccpAdd(playLayer.getPosition(), CGPoint.ccp(deltaX, 0)));
		// Keeps the 2048-wide (scaled) play layer covering the screen. x must stay between
		// SCREEN_WIDTH - 2048*scaleX and 0; with scaleX 1 and a 1024 screen that is -1024 to 0.
		if (playLayer.getPosition().x >= 0) {
			playLayer.setPosition(CGPoint.ccp(0, playLayer.getPosition().y));
		} else if (playLayer.getPosition().x + 2048 * Global.scaleX <= Global.SCREEN_WIDTH) {
			playLayer.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH - 2048 * Global.scaleX, playLayer.getPosition().y));
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// gameState: 0 waits for a first touch, 1 is play, 2 is set by selPause, 3 ignores
		// touches, and in 4 any touch leaves for the level screen.
		if (gameState == 3) {
			// touches are ignored in this state
		} else if (gameState == 4) {
			// Frees the play layer and unused textures before replacing the scene, so the level
			// screen loads with the cache already trimmed.
			playLayer.layerRelease();
			CCTextureCache.sharedTextureCache().removeUnusedTextures();
			CCDirector.sharedDirector().purgeCachedData();
			// Sound Effect
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.return_button);
			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.return_button);

			CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, Levels.scene()));
		} else if (gameState == 0) {
			// The first touch only starts the game and hides the intro overlay. It is not passed
			// on and does not scroll.
			gameState = 1;
			btPause.setVisible(true);
			btPause.setIsEnabled(true);
			playLayer.startGame();
			screenPause.setVisible(false);
			lbLevelNumber.setVisible(false);
			lbFenceP2.setVisible(false);
			if (previewBullet != null)
				previewBullet.setVisible(false);

		} else {

			// On crane levels the background never scrolls, so the touch goes straight to the
			// superclass.
			if (!playLayer.isCraneLevel) {
				CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
				// Touches on the thrower or on a readied bullet return false with isTouched
				// cleared, so ccTouchesMoved won't scroll the background while aiming.
				if (playLayer.isThrowerTouched(touchPoint)) {
					isTouched = false;
					return false;
				} else {
					if (playLayer.isReadyBullet(touchPoint.x)) {
						isTouched = false;
						return false;
					} else {
						// Only here can a drag scroll the background. isPossibleMove starts false
						// so the first move only records the position.
						isTouched = true;
						isPossibleMove = false;
						prevTouchPoint = touchPoint;
						System.out.println("@@@@ began pervtouch ==== " + prevTouchPoint.x + " touchPoint" + touchPoint.x);

					}
				}

			}
			return super.ccTouchesBegan(event);
		}

		return false;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (gameState == 3) {
			// touches are ignored in this state
		} else {

			if (isTouched) {

				if (!playLayer.isCraneLevel) {
					CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
					float dx = touchPoint.x - prevTouchPoint.x;
					prevTouchPoint = touchPoint;
					System.out.println("@@@@ began prev move ==== " + prevTouchPoint.x + "touchPoint" + touchPoint.x);

					// the first move after a touch only records the position
					if (isPossibleMove)
						backgroundMove(dx);
					else
						isPossibleMove = true;

				}
				return super.ccTouchesMoved(event);
			}
		}

		return false;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if (gameState == 3) {
			// touches are ignored in this state
		} else {
			// Clearing both flags means the next drag must begin with a fresh ccTouchesBegan.
			isTouched = false;
			isPossibleMove = false;
			return super.ccTouchesEnded(event);
		}

		return false;
	}

	@Override
	public void onExit() {
		// playLayer.onExit runs before its children are removed. removeUnusedTextures runs after,
		// once the removed sprites no longer hold their textures.
		playLayer.onExit();
		removeAllChildren(true);

		CCTextureCache.sharedTextureCache().removeUnusedTextures();

		super.onExit();
	}

	// ---------------- Notification(Start)

	public void hideNiti_attack() {
		spNoti_attack.setVisible(false);
	}

	public void hideNiti_first_show() {
		spNoti_first_show.setVisible(false);
	}

	public void hideNiti_Large_wave() {
		spNoti_Large_wave.setVisible(false);
	}

	public void hideNiti_last_zombi() {
		spNoti_last_zombi.setVisible(false);
	}

	public void showNotiImage3(float dt) {
		// Unscheduled at once so this timer callback runs a single time.
		unschedule("showNotiImage3");

		spNoti_attack.stopAllActions();
		spNoti_first_show.stopAllActions();
		spNoti_Large_wave.stopAllActions();
		spNoti_last_zombi.stopAllActions();

		spNoti_attack.setVisible(false);
		spNoti_first_show.setVisible(false);
		spNoti_Large_wave.setVisible(false);
		spNoti_last_zombi.setVisible(false);

		int soundName = 0;

		// Large
		soundName = R.raw.when_large_wave_of_zombies_show_up;
		spNoti_Large_wave.setVisible(true);
		spNoti_Large_wave.setOpacity(255);
		spNoti_Large_wave.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_Large_wave")));

		// sound effect
		if (soundName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, soundName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, soundName);
		}
	}

	public void showNotiImage(int imgNum) {

		// Stopping every pending hide sequence first means an older 2-second timer can't hide the
		// image shown by this call early.
		spNoti_attack.stopAllActions();
		spNoti_first_show.stopAllActions();
		spNoti_Large_wave.stopAllActions();
		spNoti_last_zombi.stopAllActions();

		spNoti_attack.setVisible(false);
		spNoti_first_show.setVisible(false);
		spNoti_Large_wave.setVisible(false);
		spNoti_last_zombi.setVisible(false);

		int soundName = 0;
		// imgNum 0 to 3 picks the notice. Any other value leaves every notice hidden, and
		// soundName stays 0, so nothing plays.
		switch (imgNum) {
		case 0:
			soundName = R.raw.when_fence_is_under_attack;
			spNoti_attack.setVisible(true);
			spNoti_attack.setOpacity(255);
			// The name passed to CCCallFunc must match a public method here by string. Renaming
			// hideNiti_* breaks the hide without a compile error.
			spNoti_attack.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_attack")));
			break;
		case 1:
			soundName = R.raw.when_first_enemy_shows_up;
			spNoti_first_show.setVisible(true);
			spNoti_first_show.setOpacity(255);
			spNoti_first_show.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_first_show")));
			break;
		case 2:
			soundName = R.raw.when_killing_the_last_zombie;
			spNoti_last_zombi.setVisible(true);
			spNoti_last_zombi.setOpacity(255);
			spNoti_last_zombi.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_last_zombi")));
			break;
		case 3:
			soundName = R.raw.when_large_wave_of_zombies_show_up;
			spNoti_Large_wave.setVisible(true);
			spNoti_Large_wave.setOpacity(255);
			spNoti_Large_wave.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_Large_wave")));
			break;
		default:
			break;
		}

		// sound effect
		if (soundName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, soundName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, soundName);
		}
	}

	public void showRndKillImage(int imgNum) {
		// Same rule as showNotiImage: pending hides are cancelled so only the newest kill image
		// shows, for 2 seconds.
		spRndKill01.stopAllActions();
		spRndKill02.stopAllActions();
		spRndKill03.stopAllActions();
		spRndKill04.stopAllActions();
		spRndKill05.stopAllActions();

		spRndKill01.setVisible(false);
		spRndKill02.setVisible(false);
		spRndKill03.setVisible(false);
		spRndKill04.setVisible(false);
		spRndKill05.setVisible(false);

		int randSucName = 0;
		// imgNum 0 to 4 picks one of the five kill messages. Other values only hide them all, with
		// no sound.
		switch (imgNum) {
		case 0:
			randSucName = R.raw.random_successful_kill_voice_awesome;
			spRndKill01.setVisible(true);
			spRndKill01.setOpacity(255);
			// hideRndKill01 to 05 are looked up by name from these strings, so keep the names in
			// sync.
			spRndKill01.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill01")));
			break;
		case 1:
			randSucName = R.raw.random_successful_kill_voice_good_kill;
			spRndKill02.setVisible(true);
			spRndKill02.setOpacity(255);
			spRndKill02.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill02")));
			break;
		case 2:
			randSucName = R.raw.random_successful_kill_voice_good_shot;
			spRndKill03.setVisible(true);
			spRndKill03.setOpacity(255);
			spRndKill03.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill03")));
			break;
		case 3:
			randSucName = R.raw.random_successful_kill_voice_nice;
			spRndKill04.setVisible(true);
			spRndKill04.setOpacity(255);
			spRndKill04.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill04")));
			break;
		case 4:
			randSucName = R.raw.random_successful_kill_voice_whoa;
			spRndKill05.setVisible(true);
			spRndKill05.setOpacity(255);
			spRndKill05.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill05")));
			break;
		default:
			break;
		}
		// sound effect
		if (randSucName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, randSucName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, randSucName);
		}
	}

	public void hideRndKill01() {
		spRndKill01.setVisible(false);
	}

	public void hideRndKill02() {
		spRndKill02.setVisible(false);
	}

	public void hideRndKill03() {
		spRndKill03.setVisible(false);
	}

	public void hideRndKill04() {
		spRndKill04.setVisible(false);
	}

	public void hideRndKill05() {
		spRndKill05.setVisible(false);
	}

	// ---------------- Notification(End)

}
