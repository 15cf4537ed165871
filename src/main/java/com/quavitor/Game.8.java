package com.quavitor;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Game extends CCLayer {
	class Play extends CCLayer {
		CCSprite background1;
		CCSprite background2;
		String backgroundImageName1;
		String backgroundImageName2;

		Thrower thrower;
		throwingBody bullet;

		Crane craneCar;

		ArrayList<ZombieData> arrayZombies;
		ArrayList<ZombieData> arrayBossZombies;
		ArrayList<CCSprite> arrayBullets;
		ArrayList<CCSprite> arrayLandingBullets;
		ArrayList<Zombies> arrayActiveZombies;
		float endScanTime;
		float gameTime;

		boolean isBossActive;
		boolean isBossPossible;
		boolean isZombieLoadingEnded;
		boolean isFirstWave;

		int zombieAllCount;
		int zombieRemainCount;
		boolean isCraneLevel;

		int genNum;

		CCSprite target;
		CCSprite wall;
		CCSprite wallFix1;
		CCSprite wallFix2;
		boolean isWallAniStart;

		CCSprite generalStone1, generalStone2, generalStone3;

		float WallPosK;
		float velYfixBall;
		float apperTime;
		int hitZombieType;

		int hudFence;
		int hudZombie;

		boolean isShowLastZombieKill;

		public void loadZombies() {
			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
				loadZombiesPer1();
				break;
			case 2:
				loadZombiesPer2();
				break;
			case 3:
				loadZombiesPer3();
				break;
			case 4:
				loadZombiesPer4();
				break;
			case 5:
				loadZombiesPer5();
				break;
			case 6:
				loadZombiesPer6();
				break;
			case 7:
				loadZombiesPer7();
				break;
			case 8:
				loadZombiesPer8();
				break;
			case 9:
				loadZombiesPer9();
				break;
			case 10:
				loadZombiesPer10();
				break;
			case 11:
				loadZombiesPer11();
				break;
			case 12:
				loadZombiesPer12();
				break;
			case 13:
				loadZombiesPer13();
				break;
			case 14:
				loadZombiesPer14();
				break;
			case 15:
				loadZombiesPer15();
				break;
			case 16:
				loadZombiesPer16();
				break;
			case 17:
				loadZombiesPer17();
				break;
			case 18:
				loadZombiesPer18();
				break;
			case 19:
				loadZombiesPer19();
				break;
			case 20:
				loadZombiesPer20();
				break;
			case 21:
				loadZombiesPer21();
				break;
			case 22:
				loadZombiesPer22();
				break;
			case 23:
				loadZombiesPer23();
				break;
			case 24:
				loadZombiesPer24();
				break;
			case 25:
				loadZombiesPer25();
				break;
			case 26:
				loadZombiesPer26();
				break;
			case 27:
				loadZombiesPer27();
				break;
			case 28:
				loadZombiesPer28();
				break;
			case 29:
				loadZombiesPer29();
				break;
			case 30:
				loadZombiesPer30();
				break;
			case 31:
				loadZombiesPer31();
				break;
			}

			// The count covers normal and boss zombies. A level outside 1 to 31 loads nothing, so
			// after startGame clears the lists both counts are 0.
			zombieAllCount = arrayZombies.size();
			zombieAllCount += arrayBossZombies.size();
			zombieRemainCount = zombieAllCount;

			isZombieLoadingEnded = false;
		}

		/**
		 * The stones wait at (SCREEN_WIDTH, 1.1 * SCREEN_HEIGHT), above the top edge. Only the
		 * cache entry for each texture is dropped, and the sprite keeps its texture.
		 */
		private void loadGeneralStons() {
			generalStone1 = CCSprite.sprite("stone/stone1.png");
			generalStone1.setScale(Global.scaleX);
			generalStone1.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
			addChild(generalStone1, 9);
			CCTextureCache.sharedTextureCache().removeTexture(generalStone1.getTexture());
			generalStone2 = CCSprite.sprite("stone/stone2.png");
			generalStone2.setScale(Global.scaleX);
			generalStone2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
			addChild(generalStone2, 9);
			CCTextureCache.sharedTextureCache().removeTexture(generalStone2.getTexture());
			generalStone3 = CCSprite.sprite("stone/stone3.png");
			generalStone3.setScale(Global.scaleX);
			generalStone3.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
			addChild(generalStone3, 9);
			CCTextureCache.sharedTextureCache().removeTexture(generalStone3.getTexture());
		}

		private void loadFixBall() {
			wallFix1 = CCSprite.sprite("walfix_01.png");
			wallFix1.setScale(Global.scaleX);
			wallFix1.setPosition(Global.MyCCP(580, 384));
			addChild(wallFix1, 10);
			wallFix1.setVisible(false);
			CCTextureCache.sharedTextureCache().removeTexture(wallFix1.getTexture());

			wallFix2 = CCSprite.sprite("walfix_02.png");
			wallFix2.setScale(Global.scaleX);
			wallFix2.setPosition(Global.MyCCP(580, 384));
			addChild(wallFix2, 10);
			wallFix2.setVisible(false);
			CCTextureCache.sharedTextureCache().removeTexture(wallFix2.getTexture());
		}

		private void initZombies() {
			arrayZombies = new ArrayList<ZombieData>();
			arrayBossZombies = new ArrayList<ZombieData>();
			arrayActiveZombies = new ArrayList<Zombies>();
		}

		/**
		 * Only these levels are crane levels. This flag picks the crane music, keeps the camera
		 * fixed, and skips the starting bullet.
		 */
		private void setFlagCrane() {
			isCraneLevel = false;
			switch (Global.GAME_INFO_curLevelNum) {
			case 3:
			case 6:
			case 9:
			case 12:
			case 15:
			case 19:
			case 22:
			case 25:
			case 28:
			case 31:
				isCraneLevel = true;
				break;
			}
		}

		/**
		 * Any earlier crane is detached before it is replaced. If initCraneWithType returns null,
		 * craneCar stays null.
		 */
		private void loadCrane(int setCraneType) {
			if (craneCar != null) {
				craneCar.removeFromParentAndCleanup(true);
			}
			craneCar = Crane.initCraneWithType(setCraneType);
			if (craneCar != null) {
				craneCar.setPosition(Global.MyCCP(565, 500));
				craneCar.calcScale();
				addChild(craneCar, 9);
			}
		}

		private void loadFireBall() {
		}

		@Override
		public void onExit() {
			removeAllChildren(true);

			super.onExit();
		}

		/**
		 * This keeps the bullet that is not yet launched on the thrower's hand position and at its
		 * scale.
		 */
		public void calcBulletPos() {
			if (bullet != null) {
				bullet.setPosition(thrower.getBulletPos());
				bullet.setScale(thrower.getScale());
			}
		}

		/**
		 * The held bullet is cloned into a new throwingBody that joins arrayBullets. The held one
		 * is then removed and nulled, so calcBulletPos and clearBullets skip it until another is
		 * attached.
		 */
		public void launchBullet(int volume) {
			if (bullet != null) {
				bullet.launch(volume);
				bullet.volumeValue = volume;
				// This adds a horizontal push that grows as the thrower sits lower than 476 *
				// scaleY. For example, with scales of 1 and the thrower at y 376: (476 - 376) * 2
				// * 0.1404 ≈ 28.1.
				bullet.velocity = CGPoint.ccpAdd(bullet.velocity,
						CGPoint.ccp((476 * Global.scaleY - thrower.getPosition().y) * 2 * WallPosK, 0));
				throwingBody newBullet = throwingBody.initWithType(bullet.type);
				newBullet.setPosition(bullet.getPosition());
				newBullet.setScale(bullet.getScale());
				newBullet.velocity = bullet.velocity;
				newBullet.launchPosY = bullet.launchPosY;
				newBullet.volumeValue = bullet.volumeValue;
				addChild(newBullet, Global.currentThrowerLayer);
				// This overwrites the launchPosY copied a few lines above, so the clone records
				// the thrower's current height instead.
				newBullet.launchPosY = thrower.getPosition().y;
				arrayBullets.add(newBullet);

				if (newBullet.type == 7) {
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.mini_nuke);
					SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.mini_nuke);
				}
				bullet.removeFromParentAndCleanup(true);
				bullet = null;
			}
		}

		/**
		 * The layer only scrolls further left, and it stops at -SCREEN_WIDTH. At x -100, deltaBack
		 * 50 leaves it in place, while deltaBack 150 moves it to -150. Crane levels never scroll
		 * here.
		 */
		public void cameraMove(float deltaBack) {
			if (isCraneLevel == false) {
				if (deltaBack >= Global.SCREEN_WIDTH) {
					setPosition(CGPoint.ccp(-Global.SCREEN_WIDTH, getPosition().y));
				} else if (-deltaBack <= getPosition().x) {
					setPosition(CGPoint.ccp(-deltaBack, getPosition().y));
				}
			}

		}

		/**
		 * stopAllActions does not stop sound effects. For this reason the looping effects of types
		 * 5 to 7 in state 0 are stopped by their ids.
		 */
		public void gamePause() {
			SoundEngine.sharedEngine().pauseSound();
			unschedule("onTime");
			target.stopAllActions();
			int activedZombieCount = arrayActiveZombies.size();
			for (int i = 0; i < activedZombieCount; i++) {
				Zombies zombi = arrayActiveZombies.get(i);

				if (zombi.state == 0) {
					switch (zombi.type) {
					case 5:
					case 6:
					case 7:
						SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
						break;
					}
				}
				zombi.stopAllActions();
			}
		}

		/**
		 * gamePause stopped the target's actions, so its animation is built again here.
		 */
		public void gameResume() {
			schedule("onTime");
			ArrayList<CCSpriteFrame> expArray0 = new ArrayList<CCSpriteFrame>();
			for (int num = 1; num <= 6; num++) {
				String fileName = String.format("Target/Target0%d.png", num);
				CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(fileName);
				CCSpriteFrame frame0 = CCSpriteFrame.frame(texture,
						CGRect.make(0, 0, texture.getContentSize().width, texture.getContentSize().height),
						CGPoint.make(0, 0));
				expArray0.add(frame0);
			}
			CCAnimation animation = CCAnimation.animation("target", 0.15f, expArray0);
			CCAnimate ani_arrow = CCAnimate.action(animation);
			expArray0.clear();
			target.runAction(CCRepeatForever.action(ani_arrow));

			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
			case 2:
			case 3:
			case 10:
			case 13:
			case 16:
			case 19:
			case 22:
			case 25:
			case 28:
			case 30:
				if (isWallAniStart) {
				}
				break;
			default:
				if (isWallAniStart) {
				}
				break;
			}

			SoundEngine.sharedEngine().resumeSound();
		}

		public void resetWall() {
			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
			case 2:
			case 3:
			case 10:
			case 13:
			case 16:
			case 19:
			case 22:
			case 25:
			case 28:
			case 30:
				// These levels use the alternate standing texture. The rect is taken from the new
				// texture's size so the sprite is not clipped to the old frame.
				wall.setPosition(Global.MyCCP(428, 384));
				CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage("wall/wall_stand_(1).png");
				if (texture != null) {
					CGRect rect = CGRect.zero();
					rect.size = texture.getContentSize();
					wall.setTexture(texture);
					wall.setTextureRect(rect);
				}
				break;
			default:
				wall.setPosition(Global.MyCCP(428, 384));
				texture = CCTextureCache.sharedTextureCache().addImage("wall/wall_stand.png");
				if (texture != null) {
					CGRect rect = CGRect.zero();
					rect.size = texture.getContentSize();
					wall.setTexture(texture);
					wall.setTextureRect(rect);
				}
				break;
			}
		}

		/**
		 * The parent must be a Game, because of the casts. The notice appears only on the first
		 * hit, while the fence is still at 100 before subtracting.
		 */
		public void selCalcHudFence(int damage) {
			if (hudFence == 100) {
				Game parentLayer = (Game) getParent();
				parentLayer.showNotiImage(0);
			}
			hudFence -= damage;
			updateHud();
			// isWallAniStart is set once when the fence drops to 30 or below, and cleared again
			// whenever it is above 30.
			if (hudFence <= 30 && isWallAniStart == false) {
				isWallAniStart = true;
				switch (Global.GAME_INFO_curLevelNum) {
				case 1:
				case 2:
				case 3:
				case 10:
				case 13:
				case 16:
				case 19:
				case 22:
				case 25:
				case 28:
				case 30:
					break;
				default:
					break;
				}
			}

			if (hudFence > 30)
				isWallAniStart = false;

			// Every call that leaves the fence at 0 or below reaches showGameOver.
			if (hudFence <= 0) {
				Game parentLayer = (Game) getParent();
				parentLayer.showGameOver();
			}
		}

		/**
		 * Both lists are cast to throwingBody, so they must hold only throwingBody nodes.
		 */
		public void clearBullets() {
			if (bullet != null) {
				bullet.removeFromParentAndCleanup(true);
				bullet = null;
			}
			if (arrayBullets != null && arrayBullets.size() > 0) {
				int arrayCount = arrayBullets.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					throwingBody bull = (throwingBody) arrayBullets.get(i);
					bull.removeFromParentAndCleanup(true);
				}
				arrayBullets.clear();
			}
			if (arrayLandingBullets != null && arrayLandingBullets.size() > 0) {
				int arrayCount = arrayLandingBullets.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					throwingBody bull = (throwingBody) arrayLandingBullets.get(i);
					bull.removeFromParentAndCleanup(true);
				}
				arrayLandingBullets.clear();
			}
		}

		public void clearZombies() {
			if (arrayZombies != null && arrayZombies.size() > 0) {
				int arrayCount = arrayZombies.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					ZombieData zombi = arrayZombies.get(i);
					arrayZombies.remove(zombi);
				}
				arrayZombies.clear();
			}

			if (arrayBossZombies != null && arrayBossZombies.size() > 0) {
				int arrayCount = arrayBossZombies.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					ZombieData zombi = arrayBossZombies.get(i);
					arrayBossZombies.remove(zombi);
				}
				arrayBossZombies.clear();
			}

			if (arrayActiveZombies != null && arrayActiveZombies.size() > 0) {
				int arrayCount = arrayActiveZombies.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					Zombies zombi = arrayActiveZombies.get(i);
					zombi.stopAllActions();
					zombi.removeFromParentAndCleanup(true);
				}
				arrayActiveZombies.clear();
			}
		}

		/**
		 * After this the lists are null. clearBullets and clearZombies check for null, so calling
		 * them again does no harm.
		 */
		public void layerRelease() {
			clearBullets();
			arrayBullets = null;
			arrayBullets = null;

			clearZombies();
			arrayBossZombies = null;
			arrayZombies = null;
			arrayActiveZombies = null;
		}

		public void startGame() {

			// 전투 BGM 실행 (Crane 레벨일 때는 별도 BGM 적용)
			if (isCraneLevel) {
				SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.crane_levels_music);
				SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.crane_levels_music, true);
			} else {
				switch (Global.GAME_INFO_curLevelNum) {
				// 도시&공원 BGM
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 10:
				case 11:
				case 13:
				case 14:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 28:
				case 29:
				case 30:
				case 31:
					SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.street_and_park_levels_music);
					SoundEngine.sharedEngine().resetSound();
					SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.street_and_park_levels_music, true);
					break;
				// 황무지 BGM
				case 7:
				case 8:
				case 9:
				case 12:
				case 15:
				case 21:
				case 27:
					SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.wasteland_levels);
					SoundEngine.sharedEngine().resetSound();
					SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.wasteland_levels, true);
					break;
				}
			}
			// Clearing comes before loadZombies, so the counts it sets cover only this level's
			// zombies.
			clearBullets();
			clearZombies();

			loadZombies();
			isBossActive = false;
			isBossPossible = false;
			isShowLastZombieKill = false;
			isFirstWave = true;
			genNum = 0;

			// resetHud runs on the parent Game, so this layer must already be its child.
			Game parentLayer = (Game) getParent();
			parentLayer.resetHud();

			target.setVisible(false);
			target.stopAllActions();
			ArrayList<CCSpriteFrame> expArray0 = new ArrayList<CCSpriteFrame>();
			for (int num = 1; num <= 6; num++) {
				String fileName = String.format("Target/Target0%d.png", num);
				CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(fileName);
				CCSpriteFrame frame0 = CCSpriteFrame.frame(texture,
						CGRect.make(0, 0, texture.getContentSize().width, texture.getContentSize().height),
						CGPoint.make(0, 0));
				expArray0.add(frame0);
			}
			CCAnimation animation = CCAnimation.animation("Target", 0.15f, expArray0);
			CCAnimate ani_arrow = CCAnimate.action(animation);
			expArray0.clear();
			target.runAction(CCRepeatForever.action(ani_arrow));
			// Crane levels start with the layer moved 430 units left and with no bullet in hand.
			if (isCraneLevel == false) {
				attachBullet(0);
				setPosition(CGPoint.ccp(0, 0));
				if (craneCar != null) {
					craneCar.setPosition(Global.MyCCP(565, 500));
				}
			} else {
				setPosition(Global.MyCCP(-430, 0));
			}
			isWallAniStart = false;
			wallFix1.setVisible(false);
			wallFix2.setVisible(false);
			velYfixBall = 200;

			gameTime = 0;
			endScanTime = 0;
			apperTime = 0;
			// With equal scales this is 66 / 470, about 0.1404. launchBullet multiplies by it, so
			// it must be set before any bullet is launched.
			WallPosK = 66 * Global.scaleX / (470 * Global.scaleY);
			// hudFence must start at 100 for the first-hit notice in selCalcHudFence to fire.
			hudFence = 100;
			hudZombie = 100;
			updateHud();
			updateZombieHead(zombieAllCount);
			// onTime is scheduled last, so the first tick sees fully reset state.
			schedule("onTime");
		}

		/**
		 * The cache entry is dropped before the sprite is detached with cleanup.
		 */
		public void removeSprite(CCSprite sp) {
			CCTexture2D tex = sp.getTexture();
			CCTextureCache.sharedTextureCache().removeTexture(tex);
			sp.removeFromParentAndCleanup(true);
		}

		@Override
		public void draw(GL10 gl) {
			super.draw(gl);
			// zombie draw 및 배경도 그려 넣습니다.
			if (backgroundImageName1 != "") {
				background1 = CCSprite.sprite(backgroundImageName1);
				background1.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
				background1.setPosition(Global.MyCCP(0.0f, 0.0f));
				background1.setScaleX(Global.scaleX);
				background1.setScaleY(Global.scaleY);
				background1.visit(gl);
				removeSprite(background1);
			}
			if (backgroundImageName2 != "") {
				background2 = CCSprite.sprite(backgroundImageName2);
				background2.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
				background2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, 0));
				background2.setScaleX(Global.scaleX);
				background2.setScaleY(Global.scaleY);
				background2.visit(gl);
				removeSprite(background2);
			}

			// zombie
			if (arrayActiveZombies != null) {
				int activeZombiCount = arrayActiveZombies.size();
				for (int i = 0; i < activeZombiCount; i++) {
					Zombies zombi = arrayActiveZombies.get(i);
					zombi.visit(gl);
				}
			}
		}

		public void selEffGeneralStone1() {
			generalStone1.setVisible(false);
			selCalcHudFence(1);
		}

		public void selEffGeneralStone2() {
			generalStone2.setVisible(false);
			selCalcHudFence(1);
		}

		public void selEffGeneralStone3() {
			generalStone3.setVisible(false);
			selCalcHudFence(1);
		}

		public void selFireBallHide() {

		}

		public void selBossFireBall(CGPoint realPos, int headNumber) {
		}

		/**
		 * Only type 4 throws stones. Each stone is put back at its spot above the screen and flies
		 * to the wall for 0.5 s. Its callback then hides it and takes 1 fence point, so one throw
		 * costs 3 in total.
		 */
		public void selHitWall() {
			switch (hitZombieType) {
			case 4:
				generalStone1.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
				generalStone1.setVisible(true);
				generalStone2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
				generalStone2.setVisible(true);
				generalStone3.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
				generalStone3.setVisible(true);

				CCSequence seq = CCSequence.actions(CCMoveTo.action(0.5f, Global.MyCCP(508, 492)),
						CCCallFunc.action(this, "selEffGeneralStone1"));
				// Stopping first makes a repeated hit restart the flight rather than run two moves
				// at once. The callback names are strings and must match the method names.
				generalStone1.stopAllActions();
				generalStone1.runAction(seq);

				seq = CCSequence.actions(CCMoveTo.action(0.5f, Global.MyCCP(500, 324)),
						CCCallFunc.action(this, "selEffGeneralStone2"));
				generalStone2.stopAllActions();
				generalStone2.runAction(seq);

				seq = CCSequence.actions(CCMoveTo.action(0.5f, Global.MyCCP(472, 82)),
						CCCallFunc.action(this, "selEffGeneralStone3"));
				generalStone3.stopAllActions();
				generalStone3.runAction(seq);
				break;
			}
		}
	}
}
