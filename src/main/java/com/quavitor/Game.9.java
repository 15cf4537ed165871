package com.quavitor;

import java.util.ArrayList;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;

/*
 * Bullet selection and movement, the wall-fix movement, and the sound and
 * count logic for zombie waves and level success of the inner Play layer.
 * It uses these members declared elsewhere in the class:
 *
 *   public void resetRockTime()
 *   public void resetRocksTime()
 *   public void resetBombTime()
 *   public void resetBombsTime()
 *   public void resetMineTime()
 *   public void resetFreezTime()
 *   public void resetRollTime()
 *   public void showSuccess()
 *   public void showNotiImage(int imageNubmer)
 *   private void screenMoveToStart()
 *   private void attachBullet(int throwBodyType)
 *   private void updateZombieHpForCraneLevel(Zombies zombi)
 *   public void gamePause()
 *   private void updateZombieHead(int reminderZombieCount)
 */
public class Game extends CCLayer {

		    /* play class */
    class Play extends CCLayer {    	
    	boolean isBossPossible;	
    	boolean isBossActive;
    	/* bullets */		
		                
		// bullet ball type value
		int curThrowBodyType;		
    	
		// zombie move speed and control move	
		ArrayList<Zombies> arrayActiveZombies;
		ArrayList<ZombieData> arrayZombies;
		ArrayList<ZombieData> arrayBossZombies;

		int zombieAllCount;
    	    		
    	CCSprite wallFix1 ,
    		wallFix2;
    	
    	// velocity value of wallfix ball position.
    	float velYfixBall;
    	
