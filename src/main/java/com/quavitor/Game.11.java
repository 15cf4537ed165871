package com.quavitor;

import java.util.ArrayList;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Game extends CCLayer {
	
	public CCAnimate ani_exp;
	public CCAnimate ani_stone_exp;

	CCSprite scrolHudFence;
	CCSprite scrolHudZombie;	
	CCSprite scrolHudZombieHead;
	
	class Play extends CCLayer {

		ArrayList<Zombies> arrayActiveZombies;
		ArrayList<CCSprite> arrayBullets;		
		ArrayList<CCSprite> arrayLandingBullets;
		
		throwingBody bullet;
		
		int zombieAllCount;
        int hudFence;
        int hudZombie;
		
		float gameTime;
		
		CCSprite wallFix1;
		CCSprite wallFix2;		
		
		CCSprite craneShadow;
		
		CGPoint prevTouchPt;
		
		boolean isBossActive;
		
		Thrower thrower;

		public void landingBulletsProcess(float dt) {

			int arrayCount = arrayLandingBullets.size();
			// Walks backwards because bullets are removed from this list inside the loop; the
			// objects at lower indices keep their places, so nothing is skipped.
			for (int i = arrayCount - 1; i >= 0; i--) {
				throwingBody bull = (throwingBody) arrayLandingBullets.get(i);
				
				int playSoundName = 0;

				switch (bull.type) {
				case 0: // クラスター爆弾
				{
					playSoundName = R.raw.thrown_bombs;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    // Moves the explosion sprite up and to the left by an amount that grows with
				    // the scale. At scale 2.5 this is (-100, 250).
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					// The action is copied because one cocos2d action instance binds to a single
					// target, and several bullets may explode at once.
					bull.runAction(CCSequence.actions(ani_stone_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);
				}
					break;
				case 1: // ノーマルクラスター爆弾
				{
					playSoundName = R.raw.thrown_bombs;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_stone_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);
				}
					break;
				case 2: // 爆岩
				{
					playSoundName = R.raw.thrown_rock_and_divided_rock_sound;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);
				}
					break;
				case 3: // 岩
				{
					playSoundName = R.raw.thrown_rock_and_divided_rock_sound;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);

				}
					break;
				case 4: // ノーマル地雷/ガス地雷
				{
					int arrayCount1 = arrayActiveZombies.size();

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);

							// Mines only trigger on a zombie in their own lane. The lane test is
							// an exact float equality between the launch Y and the zombie's Y.
							if (bull.launchPosY == zombi.getPosition().y
									&& CGRect.intersects(bull.effectRect(),
											zombi.effectRect())) {
								
							    SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.mine_bomb);
								SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.mine_bomb);
	
								// A mine hits at most one zombie (see the break below). An unhit
								// mine stays in the list and is tested again next frame.
								zombi.hp -= bull.damage;
								
								if(zombi.state == 0) {
									if(zombi.playSoundId > 0) {
										SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
									}
								}
								
								if(zombi.hp <= 0)
								{
								 zombi.setState (4);
								}else{
								 zombi.setState (5);
								}
	
								arrayLandingBullets.remove(bull);

								// The mine leaves the landing list at once, but its explosion
								// plays only after a one second delay.
								bull.runAction(CCSequence.actions(CCDelayTime.action(1),
										ani_exp.copy(),
										CCCallFunc.action(bull, "selAdjustPosMine"),
										CCCallFunc.action(bull, "selRemoveFromParent")
										)
								);
								
								break;
							}
						}
					}
				}
					break;
				case 5: // 氷地雷
				{
					int arrayCount1 = arrayActiveZombies.size();

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);
							
							if(zombi.type == 8) { // ガスゾンビには凍らない
								continue;
							}

							if (bull.launchPosY == zombi.getPosition().y
									&& CGRect.intersects(bull.effectRect(),
											zombi.effectRect())) {
								
							    SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.freezing_mine);
								SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.freezing_mine);
	
								// The ice mine deals no damage. It clears the zombie's running
								// actions before switching it to state 7.
								zombi.stopAllActions();

								zombi.setState (7);

								arrayLandingBullets.remove(bull);
								
								bull.runAction(
										CCCallFunc.action(bull, "selRemoveFromParent")
								);

								break;
							}
						}
					}
				}
				   break;
				case 6:
					// 転がる岩判定
				{
					// Unlike the other types, a rolling rock stays in the landing list and moves
					// by velocity.x * dt every frame until it passes the right edge of the screen.
					bull.setPosition(CGPoint
							.ccpAdd(
									bull.getPosition(),
									CGPoint.ccp(bull.velocity.x * dt,
											0)));
					
					if(bull.getPosition().x > Global.GAME_SCREEN_WIDTH) {
						arrayLandingBullets.remove(bull);
						bull.removeFromParentAndCleanup(true);
						// This break leaves the switch, so a rock that has left the screen is not
						// tested against zombies.
						break;
					}

					// Zombie確認

					int arrayCount1 = arrayActiveZombies.size();

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);
							
							// Set on a hit and cleared two seconds later by selFreeRollingFlag.
							// This stops one rock from hitting the same zombie on every frame
							// while they overlap.
							if(zombi.isRollingActive) {
								continue;
							}

							// A type 8 zombie is hit by a rock from any of lanes 2 to 5, whatever
							// its own Y. If that lane test passes but the rectangles do not
							// overlap, the same-lane branch below is not tried.
							if ((bull.launchPosY == Global.LANE_POS[2] || bull.launchPosY == Global.LANE_POS[3] || bull.launchPosY == Global.LANE_POS[4] || bull.launchPosY == Global.LANE_POS[5]) && zombi.type == 8 ) // ガスゾンビはローが2 - 5 
							{
							 	// State 2 is treated as dead here, so a dead zombie takes no
							 	// further damage.
							 	if(zombi.state != 2 && CGRect.intersects(bull.effectRect(),
										zombi.effectRect())) {
									zombi.hp -= bull.damage;

									zombi.isRollingActive = true;
									zombi.runAction(CCSequence.actions(CCDelayTime.action(2),
										CCCallFunc.action(zombi, "selFreeRollingFlag")));

									if(zombi.state == 0) {
										if(zombi.playSoundId > 0) {
											SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
										}
									}
									
									if (zombi.hp <= 0)
									// die
									{
										zombi.setState (2);
									} else
									{
									 zombi.hpAnimate();
									}
								}
							}
							else
							if (bull.launchPosY == zombi.getPosition().y
									&& zombi.state != 2
									&& CGRect.intersects(bull.effectRect(),
											zombi.effectRect())) {

								zombi.hp -= bull.damage;

								zombi.isRollingActive = true;
								zombi.runAction(CCSequence.actions(CCDelayTime.action(2),
									CCCallFunc.action(zombi, "selFreeRollingFlag")));
								
								if(zombi.state == 0) {
									if(zombi.playSoundId > 0) {
										SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
									}
								}

								if (zombi.hp <= 0)
								// die
								{
								 zombi.setState (2);
								} else
								{
								 zombi.hpAnimate();
								}
							}

						}
					}
				}
					break;
				case 7: // 花開き斜線弾
				{
					int arrayCount1 = arrayActiveZombies.size();
					
					if(craneShadow != null) {
					 craneShadow.removeFromParentAndCleanup(true);
				     craneShadow = null;
					}

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);
							
							if(zombi.state == 2) { // ゾンビ死んでいる
								continue;
							}
							
							// The area is centred on the bullet and is six radii wide and high.
							// For example, with FREEZ_RADIO_X = 10 it spans x - 30 to x + 30.
							// Every live zombie inside is hit, not just one.
							CGRect freezEffectRect = CGRect.make(
									bull.getPosition().x - Global.FREEZ_RADIO_X * 3.0f,
									bull.getPosition().y - Global.FREEZ_RADIO_Y * 3.0f,
									 Global.FREEZ_RADIO_X * 6.0f, Global.FREEZ_RADIO_Y * 6.0f
									 );

							if (CGRect.intersects(
									freezEffectRect,
											zombi.effectRect())) {

								zombi.hp -= bull.damage;
								
								if(zombi.state == 0) {
									if(zombi.playSoundId > 0) {
										SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
									}
								}
								
								if (zombi.hp <= 0)
								{
								 // A type 8 zombie killed by this bullet goes straight to state 2
								 // instead of the state 6 used for the others.
								 if(zombi.type == 8) {
									 zombi.setState (2); // ガスゾンビはもう凍らない
								 }
								 else {
								  zombi.setState (6);
								 }
								} else
								{
								 zombi.hpAnimate();
								}
							}
						}
					}
										
					arrayLandingBullets.remove(bull);
					
					bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(0, 100 * bull.getScale())));

				    bull.runAction(CCSequence.actions(ani_exp.copy(),
			        CCCallFunc.action(bull, "selRemoveFromParent") )
			        );
				}
				break;
				case 8: // 車当たり
				{
					if(bull.isHitZombie)
					{
					  // Math.random() * 10 lies in [0, 10), and % 2 then truncation gives 0 or 1,
					  // so each hit sound is picked about half the time. For example, 0.37 gives
					  // 3.7 % 2 = 1.7, which becomes 1.
					  int randFlag = (int) (Math.random() * 10 % 2);	
					
					  if(randFlag == 0) {
				         playSoundName = R.raw.car_hit_random;
					  }
					  else {
					     playSoundName = R.raw.car_hit;
				      }
					}
					else
					{
						playSoundName = R.raw.car_missed;
					}
					
					if(playSoundName > 0) {
					    SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					    SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
				    }
					
					arrayLandingBullets.remove(bull);
					
					if(craneShadow != null) {
					 craneShadow.removeFromParentAndCleanup(true);
				     craneShadow = null;
					}
					
					// The sprite lingers for 0.3 s, fades over 0.2 s, then removes itself, so it
					// is gone 0.5 s after landing.
					bull.runAction(
							CCSequence.actions(
									CCDelayTime.action(0.3f),
							        CCFadeOut.action(0.2f),
									CCCallFunc.action(bull, "selRemoveFromParent")
									)
									);

				}
				break;
				case 9: // 投石当たり
				{
					if(bull.isHitZombie)
					{
					  int randFlag = (int) (Math.random() * 10 % 2);		
					
					  if(randFlag == 0) {
				         playSoundName = R.raw.stone_hit_random;
					  }
					  else {
					     playSoundName = R.raw.stone_hit;
				      }
					}
					else
					{
						playSoundName = R.raw.stone_missed;
					}
					
					if(playSoundName > 0) {
					    SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					    SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
				    }
					
					arrayLandingBullets.remove(bull);
					
					if(craneShadow != null) {
					 craneShadow.removeFromParentAndCleanup(true);
				     craneShadow = null;	
					}				
					
					bull.runAction(
							CCSequence.actions(
									CCDelayTime.action(0.3f),
							        CCFadeOut.action(0.2f),
									CCCallFunc.action(bull, "selRemoveFromParent")
									)
									);
				}
					break;
				}

			}

		}

		public void updateHud() {
			Game gameLayer = (Game)getParent();

			// Only the lower bound is clamped here; fixWallScan keeps the value at or below 100.
			if (hudFence < 0) {
				hudFence = 0;
			}

			// Integer maths: 50 gives a scale of 69 and 99 gives 136. The full bar at 100 is 138.
			gameLayer.scrolHudFence.setScaleX(hudFence * 138 / 100);
		}

		private void updateZombieHead(int reminderZombieCount) {
			Game gameLayer = (Game)getParent();

			// zombieAllCount must be non-zero or this division throws ArithmeticException. With 7
			// of 20 zombies left this gives 35 and a bar scale of 48.
			hudZombie = reminderZombieCount * 100 / zombieAllCount;
			
			gameLayer.scrolHudZombie.setScaleX(hudZombie * 138 / 100);
			// The head icon follows the right end of the bar at 2 units per scale step.
			gameLayer.scrolHudZombieHead.setPosition(CGPoint.ccp(gameLayer.scrolHudZombie.getPosition().x + 2 * gameLayer.scrolHudZombie.getScaleX(),
					gameLayer.scrolHudZombieHead.getPosition().y) );
			
		}

		public void onTime(final float dt) {
			int i = 0;
			int activeZombiCount = arrayActiveZombies.size();
			Zombies zombi;

			for (i = 0; i < activeZombiCount; i++) {
				zombi = arrayActiveZombies.get(i);
				// ボス出たらガスゾンビを除けて他のゾンビは止まる
				if (isBossActive == false || zombi.type == 8) {
					zombi.zombieVisitTime(dt);
				}

			}
			
			gameTime += dt;
			
			Game parentLayer = (Game)getParent(); 
			parentLayer.bombTimeUpdate(dt);
			
			// The wall-fix sprites show only while the fence is below full.
			if(hudFence < 100) {
			  wallFix1.setVisible(true);
			  wallFix2.setVisible(true);
			}
			else
			{
			  wallFix1.setVisible(false);
			  wallFix2.setVisible(false);
			}
			
			wallfixMove(dt);

			bulletsMove(dt);

			landingBulletsProcess(dt);
						

			appearZombies();
			zombiesMove(dt);

		}

		public boolean isThrowerTouched(CGPoint touchPoint) {
			
			// This changes the caller's point in place, shifting it from screen to layer
			// coordinates by removing this layer's scroll offset.
			touchPoint.x += -getPosition().x;
			
			if (CGRect.containsPoint(thrower.throwRect(),
					touchPoint)) {
				return true;
			}
			
			return false;
			

		}

		public boolean isReadyBullet(float touchPosX) {
			// A bullet can be fired only when one is loaded and the touch, in layer coordinates,
			// is left of 700 scaled units.
			if ((touchPosX + -getPosition().x) < 700.0f	* Global.scaleX
					&& bullet != null) {
				return true;
			}

			return false;
		}
		
		public void showRndKillImage(int imageNumber) {
			
			Game parentLayer = (Game)getParent();
			
			parentLayer.showRndKillImage(imageNumber);
		}
		
		public void fixWallScan(CGPoint touchPoint) {
			
			CGSize szFixWall = wallFix2.getContentSize();
			szFixWall.width *= wallFix2.getScale();
			szFixWall.height *= wallFix2.getScale();
			// This rectangle assumes wallFix2 is anchored at its centre and uses its scaled size.
			CGRect rtFixWall = CGRect.make(wallFix2.getPosition().x - (szFixWall.width / 2), wallFix2.getPosition().y - (szFixWall.height / 2), szFixWall.width, szFixWall.height);
			
            if(CGRect.containsPoint(rtFixWall,
					prevTouchPt) && hudFence < 100) {
            	
            	Game parentLayer = (Game)getParent();
            	// Adds this layer's offset so the +2 marker is placed in the parent's coordinates.
            	CGPoint pt = CGPoint.make(wallFix2.getPosition().x + getPosition().x, wallFix2.getPosition().y);
            	parentLayer.showPlus2Fence(pt);
            	
       		    SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.fixing_the_fence);
       		    SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fixing_the_fence);

            	// Each successful scan repairs 2 points. The result is kept in the range 0 to 100.
            	hudFence += 2;
            	if (hudFence > 100) {
            		hudFence = 100;
            	} else if (hudFence < 0) {
            		hudFence = 0;
            	}

            	updateHud();
            }
		}
		
		public void scanDevidedBody() {
			if (arrayBullets != null) {
				int bulletCount = arrayBullets.size();

				// The count is taken before the pieces are added, so the pieces appended at the
				// end are not split again in this pass.
				for (int i = bulletCount - 1; i >= 0; i--) {
					throwingBody bull = (throwingBody) arrayBullets.get(i);

					// Types 1 and 3 split into five pieces of types 0 and 2. The pieces have x
					// velocities -V, -V/2, 0, V/2 and V, all with the same upward
					// VELOCITY_DEVIDED. Each piece keeps the parent's position, scale, lane and
					// depth.
					if (bull.type == 3 || bull.type == 1) // 岩 or カーゴベソ
					{
						throwingBody newBullet = null;
						if (bull.type == 1) { // カーゴベソ
							newBullet = throwingBody.initWithType(0);
						} else if (bull.type == 3) { // 岩
							newBullet = throwingBody.initWithType(2);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									-Global.VELODITY_DEVIDED,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == 1) { // カーゴベソ
							newBullet = throwingBody.initWithType(0);
						} else if (bull.type == 3) { // Rock
							newBullet = throwingBody.initWithType(2);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									-Global.VELODITY_DEVIDED / 2,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == 1) { // カーゴベソ
							newBullet = throwingBody.initWithType(0);
						} else if (bull.type == 3) { // Rock
							newBullet = throwingBody.initWithType(2);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(0,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == 1) { // カーゴベソ
							newBullet = throwingBody.initWithType(0);
						} else if (bull.type == 3) { // Rock
							newBullet = throwingBody.initWithType(2);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									Global.VELODITY_DEVIDED / 2,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == 1) { // カーゴベソ
							newBullet = throwingBody.initWithType(0);
						} else if (bull.type == 3) { // Rock
							newBullet = throwingBody.initWithType(2);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									Global.VELODITY_DEVIDED,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						// The parent bullet is removed only after all five pieces have copied its
						// position and z-order.
						arrayBullets.remove(bull);
						bull.removeFromParentAndCleanup(true);
					}
				}
			}
			
		}

	}

}
