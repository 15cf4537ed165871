/*
 * A cocos2d node for one enemy, which draws itself on every frame. On each draw it builds a
 * temporary sprite from an image path chosen by its type, state and frame counter, draws it, and
 * then discards the sprite and its texture. The constructor sets stats for each type and the
 * starting state. setState resets the counters and picks the frame timing and sounds; visit sends
 * each state to its own draw routine. The draw routines only read timers that zombieVisitTime
 * advances, so that method must be fed elapsed time each tick. Several states cast the parent to
 * Game.Play to show kill images, apply fence damage, hit the wall and launch boss fireballs.
 */
package com.quavitor;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Zombies extends CCNode {

	// zombie states
	static final int ZB_STATE_APPEA = -1;
	static final int ZB_STATE_walk = 0;       //前进
	static final int ZB_STATE_fire = 1;       //攻击
	static final int ZB_STATE_die = 2;
	static final int ZB_STATE_crane_die = 3;  //吊车
	static final int ZB_STATE_fire_mine_ready_die = 4;  //地雷 - 倒地
	static final int ZB_STATE_fire_mine_ready_hp = 5;      //地雷按体力
	static final int ZB_STATE_fire_die = 6;
	static final int ZB_STATE_ice = 7;	     // ice
	static final int ZB_STATE_hp = 8;         // change hp
	static final int ZB_STATE_die_end = 9;    // die end
	static final int ZB_STATE_none = 10;       // none
	static final int ZB_STATE_fire_head_appear = 11;
	static final int ZB_STATE_fire_attack_ready = 12;
	static final int ZB_STATE_fire_back_ready = 13;
	static final int ZB_STATE_fire_head_disappear = 14;
	static final int ZB_STATE_fire_delay = 15;

	// zombie types
	static final int ZT_male = 0;    //maleZombie
	static final int ZT_student = 1; //studentZombie
	static final int ZT_hot = 2;
	static final int ZT_fat = 3;     //Fat Zombie
	static final int ZT_zeneral = 4; //zeneralZombie
	static final int ZT_wild = 5;	//wildZombie
	static final int ZT_car = 6;	     //Burning car Zombie
	static final int ZT_huge = 7;     //Huge Zombie
	static final int ZT_boss = 8;

	/**
	 * Fixed in the constructor to one of the ZT_ constants; every per-type switch below keys on
	 * it.
	 */
	int type;
	int levelNumber;
	float speed;
    /**
     * Passed unchanged to the parent layer's selCalcHudFence whenever an attack lands.
     */
    int damage;
    int hp;
	/**
	 * Seconds since the last body frame step. It is increased by zombieVisitTime and zeroed by
	 * setState and by each draw routine when it reaches frameUpdateTime.
	 */
	float timeCalc;
	/**
	 * Seconds spent in the mine wait or ice states. It always accumulates, but setState zeroes it
	 * only on entering the two mine states or ice.
	 */
	float timeMineDelay;
	/**
	 * Seconds since the last boss head step, compared against frameHeadUpdateTime in fireVisit.
	 */
	float timeHeadCalc;
	/**
	 * Seconds each body frame is shown. It is set per type by the setFrameUpdateTime_ helpers, and
	 * each draw routine uses it as its step threshold.
	 */
	float frameUpdateTime;
	float frameHeadUpdateTime;
	int frameNumber;
	/**
	 * Boss head frame, kept in 0..9 while the head rises and 10 down to 1 while it sinks.
	 */
	int headFrameNumber;
	/**
	 * Index 0..3 into headPos and fireballPos, chosen at random by bossFireStart.
	 */
	int headNumber; 
	/**
	 * Set by walk setup for the wild, car and huge types to the raw id of the walk sound just
	 * played.
	 */
	int playSoundId;
	boolean isRollingActive;
	/**
	 * Set by hpAnimate on the boss. fireVisit then draws the damage body image until the body
	 * frame counter wraps past 6.
	 */
	boolean isBossHit;
	// boss
	float[][] headPos = {{-63,135},{4,96},{53,1},{146,-37}};
	/**
	 * Fireball spawn offsets per headNumber, converted the same way and passed to selBossFireBall.
	 */
	float[][] fireballPos = {{-140,102},{-50,80},{2,-22},{82,-56}};
	
	/**
	 * Holds one of the ZB_STATE_ constants. Change it through setState so the frame counters and
	 * timers are reset together.
	 */
	int state;
	CCSprite spZombie,spFire,spCraneDie;
	
    /**
     * Drops the sprite's texture from the shared cache and detaches it. Because every draw routine
     * creates its sprite from a file, the next draw of the same image has to load it again.
     */
    public void removeSprite(CCSprite sp)
    {
		CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
		sp.removeFromParentAndCleanup(true);   	
    }    
    
	/**
	 * Protected, so instances come from initWithType. The anchor x is 0 for every type except the
	 * boss, so the node position is the figure's left edge, with a small y fraction per type. An
	 * unknown type skips setState, leaving state at its default 0, which is walk, with
	 * frameUpdateTime 0.
	 */
	protected Zombies(int setType){
        

		type = setType;
		isBossHit = false;
		
		// Each case ends in setState. The walk sounds for the wild, car and huge types, and the
		// boss appear sound, therefore play as soon as the object is built.
		switch(setType){
		case ZT_male:
			
			setAnchorPoint(CGPoint.ccp(0f,0.1f));
			speed = 3;
			levelNumber = 1;
			damage = 3;
			hp = 2;
			setState(ZB_STATE_walk);
			break;
		case ZT_student:
			
			setAnchorPoint(CGPoint.ccp(0f,0.13f));
			speed = 7;
			levelNumber = 3;
			damage = 3;
			hp = 1;
			setState(ZB_STATE_walk);
			break;
		case ZT_hot:
		
			setAnchorPoint(CGPoint.ccp(0f,0.072f));
			speed = 4;
			levelNumber = 5;
			damage = 3;
			hp = 2;
			setState(ZB_STATE_walk);
			break;
		case ZT_fat:

			setAnchorPoint(CGPoint.ccp(0f,0.042f));
			speed = 2;
			levelNumber = 7;
			damage = 6;
			hp = 6;
			setState(ZB_STATE_walk);
			break;
		case ZT_zeneral:
			setAnchorPoint(CGPoint.ccp(0f,0.083f));
			speed = 2;
			levelNumber = 10;
			damage = 3;
			hp = 8;
			setState(ZB_STATE_walk);
			break;
		case ZT_wild:

			setAnchorPoint(CGPoint.ccp(0f,0.077f));
			speed = 20;
			levelNumber = 13;
			damage = 20;
			hp = 3;
			setState(ZB_STATE_walk);
			break;
		case ZT_car:

			setAnchorPoint(CGPoint.ccp(0f,0.15f));
			speed = 4.5f;
			levelNumber = 15;
			damage = 10;
			hp = 8;
			setState(ZB_STATE_walk);
			break;
		case ZT_huge:

			setAnchorPoint(CGPoint.ccp(0f,0.082f));
			speed = 4;
			levelNumber = 20;
			damage = 20;
			hp = 10;
			setState(ZB_STATE_walk);
			break;

		// The boss is anchored at its centre, does not move, and starts in the appear state rather
		// than walk.
		case ZT_boss:

			setAnchorPoint(CGPoint.ccp(0.5f,0.5f));
			speed = 0;
			levelNumber = 20;
			damage = 15;
			hp = 80;
			setState(ZB_STATE_APPEA);
			break;
		
		default:
			break;
	}
	   
}

	public static Zombies initWithType(int setType){
		return new Zombies(setType);
	}
	
	/**
	 * Every call, even to the current state, restarts the body animation and both the body and
	 * head timers. headFrameNumber and timeMineDelay are reset only by the branches that use them.
	 */
	public void setState(int setState){
		frameNumber=0;
		timeCalc = 0;
		timeHeadCalc = 0;
		state = setState;
		switch (state) {
		case ZB_STATE_APPEA:     //boss
			setFrameUpdateTime_appear();
			break;
		case ZB_STATE_walk:
			setFrameUpdateTime_walk();
			break;
		case ZB_STATE_fire:
		// All six fire states share the body timing for the type. The inner switch only sets how
		// long each boss head step lasts.
		case ZB_STATE_fire_head_appear:
		case ZB_STATE_fire_attack_ready:
		case ZB_STATE_fire_back_ready:
		case ZB_STATE_fire_head_disappear:
		case ZB_STATE_fire_delay:
			headFrameNumber = 0;
			setFrameUpdateTime_fire();
			switch (state) {
			case ZB_STATE_fire_head_appear:
				frameHeadUpdateTime = 0.1f;
				break;
			case ZB_STATE_fire_attack_ready:
				frameHeadUpdateTime = 2f;
				break;
			case ZB_STATE_fire_back_ready:
				frameHeadUpdateTime = 2f;
				break;
			case ZB_STATE_fire_head_disappear:
				// The head starts at frame 10 so it can count down through images 10..1. The body
				// frame 10 exceeds the boss wrap limit of 6, so the next fireVisit resets it to 0
				// and clears isBossHit.
				frameNumber = 10;
				headFrameNumber = 10;
				frameHeadUpdateTime = 0.2f;
				break;
			case ZB_STATE_fire_delay:
				frameHeadUpdateTime = 3f;
				break;
			default:
				break;
			}
			break;
		case ZB_STATE_die:
		case ZB_STATE_fire_die:
		{
			// Requires the parent to be a Game.Play. Any other parent makes the cast throw, and no
			// parent makes the call throw a NullPointerException.
			Game.Play parentLayer = (Game.Play) getParent();
			// Math.random()*10 is in [0,10), and %5 folds it to [0,5), so the image index is 0..4.
			// For example 7.3 % 5 = 2.3, which becomes 2.
			parentLayer.showRndKillImage((int) (Math.random()*10%5));
			setFrameUpdateTime_die();
		}
			break;
		// The crane death also shows a kill image. setFrameUpdateTime_crane_die has no boss case,
		// so a boss would keep its previous frame time.
		case ZB_STATE_crane_die:
		{
			Game.Play parentLayer = (Game.Play) getParent();
			parentLayer.showRndKillImage((int) (Math.random()*10%5));
			setFrameUpdateTime_crane_die();
		}
			break;
		// No timing change here, so visit keeps drawing the walk cycle from frame 0 at the type's
		// current frame time until the one-second wait ends.
		case ZB_STATE_fire_mine_ready_die:
		case ZB_STATE_fire_mine_ready_hp:
			timeMineDelay = 0f;
			break;
		// Ice reuses timeMineDelay as its 8-second timer and sets a 0.2 s frame time for every
		// non-boss type.
		case ZB_STATE_ice:
			timeMineDelay = 0f;
			setFrameUpdateTime_ice();
			break;
		case ZB_STATE_hp:
			setFrameUpdateTime_hp();
			break;
		// visit has no case for these two states, so a node in either draws nothing.
		case ZB_STATE_die_end:
			break;
		case ZB_STATE_none:
			break;

		default:
			break;
		}
	}

	/**
	 * Sets the seconds per death frame and plays the death sound for the type. For the boss, the 2
	 * s value doubles as the length of the fade-out in dieVisit.
	 */
	private void setFrameUpdateTime_die(){
		switch (type) {
		case ZT_male:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.male_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.male_zombie_dead);
			break;
		case ZT_student:
			frameUpdateTime = 0.2f;
            SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.student_zombie_dead);		
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.student_zombie_dead);	    	
	    	break;
		case ZT_hot:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.female_zombie_voice);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.female_zombie_voice);
			break;
		case ZT_fat:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.fat_zombie_dying);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fat_zombie_dying);
			break;
		case ZT_zeneral:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.general_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.general_zombie_dead);
			break;
		case ZT_wild:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.motorcycle_zombie_attaking_and_dying);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.motorcycle_zombie_attaking_and_dying);			
			break;
		case ZT_car:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.explosion);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.explosion);
			break;
		case ZT_huge:
			frameUpdateTime = 0.2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.giant_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.giant_zombie_dead);			
			break;
		case ZT_boss:
			frameUpdateTime = 2f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.boss_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.boss_zombie_dead);			
			break;
			
		default:
			break;
		}
	}

	/**
	 * One second is how long craneDieVisit shows the squashed image before ending the zombie.
	 */
	private void setFrameUpdateTime_crane_die(){
		switch (type) {
		case ZT_male:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.male_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.male_zombie_dead);
			break;
		case ZT_student:
			frameUpdateTime = 1.0f;
            SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.student_zombie_dead);		
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.student_zombie_dead);	    	
	    	break;
		case ZT_hot:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.female_zombie_voice);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.female_zombie_voice);
			break;
		case ZT_fat:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.fat_zombie_dying);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fat_zombie_dying);
			break;
		case ZT_zeneral:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.general_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.general_zombie_dead);
			break;
		case ZT_wild:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.motorcycle_zombie_attaking_and_dying);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.motorcycle_zombie_attaking_and_dying);			
			break;
		case ZT_car:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.explosion);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.explosion);
			break;
		case ZT_huge:
			frameUpdateTime = 1.0f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.giant_zombie_dead);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.giant_zombie_dead);			
			break;
			
		default:
			break;
		}
	}

	private void setFrameUpdateTime_ice(){
		switch (type) {
		case ZT_male:
			frameUpdateTime = 0.2f;
			break;
		case ZT_student:
			frameUpdateTime = 0.2f;
	    	break;
		case ZT_hot:
			frameUpdateTime = 0.2f;
			break;
		case ZT_fat:
			frameUpdateTime = 0.2f;
			break;
		case ZT_zeneral:
			frameUpdateTime = 0.2f;
			break;
		case ZT_wild:
			frameUpdateTime = 0.2f;
			break;
		case ZT_car:
			frameUpdateTime = 0.2f;
			break;
		case ZT_huge:
			frameUpdateTime = 0.2f;
			break;
			
		default:
			break;
		}
	}

	/**
	 * The wild type gets 0 here, but hpVisit returns before drawing for that type. The car's 1.0 s
	 * is how long its single hit image stays before it walks again.
	 */
	private void setFrameUpdateTime_hp(){
		switch (type) {
		case ZT_male:
			frameUpdateTime = 0.2f;
			break;
		case ZT_student:
			frameUpdateTime = 0.2f;
	    	break;
		case ZT_hot:
			frameUpdateTime = 0.2f;
			break;
		case ZT_fat:
			frameUpdateTime = 0.2f;
			break;
		case ZT_zeneral:
			frameUpdateTime = 0.2f;
			break;
		case ZT_wild:
			frameUpdateTime = 0.0f;
			break;
		case ZT_car:
			frameUpdateTime = 1.0f;
			break;
		case ZT_huge:
			frameUpdateTime = 0.2f;
			break;
		case ZT_boss:
			frameUpdateTime = 0.2f;
			break;
			
		default:
			break;
		}
	}
	
	private void setFrameUpdateTime_fire(){
		switch (type) {
		case ZT_male:
			frameUpdateTime = 0.2f;
			break;
		case ZT_student:
			frameUpdateTime = 0.2f;
	    	break;
		case ZT_hot:
			frameUpdateTime = 0.2f;
			break;
		case ZT_fat:
			frameUpdateTime = 0.2f;
			break;
		case ZT_zeneral:
			frameUpdateTime = 0.2f;
			break;
		case ZT_wild:
			frameUpdateTime = 0.1f;
			break;
		case ZT_car:
			frameUpdateTime = 0.1f;
			break;
		case ZT_huge:
			frameUpdateTime = 0.2f;
			break;
		case ZT_boss:
			frameUpdateTime = 0.15f;
			break;
			
		default:
			break;
		}
	}

	/**
	 * Besides the walk frame time, the wild, car and huge types play their walk sound once on
	 * entering walk and record its id in playSoundId.
	 */
	private void setFrameUpdateTime_walk(){
		switch (type) {
		case ZT_male:
			frameUpdateTime = 0.22f;
			break;
		case ZT_student:
			frameUpdateTime = 0.1f;
	    	break;
		case ZT_hot:
			frameUpdateTime = 0.22f;
			break;
		case ZT_fat:
			frameUpdateTime = 0.3f;
			break;
		case ZT_zeneral:
			frameUpdateTime = 0.3f;
			break;
		case ZT_wild:
			frameUpdateTime = 0.15f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.motorcycle_zombie_voice);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.motorcycle_zombie_voice);
	    	playSoundId = R.raw.motorcycle_zombie_voice;
			break;
		case ZT_car:
			frameUpdateTime = 0.15f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.car_zombie_sound);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.car_zombie_sound);
	    	playSoundId = R.raw.car_zombie_sound;
			break;
		case ZT_huge:
			frameUpdateTime = 0.3f;
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.giant_zombie_walking);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.giant_zombie_walking);
	    	playSoundId = R.raw.giant_zombie_walking;
			break;
		case ZT_boss:
			frameUpdateTime = 0.2f;
			break;
		default:
			break;
		}
	}

	/**
	 * The 1 s set here is the length of the boss fade-in in appearVisit.
	 */
	private void setFrameUpdateTime_appear(){
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.boss_appear);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.boss_appear);	
 		frameUpdateTime = 1f;
	}
	
	/**
	 * super.visit runs first, so the sprite drawn by the state routine is rendered after the
	 * node's own children.
	 */
	@Override
	public void visit(GL10 gl) {
	    super.visit(gl);
		// Draw zombies 
		switch (state) {
		case ZB_STATE_APPEA:
		   appearVisit(gl);
	       break;
		case ZB_STATE_walk:
		   walkVisit(gl);
			break;
		case ZB_STATE_fire:
		case ZB_STATE_fire_head_appear:
		case ZB_STATE_fire_attack_ready:
		case ZB_STATE_fire_back_ready:
		case ZB_STATE_fire_head_disappear:
		case ZB_STATE_fire_delay:
			fireVisit(gl);
			break;
		case ZB_STATE_die:
			dieVisit(gl);
			break;
		case ZB_STATE_crane_die:
			craneDieVisit(gl);
			break;
		case ZB_STATE_fire_mine_ready_die:
			// setState(ZB_STATE_fire_die) does not touch timeMineDelay, so it is zeroed explicitly
			// after the switch.
			if(timeMineDelay<1){  //allow 1 seconds when zombie walk over mine
				walkVisit(gl);		
			}
			else {
				setState(ZB_STATE_fire_die);
                timeMineDelay = 0f;				
			}
			break;
		// The same one-second mine wait as above, but it ends in the hit flinch instead of a fiery
		// death.
		case ZB_STATE_fire_mine_ready_hp:
			if(timeMineDelay<1){  //allow 1 seconds when zombie walk over mine
				walkVisit(gl);		
			}
			else {
				setState(ZB_STATE_hp);
				timeMineDelay = 0f;				
			}
			break;
		case ZB_STATE_fire_die:
			fire_dieVisit(gl);
			break;
		case ZB_STATE_ice:
			// The walk images keep playing at the 0.2 s ice timing. Returning through
			// setState(walk) restores the type's normal walk timing.
			if(timeMineDelay<8){  // 8 seconds for ice time
				walkVisit(gl);		
			}
			else {
				setState(ZB_STATE_walk);				
			}
			break;
		case ZB_STATE_hp:
			hpVisit(gl);
			break;
		}
	
	}
	
	/**
	 * Fades the boss in by setting its opacity from the elapsed share of frameUpdateTime. For
	 * example, 0.5 s into the 1 s appear gives 0.5*255, which is 127. Once the full second has
	 * passed, the first head attack starts.
	 */
	public void appearVisit(GL10 gl){
		String filename = "";
		switch (type) {
		case ZT_boss:  //用body01来显示首次出现
			filename = "Zombie/Large Zombie boss/Body Animation/body01.png";
			break;

		default:
			break;
		}

		spZombie = CCSprite.sprite(filename);
		spZombie.setScale(getScale());
		spZombie.setPosition(getPosition());
		spZombie.setVertexZ(getZOrder());
		spZombie.setAnchorPoint(getAnchorPoint());
		spZombie.setOpacity((int)((timeCalc/frameUpdateTime)*255));
		spZombie.visit(gl);
		removeSprite(spZombie);
		
		if(timeCalc>= frameUpdateTime) {
			timeCalc=0;
			frameNumber=0;
			bossFireStart();
		}		
	}
	
    /**
     * Picks which of the four heads rises next. Entering head appear zeroes headFrameNumber and
     * the head timer.
     */
    private void bossFireStart(){
		// Same folding as the kill image index: [0,10) % 4, giving a head in 0..3.
		headNumber = (int) (Math.random()*10%4);
		setState(ZB_STATE_fire_head_appear);
    }
    
	/**
	 * Cycles frameNumber through a range set per type and maps it to an image number with a fixed
	 * offset. For example, male frames 0..5 become images 02..07. The "0%d" pattern only holds for
	 * single digits; the car reaches at most 08.
	 */
	public void walkVisit(GL10 gl){
		String filename = "";
		switch (type) {
		case ZT_male:
			if (frameNumber>5) { // 0-5 
				frameNumber=0;
			}
			int realNumber= frameNumber+2;
			  filename = String.format("Zombie/Zombie_Male/zombie malea_0%d.png",realNumber);
			break;
		case ZT_student:
			if (frameNumber>6) { // 0-6 
				frameNumber=0;
			}
			realNumber= frameNumber+2;
			  filename = String.format("Zombie/Zombie_boy/zombie boy0%d.png",realNumber);
			break;
		case ZT_hot:
			if (frameNumber>6) { // 0-6 
				frameNumber=0;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hot/zombie hot0%d.png",realNumber);
			break;
		case ZT_fat:
			if (frameNumber>3) { // 0-3 
				frameNumber=0;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hat/zombie hata_0%d.png",realNumber);
			break;
		case ZT_zeneral:
			if (frameNumber>3) { // 0-3 
				frameNumber=0;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_general/zombie ganerala_0%d.png",realNumber);
			break;
		case ZT_wild:
			if (frameNumber>4) { // 0-4 
				frameNumber=0;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_moto/zombie moto0%d.png",realNumber);
			break;
		case ZT_car:
			if (frameNumber>7) { // 0-7 
				frameNumber=0;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_car/zombie car0%d.png",realNumber);
			break;
		case ZT_huge:
			if (frameNumber>3) { // 0-3 
				frameNumber=0;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Huge/zombie huge0%d.png",realNumber);
			break;
		case ZT_boss:
			if (frameNumber>6) { // 0-6 
				frameNumber=0;
			}
			filename = "Zombie/Large Zombie boss/Body Animation/body01.png";
			break;

		default:
			break;
		}

		spZombie = CCSprite.sprite(filename);
		spZombie.setScale(getScale());
		spZombie.setPosition(getPosition());
		spZombie.setVertexZ(getZOrder());
		spZombie.setAnchorPoint(getAnchorPoint());
		spZombie.setVisible(getVisible());
		spZombie.visit(gl);
		removeSprite(spZombie);
		
		// The counter is incremented after the wrap check, so it can briefly be one past the
		// range; the next call wraps it. Zeroing timeCalc rather than subtracting drops any time
		// beyond the threshold.
		if(timeCalc>= frameUpdateTime) {
			timeCalc=0;
			frameNumber++;
		}		
	}
	
	/**
	 * Plays the hit flinch forward and then back, holding the peak frame 0.5 s longer before
	 * returning to walk. For the male type, with mod 3, frames 0..3 show images 1..4. Frames 4, 5
	 * and 6 compute 6-(f-1) as 3, 2 and 1, showing images 4, 3 and 2. Frame 7 shows image 1 and
	 * ends, so the full sequence is 1,2,3,4,4,3,2,1.
	 */
	public void hpVisit(GL10 gl){
		 String filename = ""; 
		 float timeDelay = 0;
		 int rfn = frameNumber;
		 int realNumber= 0;
		 boolean isEnd=false;
		 int mod;
			switch (type) {
            case ZT_male:
            	mod = 3;  // 4-1
            	if (frameNumber==mod) {
                    timeDelay = 0.5f;
				}
            	if (frameNumber>mod) {
                    rfn = (2*mod)-(frameNumber-1);
				}
            	if (frameNumber==(mod+4)) {
                    isEnd=true;
                    rfn = 0;
				}
				realNumber= rfn+1;
				 filename = String.format("Zombie/Zombie_Male/zombie malec_0%d.png",realNumber);
				break;
            case ZT_student:
            	mod = 3;  // 4-1
            	if (frameNumber==mod) {
                    timeDelay = 0.5f;
				}
            	if (frameNumber>mod) {
                    rfn = (2*mod)-(frameNumber-1);
				}
            	if (frameNumber==(mod+4)) {
                    isEnd=true;
                    rfn = 0;
				}
				realNumber= rfn+1;
				filename = String.format("Zombie/Zombie_boy/zombie boyc_0%d.png",realNumber);
				break;
			case ZT_hot:
				mod = 3;  // 4-1
            	if (frameNumber==mod) {
                    timeDelay = 0.5f;
				}
            	if (frameNumber>mod) {
                    rfn = (2*mod)-(frameNumber-1);
				}
            	if (frameNumber==(mod+4)) {
                    isEnd=true;
                    rfn = 0;
				}
				realNumber= rfn+1;
				filename = String.format("Zombie/Zombie_Hot/zombie hotc_0%d.png",realNumber);
				break;
			case ZT_fat:
				mod = 3;  // 4-1
            	if (frameNumber==mod) {
                    timeDelay = 0.5f;
				}
            	if (frameNumber>mod) {
                    rfn = (2*mod)-(frameNumber-1);
				}
            	if (frameNumber==(mod+4)) {
                    isEnd=true;
                    rfn = 0;
				}
				realNumber= rfn+1;
				filename = String.format("Zombie/Zombie_Hat/zombie hatc_0%d.png",realNumber);
				break;
			// With mod 1 the sequence is images 1,2,2,1. Frame 2 gives 2-(2-1)=1, which is image
			// 2, and frame 3 ends the flinch.
			case ZT_zeneral:
				mod = 1;  // 2-1
            	if (frameNumber==mod) {
                    timeDelay = 0.5f;
				}
            	if (frameNumber>mod) {
                    rfn = (2*mod)-(frameNumber-1);
				}
            	if (frameNumber==(mod+2)) {
                    isEnd=true;
                    rfn = 0;
				}
				realNumber= rfn+1;
				filename = String.format("Zombie/Zombie_general/zombie ganeralc_0%d.png",realNumber);
				break;
			case ZT_wild:
				return;
			// The car has no flinch frames. It shows its first walk image until frameUpdateTime
			// (1.0 s) passes and then walks again.
			case ZT_car:
				if(timeCalc>= frameUpdateTime) {
					isEnd=true;
				}
				filename = "Zombie/Zombie_car/zombie car01.png";
				break;
			// With mod 2 the sequence is images 1,2,3,3,2,1, ending when frame 5 is reached.
			case ZT_huge:
				mod = 2;  // 3-1
            	if (frameNumber==mod) {
                    timeDelay = 0.5f;
				}
            	if (frameNumber>mod) {
                    rfn = (2*mod)-(frameNumber-1);
				}
            	if (frameNumber==(mod+3)) {
                    isEnd=true;
                    rfn = 0;
				}
				realNumber= rfn+1;
				filename = String.format("Zombie/Zombie_Huge/zombie hugec_0%d.png",realNumber);
				break;

			default:
				break;
			}

			spZombie = CCSprite.sprite(filename);
			spZombie.setScale(getScale());
			spZombie.setPosition(getPosition());
			spZombie.setVertexZ(getZOrder());
			spZombie.setAnchorPoint(getAnchorPoint());
			spZombie.setVisible(getVisible());
			spZombie.visit(gl);
			removeSprite(spZombie);

			// The end flag was set before the draw, so the closing image is drawn for one call
			// before setState(walk) restarts the walk cycle.
			if(timeCalc>= frameUpdateTime+timeDelay) {
				timeCalc=0;
				frameNumber++;
			}		
			if(isEnd) {
				setState(ZB_STATE_walk); 
			}
    }

	/**
	 * Steps through the death images and ends the zombie through selPostDie. The end is detected
	 * before drawing, so the last image, for example image 4 for the male at frame 3, appears for
	 * a single draw call. The wild and car types play eight explosion frames instead.
	 */
	public void dieVisit(GL10 gl){
		String filename = "";
		boolean isEnd=false;
		switch (type) {
		case ZT_male:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			int realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Male/zombie maled_0%d.png",realNumber);
			break;
		case ZT_student:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_boy/zombie boyd_0%d.png",realNumber);
			break;
		case ZT_hot:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hot/zombie hotd_0%d.png",realNumber);
			break;
		case ZT_fat:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hat/zombie hatd_0%d.png",realNumber);
			break;
		case ZT_zeneral:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_general/zombie ganerald_0%d.png",realNumber);
			break;
		case ZT_wild:
			if (frameNumber>=7) { // 0-7 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("exp/exp (%d).png",realNumber);
			break;
		case ZT_car:
			if (frameNumber>=7) { // 0-7 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("exp/exp (%d).png",realNumber);
			break;
		case ZT_huge:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}			
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Huge/zombie huged_0%d.png",realNumber);
			break;
		case ZT_boss:
			filename = "Zombie/Large Zombie boss/Body Animation/body01.png";
			break;

		default:
			break;
		}

		spZombie = CCSprite.sprite(filename);
		spZombie.setScale(getScale());
		spZombie.setPosition(getPosition());
		spZombie.setVertexZ(getZOrder());
		spZombie.setAnchorPoint(getAnchorPoint());
		spZombie.setVisible(getVisible());
		// The boss fades out over frameUpdateTime. At 0.5 s of 2 s, the opacity is (1.5/2)*255,
		// which is 191.
		if (type == ZT_boss) {//渐出去
			spZombie.setOpacity((int)(((frameUpdateTime- timeCalc)/frameUpdateTime)*255));
		}
		// Moves the explosion image left by 260*scale minus half its scaled width, and down by
		// 50*scale. At scale 1 with a 200-wide image, that shift is (160, 50).
		if (type == ZT_wild|| type == ZT_car) {
	        	spZombie.setPosition(CGPoint.ccpSub(spZombie.getPosition(),CGPoint.ccp((260*spZombie.getScale()) - (spZombie.getContentSize().width/2*spZombie.getScale())  ,
	       				 (50)*spZombie.getScale() )));
		}
		spZombie.visit(gl);
		removeSprite(spZombie);
		
		if(timeCalc>= frameUpdateTime) {
			timeCalc=0;
			frameNumber++;
			// The boss has one death step, so when its fade time is reached it ends itself and
			// tells the parent layer the boss is gone.
			if (type == ZT_boss) {
				selPostDie();
				Game.Play parentLayer = (Game.Play)getParent();
				parentLayer.isBossActive = false;
			}
		}		
		if(isEnd){
			selPostDie();
		}
	}
	
	/**
	 * Runs the same frame scheme as dieVisit with the burnt image set, minus the boss handling.
	 * The same one-draw hold applies to the last image.
	 */
	public void fire_dieVisit(GL10 gl){
		String filename = "";
		boolean isEnd=false;
		switch (type) {
		case ZT_male:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			int realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Male/zombie malefd_0%d.png",realNumber);
			break;
		case ZT_student:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_boy/zombie boyfd_0%d.png",realNumber);
			break;
		case ZT_hot:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hot/zombie hotfd_0%d.png",realNumber);
			break;
		case ZT_fat:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hat/zombie hatfd_0%d.png",realNumber);
			break;
		case ZT_zeneral:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_general/zombie ganeralfd_0%d.png",realNumber);
			break;
		case ZT_wild:
			if (frameNumber>=7) { // 0-7 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("exp/exp (%d).png",realNumber);
			break;
		case ZT_car:
			if (frameNumber>=7) { // 0-7 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("exp/exp (%d).png",realNumber);
			break;
		case ZT_huge:
			if (frameNumber>=3) { // 0-3 
				isEnd=true;
			}
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Huge/zombie hugefd_0%d.png",realNumber);
			break;

		default:
			break;
		}

		spZombie = CCSprite.sprite(filename);
		spZombie.setScale(getScale());
		spZombie.setPosition(getPosition());
		spZombie.setVertexZ(getZOrder());
		spZombie.setAnchorPoint(getAnchorPoint());
		spZombie.setVisible(getVisible());
		if (type == ZT_wild|| type == ZT_car) {
	        	spZombie.setPosition(CGPoint.ccpSub(spZombie.getPosition(),CGPoint.ccp((260*spZombie.getScale()) - (spZombie.getContentSize().width/2*spZombie.getScale())  ,
	       				 (50)*spZombie.getScale() )));
		}
		spZombie.visit(gl);
		removeSprite(spZombie);

		if(timeCalc>= frameUpdateTime) {
			timeCalc=0;
			frameNumber++;
		}		
		if(isEnd) {
			selPostDie();
		}
	}
	
	/**
	 * Shows one static squashed image per type for frameUpdateTime (1 s for every type) and then
	 * ends the zombie.
	 */
	public void craneDieVisit(GL10 gl){
		String filename = "";
		switch (type) {
        case ZT_male:
			  filename = "Zombie/Zombie_crane/squashed_car_male.png";
			break;
        case ZT_student:
			  filename = "Zombie/Zombie_crane/squashed_car_boy.png";
			break;
		case ZT_hot:
			  filename = "Zombie/Zombie_crane/squashed_car_hot.png";
			break;
		case ZT_fat:
			  filename = "Zombie/Zombie_crane/squashed_car_hat.png";
			break;
		case ZT_zeneral:
			  filename = "Zombie/Zombie_crane/squashed_car_general.png";
			break;
		case ZT_wild:
			  filename = "Zombie/Zombie_crane/squashed_car_moto.png";
			break;
		case ZT_car:
			  filename = "Zombie/Zombie_crane/squashed_car_car.png";
			break;
		case ZT_huge:
			  filename = "Zombie/Zombie_crane/squashed_car_fuger.png";
			break;

		default:
			break;
		}

		spZombie = CCSprite.sprite(filename);
		spZombie.setScale(getScale());
		spZombie.setPosition(getPosition());
		spZombie.setVertexZ(getZOrder());
		spZombie.setAnchorPoint(getAnchorPoint());
		// Replaces the anchor set just above, so the image hangs down from the node position at
		// its top-left corner.
		spZombie.setAnchorPoint(CGPoint.ccp(0f,1.0f));
		spZombie.visit(gl);
		removeSprite(spZombie);

		if(timeCalc>= frameUpdateTime) {
			timeCalc=0;
			frameNumber++;
			selPostDie();
		}		
	}
	
	/**
	 * For regular types, plays the attack frames, holds the last one for timeDelay, then wraps and
	 * applies damage. For the male type at 0.2 s, frames 0 and 1 last 0.2 s each and frame 2 lasts
	 * 0.2+1.5 s, so each hit comes every 2.1 s. The boss instead loops its body and runs the head
	 * attack cycle.
	 */
	public void fireVisit(GL10 gl){
		String filename = "";
		String hearfilename = "";
		int endedFrame=0;
		float timeDelay=0;
		switch (type) {
		case ZT_male:
			endedFrame=2; // 0-2 
			int realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Male/zombie maleb_0%d.png",realNumber);
			  if (frameNumber==endedFrame) {
				timeDelay=1.5f;
				}			break;
		case ZT_student:
			endedFrame=2; // 0-2 
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_boy/zombie boyb_0%d.png",realNumber);
			  if (frameNumber==endedFrame) {
 				 timeDelay=1.5f;

			}			break;
		case ZT_hot:
			endedFrame=2; // 0-2 
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hot/zombie hotb_0%d.png",realNumber);
			  if (frameNumber==endedFrame) {
				 timeDelay=1.5f;

			}			break;
		case ZT_fat:
			endedFrame=2; // 0-2 
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Hat/zombie hatb_0%d.png",realNumber);
			  if (frameNumber==endedFrame) {
				 timeDelay=1.5f;

			}			break;
		case ZT_zeneral:
			endedFrame=3; // 0-3 
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_general/zombie ganeralb_0%d.png",realNumber);
			  if (frameNumber==endedFrame) {
				 timeDelay=2.5f;

			}			break;
		case ZT_wild:
			endedFrame=7; // 0-7 
			realNumber= frameNumber+1;
			  filename = String.format("exp/exp (%d).png",realNumber);
			  // Reaching the last explosion frame applies damage once. selCalcHudFence then ends
			  // these types through selPostDie, which zeroes timeCalc, so the wrap branch below
			  // does not trigger in the same call.
			  if (frameNumber>=endedFrame) {
				//static fire sound   
                selFireSound();
                selCalcHudFence();
			}
			break;
			
		case ZT_car:
			endedFrame=7; // 0-7 
			realNumber= frameNumber+1;
			  filename = String.format("exp/exp (%d).png",realNumber);
			  if (frameNumber>=endedFrame) {
				//static fire sound   
                selFireSound();
                selCalcHudFence();
			 }
			break;
		case ZT_huge:
			endedFrame=1; // 0-1 
			realNumber= frameNumber+1;
			  filename = String.format("Zombie/Zombie_Huge/zombie hugeb_0%d.png",realNumber);
			  if (frameNumber==endedFrame) {
  				 timeDelay=1.5f;

			}			break;
		// The body image is fixed and frameNumber only counts to 7 to time the end of the hit
		// flash. The head cycle runs appear in 1.0 s (10 steps of 0.1 s), hold 2 s, fire, hold 2
		// s, sink in 2.0 s (10 steps of 0.2 s), then wait 3 s, about 10 s per attack.
		case ZT_boss:
			if (frameNumber>6) { // 0-6 
				frameNumber=0;
				if(isBossHit) {
	                isBossHit = false;
	            }
			}
            if (isBossHit) {
                filename = "Zombie/Large Zombie boss/Damage Animation/body01_d.png";
            }
            else {
                filename = "Zombie/Large Zombie boss/Body Animation/body01.png";
            }
                switch (state) {
                case ZB_STATE_fire_head_appear:
                    if (timeHeadCalc >= frameHeadUpdateTime) {
                        headFrameNumber++;
                        timeHeadCalc = 0;
                    }
                    if(headFrameNumber > 9){
                        // setState zeroes headFrameNumber, so it is set back to 9 to keep showing
                        // head image 10.
                        setState(ZB_STATE_fire_attack_ready);
                        headFrameNumber = 9;
                    }

                    // headNumber and the frame are 1-based in the path, and %02d pads the frame.
                    // For example, head 2 at frame 6 gives head3_07.PNG.
                    hearfilename = String.format("Zombie/Large Zombie boss/Head/head%d_%02d.PNG",headNumber+1, headFrameNumber+1);

                    break;
                case ZB_STATE_fire_attack_ready:
                    hearfilename = String.format("Zombie/Large Zombie boss/Head/head%d_10.PNG",headNumber+1);
                    if (timeHeadCalc >= frameHeadUpdateTime) {
                    	
                        // The spawn point is the node position plus the scaled offset for the
                        // active head.
                        CGPoint deltaPos= Global.MyCCP(fireballPos[headNumber][0],fireballPos[headNumber][1]);
		                CGPoint realPos=CGPoint.ccpAdd(getPosition(), deltaPos);
                    	
                        Game.Play parentLayer= (Game.Play) getParent();
                        parentLayer.selBossFireBall(realPos,headNumber);
                        setState(ZB_STATE_fire_back_ready);
                        SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.boss_when_any_head_attack);
            	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.boss_when_any_head_attack);
                    }
                    break;
                case ZB_STATE_fire_back_ready:
                    hearfilename = String.format("Zombie/Large Zombie boss/Head/head%d_10.PNG",headNumber+1);
                    if (timeHeadCalc >= frameHeadUpdateTime) {
                        setState(ZB_STATE_fire_head_disappear);
                    }
                    break;
                case ZB_STATE_fire_head_disappear:
                    if (timeHeadCalc >= frameHeadUpdateTime) {
                        headFrameNumber--;
                        timeHeadCalc = 0;
                    }
                    if (headFrameNumber < 1) {
                        setState(ZB_STATE_fire_delay);
                        // Reset after setState, which zeroes it. This keeps the head at image 01
                        // during the delay.
                        headFrameNumber = 1;
                    }
                    hearfilename = String.format("Zombie/Large Zombie boss/Head/head%d_%02d.PNG",headNumber+1,headFrameNumber);
                    break;
                case ZB_STATE_fire_delay:
                    hearfilename = String.format("Zombie/Large Zombie boss/Head/head%d_01.PNG",headNumber+1);
                    if (timeHeadCalc >= frameHeadUpdateTime) {
                        // Starts a fresh cycle with a newly drawn head.
                        bossFireStart();
                    }
                    break;
                default:
                    break;
              }

			break;
		default:
			break;
		}
		                     
        spZombie = CCSprite.sprite(filename);
        spZombie.setScale(getScale());
        spZombie.setPosition(getPosition());
		spZombie.setVertexZ(getZOrder());
		spZombie.setAnchorPoint(getAnchorPoint());
		spZombie.setVisible(getVisible());
        
		if (type == ZT_car|| type == ZT_wild) {
	        	spZombie.setPosition(CGPoint.ccpSub(spZombie.getPosition(),CGPoint.ccp((260*spZombie.getScale()) - (spZombie.getContentSize().width/2*spZombie.getScale())  ,
	       				 (50)*spZombie.getScale() )));
		}
		spZombie.visit(gl);
		removeSprite(spZombie);

		if (type == ZT_boss) {
            if(timeCalc >= frameUpdateTime+timeDelay) {
     			timeCalc=0;
     			frameNumber++;
     		}	
            // The head is drawn after the body so it appears on top, at the node position plus the
            // scaled headPos offset.
            CCSprite spBossHead; 
    		spBossHead = CCSprite.sprite(hearfilename);
    		spBossHead.setScale(getScale());
    	    CGPoint deltaPos= Global.MyCCP(headPos[headNumber][0],headPos[headNumber][1]);
        	spBossHead.setPosition(CGPoint.ccpAdd(getPosition(), deltaPos));
    		spBossHead.setVertexZ(getZOrder());
    		spBossHead.visit(gl);
    		removeSprite(spBossHead);
		}
		else {
		if(timeCalc>= frameUpdateTime+timeDelay) {
			timeCalc=0;
			
			if(frameNumber>=endedFrame) {
				frameNumber=0;
				
				//static fire sound 
				 selFireSound();
			
				// The car and wild types already applied their damage in the switch above.
				if (type!=ZT_car && type!=ZT_wild) {
				      selCalcHudFence();
				}
				
				//few zombie need hit wall deeply
                if (type==ZT_zeneral) {
					
					Game.Play parentLayer = (Game.Play) getParent();
					parentLayer.hitZombieType = ZT_zeneral;
					parentLayer.selHitWall();
				}
			}
			else {
				frameNumber++;
			}
		}
		}

	}
	
	/**
	 * The only place the timers advance; the owner has to call it with each frame's elapsed
	 * seconds. The mine and ice timer runs in every state but only matters in the states that zero
	 * it on entry.
	 */
	public void zombieVisitTime(float dt)
	{
		timeCalc+=dt;
		timeMineDelay+=dt;
		timeHeadCalc+=dt;
	}
	
	public void selFreeRollingFlag()
	{
		isRollingActive=false;
	}
	
	/**
	 * Moves to die_end, for which visit draws nothing and no timer check runs.
	 */
	public void selPostDie()
	{
		setState(ZB_STATE_die_end);

	}
	
	/**
	 * The damage reported is the type's damage field unchanged. This is the only call to the
	 * parent that checks for null first. The wild and car types end themselves after their single
	 * hit, and the zeneral type reports nothing here.
	 */
	public void selCalcHudFence(){
        int lessDamage=damage;
        //cacl reduce hp damage
        switch (type) {
        case ZT_zeneral:
        	break;
        case ZT_wild:
        	Game.Play parentLayer3 = (Game.Play) getParent();
            if (parentLayer3 != null) {
                parentLayer3.selCalcHudFence(lessDamage);
            }
            selPostDie();
        	break;
        case ZT_car:
        	Game.Play parentLayer2 = (Game.Play) getParent();
            if (parentLayer2 != null) {
                parentLayer2.selCalcHudFence(lessDamage);
            }
            selPostDie();
        	break;
        default:
        	Game.Play parentLayer = (Game.Play) getParent();
            if (parentLayer != null) {
                parentLayer.selCalcHudFence(lessDamage);
            }
            break;
        }
	}

	/**
	 * Plays the attack sound for the type. The zeneral and boss types play none.
	 */
	public void selFireSound(){
        switch (type) {
        case ZT_male:
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.male_zombie_attacking);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.male_zombie_attacking);
        	break;
        case ZT_student:
 			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.student_attacking);
 	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.student_attacking);	    	
      	    break;
        case ZT_hot:
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.short_monster_vocal_effects_vol_1_08);		
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.short_monster_vocal_effects_vol_1_08);
        	break;
        case ZT_fat:
			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.fat_zombie_attacking);		
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fat_zombie_attacking);
        	break;
        case ZT_zeneral:
        	break;
        case ZT_wild:
 			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.motorcycle_zombie_attaking_and_dying);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.motorcycle_zombie_attaking_and_dying);	    	
        	break;
        case ZT_car:
 			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.explosion);
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.explosion);
            break;
        case ZT_huge:
 			SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.giant_zombie_attacking);		
	    	SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.giant_zombie_attacking);            
        	break;
        default:
            break;
        }
	}
	
	public void startWalking(){
	        setState(ZB_STATE_walk);		
	}

	/**
	 * Goes straight to the fiery death, skipping the one-second mine wait.
	 */
	public void dieFireAnimate(){
		   	setState(ZB_STATE_fire_die);		
	}
	
	/**
	 * For the boss, a hit only turns on the damage image and leaves the attack cycle running. Any
	 * other type restarts the hit flinch from frame 0, cutting off whatever state it was in,
	 * including an attack.
	 */
	public void hpAnimate(){
		if (type==ZT_boss) {
			if (!isBossHit) {
				isBossHit = true;
			}
		}
        else {
		     setState(ZB_STATE_hp);	
        }
	}

	/**
	 * Uses the same boxes as effectRect but only the lower half of each height. For a male at
	 * scale 1, the box is at (x+100, y+11), 50 wide and 89 high. The boss has no case, so null is
	 * returned for it.
	 */
	public CGRect effectRectInCrane(){
		CGRect rt = null;
		
		CGPoint pt =getPosition();
		CGSize sz = getContentSize();
		sz.width=sz.width*getScale();
		sz.height=sz.height*getScale();
		
		switch (type) {
		case ZT_male:
			rt = CGRect.make(pt.x+100*getScale(), pt.y+11*getScale(), 50*getScale(), (178*getScale())/2);
			break;
		case ZT_student:
			rt = CGRect.make(pt.x+35*getScale(), pt.y+3*getScale(), 40*getScale(), (103*getScale())/2 );
			break;
		case ZT_hot:
			rt = CGRect.make(pt.x+(70*getScale()), pt.y+(5*getScale()), 57*getScale(), (180*getScale())/2);
			break;
		case ZT_fat:
			rt = CGRect.make(pt.x+100*getScale(), pt.y+(10*getScale()), 106*getScale(),(225*getScale())/2 );
			break;
		case ZT_zeneral:
			rt = CGRect.make(pt.x+(70*getScale()), pt.y+(5*getScale()), 81*getScale(), (218*getScale())/2);
			break;
		case ZT_wild:
			rt = CGRect.make(pt.x+(0*getScale()), pt.y+(0*getScale()), 171*getScale(),(158*getScale())/2 );
			break;
		case ZT_car:
			rt = CGRect.make(pt.x+(0*getScale()), pt.y+(10*getScale()), 222*getScale(), (154*getScale())/2);
			break;
		case ZT_huge:
			rt = CGRect.make(pt.x+(80*getScale()), pt.y+(10*getScale()), 216*getScale(), (337*getScale())/2);
			break;

		default:
			break;
		}
		
		return rt;

	}
	
	/**
	 * Returns the hit box in parent coordinates from the node position, with per-type offsets and
	 * sizes multiplied by the current scale. For a male at scale 0.8, the box is at (x+80, y+8.8),
	 * 40 by 142.4. The boss box starts left of and below the position because the boss is anchored
	 * at its centre.
	 */
	public CGRect effectRect()
	{
		CGRect rt = null;
		
		CGPoint pt =getPosition();
		CGSize sz = getContentSize();
		sz.width=sz.width*getScale();
		sz.height=sz.height*getScale();
		
		switch (type) {
		case ZT_male:
			rt = CGRect.make(pt.x+100*getScale(), pt.y+(11*getScale()), 50*getScale(), 178*getScale());
			break;
		case ZT_student:
			rt = CGRect.make(pt.x+35*getScale(), pt.y+(3*getScale()), 40*getScale(), 103*getScale() );
			break;
		case ZT_hot:
			rt = CGRect.make(pt.x+(70*getScale()), pt.y+(5*getScale()), 57*getScale(), 180*getScale());
			break;
		case ZT_fat:
			rt = CGRect.make(pt.x+100*getScale(), pt.y+(10*getScale()), 106*getScale(),225*getScale() );
			break;
		case ZT_zeneral:
			rt = CGRect.make(pt.x+(70*getScale()), pt.y+(5*getScale()), 81*getScale(), 218*getScale());
			break;
		case ZT_wild:
			rt = CGRect.make(pt.x+(0*getScale()), pt.y+(0*getScale()), 171*getScale(),158*getScale() );
			break;
		case ZT_car:
			rt = CGRect.make(pt.x+(0*getScale()), pt.y+(10*getScale()), 222*getScale(), 154*getScale());
			break;
		case ZT_huge:
			rt = CGRect.make(pt.x+(80*getScale()), pt.y+(10*getScale()), 216*getScale(), 337*getScale());
			break;
		case ZT_boss:
			rt = CGRect.make(pt.x-(50*getScale()), pt.y-(230*getScale()), 300*getScale(), 500*getScale());
			break;

		default:
			break;
		}
		
		return rt;
		
	}

	/**
	 * Sets the scale linearly from the node's y within the thrower range. At Thrower_end_Y the
	 * factor is 0.5 and at Thrower_start_Y it is 0.85, each times Global.scaleX, so halfway gives
	 * 0.675*scaleX. A y outside the range extends the same line.
	 */
	public void calcScale(){
		float scaleK=(((Thrower.Thrower_end_Y - getPosition().y)/(Thrower.Thrower_end_Y -Thrower.Thrower_start_Y))*0.35f);
	 	setScale(Global.scaleX*(0.5f+scaleK));
	}

	/**
	 * Works out the same scale for a y that is not yet the node's position.
	 */
	public static float calcScale(float posY){
		float scaleK=(((Thrower.Thrower_end_Y - posY)/(Thrower.Thrower_end_Y -Thrower.Thrower_start_Y))*0.35f);
		return Global.scaleX*(0.5f+scaleK);
	}

}