    	/**
    	 * If the button for the current type is enabled, its timer is reset and the bullet is
    	 * attached. Otherwise the screen moves back to the start. Type values outside 0 to 7 do
    	 * nothing.
    	 */
    	public void selAttachBullet() {
    		Game g = (Game) getParent();
    		switch(curThrowBodyType) {
    		case 0 : 
    			if(g.btRock.isEnabled()) {
    				g.resetRockTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case 1 : 
    			if(g.btRocks.isEnabled()) {
    				g.resetRocksTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case 2 : 
    			if(g.btBomb.isEnabled()) {
    				g.resetBombTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case 3 : 
    			if(g.btBombs.isEnabled()) {
    				g.resetBombsTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case 4 : 
    			if(g.btMine.isEnabled()) {
    				g.resetMineTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case 5 : 
    			if(g.btFreez.isEnabled()) {
    				g.resetFreezTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;    		    		
    		
    		case 6 : 
    			if(g.btRoll.isEnabled()) {
    				g.resetRollTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;    
    			
    		case 7 : 
    			if(g.btNuke.isEnabled()) {
    				g.resetMineTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;     			
    		}
    	}
    	    	    
    	/**
    	 * The ball moves up and down within wallFix1's centre plus or minus half its scaled
    	 * height. For example, height 100, scale 0.5 and y 200 give a range of 175 to 225. On
    	 * reaching an edge, the velocity is reversed and the ball is clamped back onto the edge,
    	 * so a large dt cannot carry it out of range.
    	 */
    	public void wallfixMove(float dt) {
    		float step = velYfixBall * dt;
    		wallFix2.setPosition(CGPoint.ccpAdd( 
    				wallFix2.getPosition(), 
    				CGPoint.ccp(0, step)));
    		
    		if(wallFix2.getPosition().y >= 
    			wallFix1.getPosition().y + 
    			wallFix1.getContentSize().height * wallFix1.getScale() / 2) {
    			velYfixBall *= -1;
    			wallFix2.setPosition(CGPoint.ccp(
    				wallFix2.getPosition().x, 
    				wallFix1.getPosition().y + 
    				wallFix1.getContentSize().height * wallFix1.getScale() / 2));
    		} else if (wallFix2.getPosition().y <=
        			wallFix1.getPosition().y - 
        			wallFix1.getContentSize().height * wallFix1.getScale() / 2) {
        			velYfixBall *= -1;
        			wallFix2.setPosition(CGPoint.ccp(
        				wallFix2.getPosition().x, 
        				wallFix1.getPosition().y - 
        				wallFix1.getContentSize().height * wallFix1.getScale() / 2));   			
    		}
    	}    	
    	
    	// zombies' bullet for moving
    	ArrayList<CCSprite> arrayBullets;
    	ArrayList<CCSprite> arrayLandingBullets;
    	CCSprite target;    
    	
    	public void bulletsMove(float dt) {
    		int count = arrayBullets.size();
    		
    		// Iterates backwards because landed bullets are removed from arrayBullets during the
    		// loop.
    		for(int i = count - 1; i >= 0 ; i--) {
    			throwingBody bull = (throwingBody)arrayBullets.get(i);    		
    			boolean isLanding = bull.moveStep(dt);
    			
    			if(isLanding) {
    				// The single target sprite is moved to the last landing spot, so it only marks
    				// the most recent landing.
    				target.setVisible(true);
    				target.setPosition(bull.getPosition());    				
    				target.setScale(bull.getScale());
    				
    				arrayLandingBullets.add(bull);    
    				arrayBullets.remove(bull);
    				
    				// After 0.5 s the next bullet is prepared through selAttachBullet. Crane
    				// levels skip this automatic reload.
    				if(!isCraneLevel) {
    					CCSequence seq = 
        					CCSequence.actions(
        						CCDelayTime.action(0.5f), 
        						CCCallFunc.action(this, "selAttachBullet"));
    					runAction(seq);
    				}
    			}
    		}
    	}

    	/**
    	 * Each effect is preloaded before it plays. Types other than 0 to 7, including 8, play no
    	 * sound.
    	 */
    	public void appearZombiesSound(Zombies zombi) {		
    		switch(zombi.type) {
    		case 0 : // male zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.zombie_male_brain_1);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.zombie_male_brain_1);
    			break;
    		case 1 : // female student zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.student_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.student_zombie_entrance); 
    			break;
    		case 2: // female zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.female_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.female_zombie_entrance); 
    			break;
    		case 3 : // male fat zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.fat_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fat_zombie_entrance); 
    			break;
    		case 4 :
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.general_zombie_loop_while_standing);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.general_zombie_loop_while_standing); 
    			break;    			
    		case 5 :
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.motorcycle_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.motorcycle_zombie_entrance); 
    			break;      
    		case 6 : // car zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.car_zombie_sound);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.car_zombie_sound); 
    			break;      			    			
    		case 7 : // giant zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.giant_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.giant_zombie_entrance); 
    			break; 
    		}    		    		
    	}   
	/**
	 * This table is separate from the genNum values in appearZombies. For levels 20 to 30 they
	 * differ; for example, level 20 returns 15 here but uses 7 or 8 there.
	 */
	public int largeWaveZombieCount() {		
		int genNum;	
		
		// level 31 and unknown levels fall back to 1
		switch(Global.GAME_INFO_curLevelNum) {
			case 1 : genNum = 3; break;
			case 2 : genNum = 5; break;
			case 3 : genNum = 6; break;
			case 4 : genNum = 6; break;
			case 5 : genNum = 7; break;
			case 6 : genNum = 10; break;
			case 7 : genNum = 10; break;
			case 8 : genNum = 10; break;
			case 9 : genNum = 10; break;
			case 10 : genNum = 11; break;
			case 11 : genNum = 11; break;
			case 12 : genNum = 11; break;
			case 13 : genNum = 12; break;
			case 14 : genNum = 13; break;
			case 15 : genNum = 14; break;
			case 16 : genNum = 14; break;
			case 17 : genNum = 14; break;
			case 18 : genNum = 15; break;
			case 19 : genNum = 15; break;
			case 20 : genNum = 15; break;
			case 21 : genNum = 16; break;
			case 22 : genNum = 16; break;
			case 23 : genNum = 17; break;
			case 24 : genNum = 17; break;
			case 25 : genNum = 18; break;
			case 26 : genNum = 19; break;
			case 27 : genNum = 19; break;
			case 28 : genNum = 20; break;
			case 29 : genNum = 22; break;
			case 30 : genNum = 25; break;
			default : genNum = 1; break;
		}
		
		return genNum;
	}
	
	// percent pos of large zombie wave 
	
	public float largeWavePersentPos() {		
		// The result is the share of all zombies in the large wave; for example, 3 of 20 gives
		// 0.15. When zombieAllCount is 0, float division returns Infinity rather than throwing.
		return (float)largeWaveZombieCount() / (float)zombieAllCount;				
	}
	
	// show zombie noti sound
    public void showNotiImageSound3(float dt) {    	
    	// Unscheduling first makes this scheduled callback run only once.
    	unschedule("showNotiImageSound3");
    	int soundName = R.raw.when_large_wave_of_zombies_show_up;
		// The effect plays only for a positive resource id.
		if(soundName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, soundName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, soundName);
		}    	
    }
	
    	/**
    	 * genNum is a field, so the last wave size chosen in appearZombies is kept between calls.
    	 */
    	int genNum;

    public void appearZombies() {    	    	   		
    	
		int zombieCount = arrayZombies.size();		
		
		if(isBossActive)
			return;		
    	    		
		// Spawning is gated by a timer. Each pass through the gate pushes apperTime forward by a
		// per-level interval; for example, levels 9, 12 and 15 spawn every 4 time units and level
		// 19 every 3. For a level number outside 1 to 31, apperTime is never advanced, so every
		// call after the first due time passes the gate.
		if(gameTime >= apperTime) {
			if(Global.GAME_INFO_curLevelNum<= 15)
			{
				if (Global.GAME_INFO_curLevelNum==9 ||
					Global.GAME_INFO_curLevelNum==12 ||
					Global.GAME_INFO_curLevelNum==15)
					apperTime +=4;
				else
					apperTime += 7;							
			}						
			else if(Global.GAME_INFO_curLevelNum>=16
					&& Global.GAME_INFO_curLevelNum<=20)
			{
				if(Global.GAME_INFO_curLevelNum==19)
					apperTime +=3;
				else
					apperTime += 6;
			}
			else if(Global.GAME_INFO_curLevelNum>=21
					&& Global.GAME_INFO_curLevelNum<=25)
			{
				apperTime += 5;
			}
			else if(Global.GAME_INFO_curLevelNum>=26
					&& Global.GAME_INFO_curLevelNum<=31)
			{
				apperTime += 4;
			}						
		} else {			
			
			return;					
		}							
		
		boolean isLargeWave = false;
		genNum = 1;
		
		switch(Global.GAME_INFO_curLevelNum) {
		
						
		// On levels 1 to 19, a large wave fires only when the remaining pool equals genNum, so the
		// last genNum zombies arrive together.
		case 1 : genNum = 3; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 2 : genNum = 5; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 3 : genNum = 6; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 4 : genNum = 6; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 5 : genNum = 7; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 6 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		case 7 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		case 8 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		case 9 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 10 : genNum = 11; if(genNum == zombieCount) isLargeWave = true;; break;
		case 11 : genNum = 11; if(genNum == zombieCount) isLargeWave = true;; break;
		case 12 : genNum = 11; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 13 : genNum = 12; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 14 : genNum = 13; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 15 : genNum = 14; if(genNum == zombieCount) isLargeWave = true;; break;
		case 16 : genNum = 14; if(genNum == zombieCount) isLargeWave = true;; break;
		case 17 : genNum = 14; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 18 : genNum = 15; if(genNum == zombieCount) isLargeWave = true;; break;
		case 19 : genNum = 15; if(genNum == zombieCount) isLargeWave = true;; break;
		// On levels 20 to 30, the first wave fires only while the pool still holds its full
		// starting count (30, 35 or 40). Until then genNum stays 1 and no large wave happens.
		// After the first wave, a second large wave fires when exactly genNum zombies remain.
		case 20 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 7; 
						isFirstWave = false;
						isLargeWave = true;
						}
					} else {
						genNum = 8; if(genNum == zombieCount) isLargeWave = true;
					}
					break;
		
		case 21 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 8; if(genNum == zombieCount) isLargeWave = true;
					}
					break;
		case 22 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 8; if(genNum == zombieCount) isLargeWave = true;
				} break;
		case 23 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
						} 
					} else {
					genNum = 9; if(genNum == zombieCount) isLargeWave = true;
				}break;
		
		case 24 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
						genNum = 9; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 25 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 9; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 9; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 26 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 9; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 10; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 27 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 9; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 10; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 28 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 10; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 10; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 29 : 	if (isFirstWave) {
						if(zombieCount==40) {
						genNum = 11; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 11; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 30 : 	if (isFirstWave) {
						if(zombieCount==40) {
							genNum = 12; 
							isFirstWave = false;
							isLargeWave = true;
						}
					} else {
						genNum = 13; if(genNum == zombieCount) isLargeWave = true;
					}
					break;						
		
		// Level 31 shifts gameTime and apperTime back by the same 30, which keeps the spawn gap
		// intact. It forces a wave of 5 every time gameTime passes 30, and it never empties
		// arrayZombies.
		case 31 :   if(gameTime > 30) { 
						gameTime -= 30;
						apperTime -= 30;
						isLargeWave = true;
						genNum = 5; 
					}
		break;
		}				
		
		if(isLargeWave) {
			if(zombieCount <= 0)
				return;
			
			if(genNum <= arrayZombies.size()) {
	    		Game parentLayer = (Game) getParent();
	    		parentLayer.schedule("showNotiImage3", 2.0f);
				
				for(int i = 0; i < genNum; i++) {				
					
					// zombieCount is reread after each removal, so the index always stays inside
					// the shrinking list. On level 31 nothing is removed, so the same entry can
					// spawn more than once.
					int rand =  ( (int)(Math.random() * 1000000)) % zombieCount;
					ZombieData zombiData = arrayZombies.get(rand);		
					
					// A boss entry skipped here still uses up one of the genNum slots, so the wave
					// comes out smaller.
					if(zombiData.type == 8 && isBossActive)
						continue;
					
					Zombies zombie = Zombies.initWithType(zombiData.type);
					zombie.setPosition(zombiData.pos);				
					zombie.setScale(zombiData.scl);								
					
					updateZombieHpForCraneLevel(zombie);
					
					addChild(zombie, zombiData.zOrder);			
					appearZombiesSound(zombie);
					arrayActiveZombies.add(zombie);		
					
					if(Global.GAME_INFO_curLevelNum != 31)
						arrayZombies.remove(zombiData);
					zombieCount = arrayZombies.size(); 
				}
			}
			
			if(arrayZombies.size() == 0) {
				isZombieLoadingEnded = true;
			}
		}
		else {
		// show the notice before the first zombie appears
		if (arrayZombies.size()+arrayBossZombies.size()==zombieAllCount)					
		{
			if(Global.GAME_INFO_curLevelNum!=31) {				
				Game parentLayer = (Game) getParent();				
				parentLayer.showNotiImage(1);				
			}		
		}
		
		
		
		if(!isBossPossible) {
			// Returning here also skips the loading-ended flag and the head counter update at the
			// end of the method.
			if(zombieCount <= 0)
				return;
						
			// Math.random() * 10 yields 0 to 9, so only the first ten pool entries can be picked.
			int rand =  ( (int)(Math.random() * 10)) % zombieCount;
			ZombieData zombiData = arrayZombies.get(rand);
			Zombies zombie = Zombies.initWithType(zombiData.type);
			zombie.setPosition(zombiData.pos);				
			zombie.setScale(zombiData.scl);		
			
			updateZombieHpForCraneLevel(zombie);
									
			addChild(zombie, zombiData.zOrder);		
			
			appearZombiesSound(zombie);
			
			arrayActiveZombies.add(zombie);					
			if(Global.GAME_INFO_curLevelNum != 31)	
				arrayZombies.remove(zombiData);
			zombieCount = arrayZombies.size();
			
		} else {
			if(arrayBossZombies.size() <= 0)
				return;
			
			// Bosses spawn strictly in list order. Once a type 8 spawns, isBossActive makes
			// appearZombies return at its first check.
			ZombieData zombiData = arrayBossZombies.get(0);
			
			if(zombiData.type == 8 && isBossActive)
				return;
			
			Zombies zombie = Zombies.initWithType(zombiData.type);
			if(zombie.type == 8) {
				isBossActive = true;
			}
			
			zombie.setPosition(zombiData.pos);				
			zombie.setScale(zombiData.scl);
			
			updateZombieHpForCraneLevel(zombie);
			
			addChild(zombie, zombiData.zOrder);		
			
			appearZombiesSound(zombie);
			
			arrayActiveZombies.add(zombie);					
			arrayBossZombies.remove(zombiData);
			zombieCount = arrayZombies.size();				
		}		
		
		if(arrayZombies.size() == 0) {
				isZombieLoadingEnded = true;
			}
		}
    	// This runs on every call that gets past the timer and does not hit one of the early
    	// returns.
    	updateZombieHead(arrayZombies.size());
	}
    
    /**
     * isFirstWave is cleared by the first large wave of levels 20 to 30.
     */
    boolean isFirstWave;
  
    public void releaseBackSound(){
    	
    }    
    
	public void levelSuccess() {
		// The game is paused before the success screen is shown.
		gamePause();
		Game parentLayer = (Game) getParent();
		parentLayer.showSuccess();
	}	
    
    boolean isZombieLoadingEnded;
    boolean isCraneLevel;
        
    float gameTime;
    float apperTime;              
    
    }
    
	CCMenuItem btRock;
	
	CCMenuItem btRocks;
	
	CCMenuItem btBomb;
	
	CCMenuItem btBombs;
	
	CCMenuItem btMine;
	
	CCMenuItem btFreez;
	
	CCMenuItem btRoll;
	
	CCMenuItem btNuke;

}
