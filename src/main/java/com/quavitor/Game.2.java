package com.quavitor;

import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class Game extends CCLayer {
	int gameState;//gameState: 0 : preview new level	3: gameover	4: success
	
	Paddle sliderMusicPaddle,sliderSoundPaddle;
	
	CCSprite screenPause,pause,spSliderMusic,spMusicBack,gameover,spSoundBack,spSliderSound,levelEnd,previewBullet;
	
	CCMenuItem btFreez,btRock, btRocks, btBomb, btBombs, btMine, btNuke, btRoll, btCraneCar, btCraneStone, btCraneBomb;
	
	CCMenuItem btPause,btResume,btRestart,btHelp,btMenu;
	
	CCLabel lbFenceP2;
	CCSprite rocksMask,bombMask,bombsMask,mineMask,freezMask,rollMask,nukeMask;
	CCLabel lbLevelNumber;
	
	Play playLayer;

	float timeRock=0,timeRocks=0,timeBomb=0,timeBombs=0,timeMine=0,timeNuke=0,timeCraneCar=0,timeCraneStone=0,timeCraneBomb=0;
	float timeFreez=0,timeRoll=0;
	/**
	 * Builds the play layer that the HUD drives. It must run before loadButtons, because that
	 * method calls playLayer.updateHud() and updateBombPanel reads playLayer.isCraneLevel.
	 */
	private void loadPlay(){
		playLayer = new Play();
		playLayer.setAnchorPoint(CGPoint.ccp(0, 0));
		playLayer.setPosition(Global.MyCCP(0, 0));
		addChild(playLayer);
	}
	/**
	 * Builds the HUD, the "+2" popup and the pause, game-over and level-end overlays. Each overlay
	 * is added hidden and is only shown by the state methods below.
	 */
	private void loadButtons(){

		loadHud();
		setPosHudArrow();
		loadNotifyImages();
		lbFenceP2 = CCLabel.makeLabel("+2", "font/JointByPizzaDude.ttf", 35);
		lbFenceP2.setColor(ccColor3B.ccGREEN);
		lbFenceP2.setPosition(CGPoint.ccp(727, 700));
		lbFenceP2.setScale(Global.scaleX);
		addChild(lbFenceP2);
		lbFenceP2.setVisible(false);
		// The label is a sprite, so its texture can be dropped from the shared cache the same way
		// as the images.
		removeSpriteTextureCache(lbFenceP2);
		
		
		playLayer.updateHud();
		//-----------ButtonPause-----
		screenPause = CCSprite.sprite("screen_pause.png");
		screenPause.setScaleX(Global.scaleX);
		screenPause.setScaleY(Global.scaleY);
		screenPause.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
		addChild(screenPause);
		screenPause.setVisible(false);
		removeSpriteTextureCache(screenPause);
		
		pause = CCSprite.sprite("pause.png");
		pause.setScale(Global.scaleX);
		pause.setPosition(Global.MyCCP(517, 600));
		addChild(pause);
		pause.setVisible(false);
		removeSpriteTextureCache(pause);
		
		gameover = CCSprite.sprite("gameover.png");
		gameover.setScale(Global.scaleX);
		gameover.setPosition(Global.MyCCP(517, 550));
		addChild(gameover);
		gameover.setVisible(false);
		removeSpriteTextureCache(gameover);
		
		levelEnd = CCSprite.sprite("level end.png");
		levelEnd.setScale(Global.scaleX);
		levelEnd.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
		addChild(levelEnd);
		levelEnd.setVisible(false);
		removeSpriteTextureCache(levelEnd);
		
		
		
		
		lbLevelNumber = CCLabel.makeLabel("Level","font/JointByPizzaDude.ttf" ,80);
		lbLevelNumber.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
		lbLevelNumber.setVisible(false);
		lbLevelNumber.setScale(Global.scaleX);
		addChild(lbLevelNumber);
		ccColor3B col = ccColor3B.ccc3(160, 180, 180);
		lbLevelNumber.setColor(col);
		
		btPause = CCMenuItemImage.item("btn_pause.png", "btn_pause.png", this, "selPause");
		btPause.setScale(Global.scaleX);
		btPause.setPosition(Global.MyCCP(971, 614));
		btPause.setVisible(true);
		btPause.setIsEnabled(true);
		// The normal and selected images are the same file. Enlarging the second child (the
		// selected image) by 10% is the only visual feedback when the button is pressed.
		CCSprite sp = (CCSprite)btPause.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		btResume = CCMenuItemImage.item("btn_resume.png", "btn_resume.png", this, "selResume");
		btResume.setScale(Global.scaleX);
		btResume.setPosition(Global.MyCCP(304, 478));
		// Both flags are cleared because CCMenu dispatches touches by the enabled flag, not by
		// visibility.
		btResume.setVisible(false);
		btResume.setIsEnabled(false);
		 sp = (CCSprite)btResume.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		spSoundBack = CCSprite.sprite("bg_scrol_sound.png");
		spSoundBack.setScale(Global.scaleX);
		spSoundBack.setPosition(Global.MyCCP(512, 243));
		addChild(spSoundBack);
		spSoundBack.setVisible(false);
		removeSpriteTextureCache(spSoundBack);
		
		spSliderSound = CCSprite.sprite("in_scrol_sm.png");
		spSliderSound.setScale(Global.scaleX);
		spSliderSound.setPosition(Global.MyCCP(586, 243));
		addChild(spSliderSound);
		spSliderSound.setVisible(false);
		removeSpriteTextureCache(spSliderSound);
		
		sliderSoundPaddle = Paddle.paddleWithFile("paddleIamge.png");
		sliderSoundPaddle.setPosition(Global.MyCCP(586, 243));
		sliderSoundPaddle.paddleName = 0;
		// Z order 3 keeps the paddle drawn above the slider track sprites added at the default
		// order.
		addChild(sliderSoundPaddle, 3);
		sliderSoundPaddle.setVisible(false);
		sliderSoundPaddle.state = 0;
		removeSpriteTextureCache(sliderSoundPaddle);
		
		spMusicBack = CCSprite.sprite("bg_scrol_music111.png");
		spMusicBack.setScale(Global.scaleX);
		spMusicBack.setPosition(Global.MyCCP(512, 145));
		addChild(spMusicBack);
		spMusicBack.setVisible(false);
		removeSpriteTextureCache(spMusicBack);
		
		// This is the same file as spSliderSound. Its cached texture was already removed, so this
		// sprite loads its own copy.
		spSliderMusic = CCSprite.sprite("in_scrol_sm.png");
		spSliderMusic.setScale(Global.scaleX);
		spSliderMusic.setPosition(Global.MyCCP(586, 145));
		addChild(spSliderMusic);
		spSliderMusic.setVisible(false);
		removeSpriteTextureCache(spSliderMusic);
		
		sliderMusicPaddle = Paddle.paddleWithFile("paddleIamge.png");
		sliderMusicPaddle.setPosition(Global.MyCCP(586, 145));
		sliderMusicPaddle.paddleName = 1;
		addChild(sliderMusicPaddle, 3);
		sliderMusicPaddle.setVisible(false);
		sliderMusicPaddle.state = 0;
		removeSpriteTextureCache(sliderMusicPaddle);
		
		
		btRestart = CCMenuItemImage.item("btn_restart.png", "btn_restart.png", this, "selRestart");
		btRestart.setScale(Global.scaleX);
		btRestart.setPosition(Global.MyCCP(736, 478));
		btRestart.setVisible(false);
		btRestart.setIsEnabled(false);
		 sp = (CCSprite)btRestart.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		btHelp = CCMenuItemImage.item("btn_help.png", "btn_help.png", this, "selHelp");
		btHelp.setScale(Global.scaleX);
		btHelp.setPosition(Global.MyCCP(304, 366));
		btHelp.setVisible(false);
		btHelp.setIsEnabled(false);
		sp = (CCSprite)btHelp.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		btMenu = CCMenuItemImage.item("btn_menu.png", "btn_menu.png", this, "selMenu");
		btMenu.setScale(Global.scaleX);
		btMenu.setPosition(Global.MyCCP(736, 366));
		btMenu.setVisible(false);
		btMenu.setIsEnabled(false);
		sp = (CCSprite)btMenu.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		
		CCMenu menu = CCMenu.menu(btResume,btPause,  btRestart , btHelp, btMenu);
		// CCMenu centres itself by default. Placing it at (0,0) makes each item's position a plain
		// layer coordinate.
		menu.setPosition(CGPoint.ccp(0,0));
		addChild(menu);
		
		removeMenuTextureCache(btResume);
		removeMenuTextureCache(btPause);
		removeMenuTextureCache(btRestart);
		removeMenuTextureCache(btHelp);
		removeMenuTextureCache(btMenu);

	}

	/**
	 * Drops the texture from the shared cache while the sprite keeps the texture it already holds.
	 * A later sprite made from the same file loads it again instead of sharing it.
	 */
	private void removeSpriteTextureCache(CCSprite sp){
		CCTexture2D tex = sp.getTexture();
		CCTextureCache.sharedTextureCache().removeTexture(tex);
	}

	/**
	 * Each reset zeroes one cooldown and refreshes the panel at once, so the button disables and
	 * its mask fills in the same frame as the use, not on the next tick.
	 */
	public void resetRockTime(){
		timeRock = 0;
		updateBombPanel();
	}

	public void  resetRocksTime(){
		timeRocks = 0;
		updateBombPanel();
	}
	public void  resetBombTime(){
		timeBomb = 0;
		updateBombPanel();
	}
	public void  resetBombsTime(){
		timeBombs = 0;
		updateBombPanel();
	}
	public void  resetMineTime(){
		timeMine = 0;
		updateBombPanel();
	}
	public void resetFreezTime(){
		timeFreez =0;
		updateBombPanel();
	}
	public void resetRollTime(){
		timeRoll = 0;
		updateBombPanel();
	}
	public void  resetNukeTime(){
		timeNuke= 0;
		updateBombPanel();
	}
	public void  resetCraneCarTime(){
		timeCraneCar = 0;
		updateBombPanel();
	}
	public void  resetCraneStoneTime(){
		timeCraneStone = 0;
		updateBombPanel();
	}
	public void  resetCraneBombTime(){
		timeCraneBomb = 0;
		updateBombPanel();
	}



	/**
	 * stopAllActions lets a repeated call restart the popup. Opacity must be restored to 255
	 * because the previous CCFadeOut leaves the label fully transparent.
	 */
	public void showPlus2Fence(CGPoint touchPoint){
		lbFenceP2.stopAllActions();
		lbFenceP2.setOpacity(255);
		lbFenceP2.setVisible(true);
		lbFenceP2.setPosition(touchPoint);
		// The label moves from the touch to (727, 700) in 0.3 s, then fades over 0.2 s. It stays
		// visible but transparent afterwards.
		lbFenceP2.runAction(CCSequence.actions(CCMoveTo.action(0.3f, CGPoint.ccp(727, 700 )),CCFadeOut.action(0.2f)));

	}
	/**
	 * A cooldown only advances once its weapon is unlocked for the current level. These level
	 * gates must match the ones in updateBombPanel. The crane timers always advance.
	 */
	public void bombTimeUpdate(float dt){

		if(Global.GAME_INFO_curLevelNum >=2){
			timeRocks += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=4){
			timeBomb += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=6){
			timeBombs += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=8){
			timeMine += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=9){
			timeFreez += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=11){
			timeRoll += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=17){
			timeNuke += dt;
		}
		timeCraneCar += dt;
		timeCraneStone += dt;
		timeCraneBomb += dt;

		updateBombPanel();
	}
	/**
	 * Each mask's Y scale is the remaining share of its cooldown. For example, timeBomb = 4 gives
	 * (10 - 4) / 10 = 0.6, so the mask covers 60%. Timers keep growing past the threshold, and the
	 * button simply stays enabled.
	 */
	private void updateBombPanel(){
		// On crane levels, rocksMask, bombMask and bombsMask are reused for the car (4 s), stone
		// (4 s, level 6+) and crane bomb (35 s, level 12+).
		if(playLayer.isCraneLevel){
			if (timeCraneCar >= 4) {
				btCraneCar.setIsEnabled(true);
				rocksMask.setVisible(false);	
			}else{
				rocksMask.setVisible(true);
				rocksMask.setScaleY((4-timeCraneCar)/4);
				btCraneCar.setIsEnabled(false);
			}
			if(Global.GAME_INFO_curLevelNum >= 6){
				btCraneStone.setVisible(true);
				if (timeCraneStone >= 4) {
					btCraneStone.setIsEnabled(true);
					bombMask.setVisible(false);	
				}else{
					bombMask.setVisible(true);
					bombMask.setScaleY((4-timeCraneStone)/4);
					btCraneStone.setIsEnabled(false);
				}
			}else{
				btCraneStone.setVisible(false);
				btCraneStone.setIsEnabled(false);
			}
			if(Global.GAME_INFO_curLevelNum >= 12){
				btCraneBomb.setVisible(true);
				if (timeCraneBomb >= 35) {
					btCraneBomb.setIsEnabled(true);
					bombsMask.setVisible(false);	
				}else{
					bombsMask.setVisible(true);
					bombsMask.setScaleY((35-timeCraneBomb)/35);
					btCraneBomb.setIsEnabled(false);
				}
			}else{
				btCraneBomb.setVisible(false);
				btCraneBomb.setIsEnabled(false);
			}

		}else{
			// The rock is never put on cooldown here. From level 1 it is always shown and enabled.
			if(Global.GAME_INFO_curLevelNum >= 1){
				btRock.setVisible(true);
				btRock.setIsEnabled(true);
			}
			if(Global.GAME_INFO_curLevelNum >= 2){
				btRocks.setVisible(true);
				if (timeRocks >= 5) {
					btRocks.setIsEnabled(true);
					rocksMask.setVisible(false);
				} else {
					rocksMask.setVisible(true);
					rocksMask.setScaleY((5-timeRocks)/5);
					btRocks.setIsEnabled(false);
				}
			}else{
				btRocks.setVisible(false);
				btRocks.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 4){
				btBomb.setVisible(true);
				if (timeBomb >= 10) {
					btBomb.setIsEnabled(true);
					bombMask.setVisible(false);
				} else {
					btBomb.setIsEnabled(false);
					bombMask.setVisible(true);
					bombMask.setScaleY((10-timeBomb)/10);
				}
			}else{
				btBomb.setVisible(false);
				btBomb.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 6){
				btBombs.setVisible(true);
				if (timeBombs >= 14) {
					btBombs.setIsEnabled(true);
					bombsMask.setVisible(false);
				} else {
					btBombs.setIsEnabled(false);
					bombsMask.setVisible(true);
					bombsMask.setScaleY((14-timeBombs)/14);
				}
			}else{
				btBombs.setVisible(false);
				btBombs.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 8){
				btMine.setVisible(true);
				if (timeMine >= 15) {
					btMine.setIsEnabled(true);
					mineMask.setVisible(false);
				} else {
					btMine.setIsEnabled(false);
					mineMask.setVisible(true);
					mineMask.setScaleY((15-timeMine)/15);
				}
			}else{
				btMine.setVisible(false);
				btMine.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 9){
				btFreez.setVisible(true);
				if (timeFreez >= 15) {
					btFreez.setIsEnabled(true);
					freezMask.setVisible(false);
				} else {
					btFreez.setIsEnabled(false);
					freezMask.setVisible(true);
					freezMask.setScaleY((15-timeFreez)/15);
				}
			}else{
				btFreez.setVisible(false);
				btFreez.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 11){
				btRoll.setVisible(true);
				if (timeRoll >= 15) {
					btRoll.setIsEnabled(true);
					rollMask.setVisible(false);
				} else {
					btRoll.setIsEnabled(false);
					rollMask.setVisible(true);
					rollMask.setScaleY((15-timeRoll)/15);
				}
			}else{
				btRoll.setVisible(false);
				btRoll.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 17){
				btNuke.setVisible(true);
				if (timeNuke >= 35) {
					btNuke.setIsEnabled(true);
					nukeMask.setVisible(false);
				} else {
					btNuke.setIsEnabled(false);
					nukeMask.setVisible(true);
					nukeMask.setScaleY((35-timeNuke)/35);
				}
			}else{
				btNuke.setVisible(false);
				btNuke.setIsEnabled(false);
			}


		}


	}
	/**
	 * Zeroes every cooldown, so all unlocked weapons start the level masked and disabled.
	 */
	public void resetHud(){

		timeRock = 0;
		timeRocks = 0;
		timeBomb = 0;
		timeBombs = 0;
		timeFreez = 0;
		timeMine = 0;


		timeRoll = 0;

		timeNuke = 0;
		timeCraneCar = 0;
		timeCraneStone = 0;
		timeCraneBomb = 0;
		updateBombPanel();

	}

	public void showSuccess(){
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.zombie_win);
		SoundEngine.sharedEngine().playEffect (Global.mContext, R.raw.zombie_win);
		gameState = 4;

		// The maximum only ever rises, and it is saved only when it changes. Replaying level 3
		// with a maximum of 9 leaves 9. Finishing level 5 with a maximum of 5 stores 6.
		if(Global.GAME_INFO_maxLevelNum < Global.GAME_INFO_curLevelNum+1){
			Global.GAME_INFO_maxLevelNum = Global.GAME_INFO_curLevelNum+1;
			Global.saveUserInfo();
		}

		screenPause.setVisible(true);
		levelEnd.setVisible(true);

		btPause.setVisible(false);
		btPause.setIsEnabled(false);




	}



	/**
	 * Shows the dimmed screen with the level title and hides the pause button while gameState is
	 * 0.
	 */
	private void previewLevel(){
		gameState = 0;

		btPause.setVisible(false);
		btPause.setIsEnabled(false);


		screenPause.setVisible(true);

		lbLevelNumber.setVisible(true);
		lbLevelNumber.setString(String.format("Level %d", Global.GAME_INFO_curLevelNum));

		// Only levels 1, 2, 3, 7, 8 and 10 have a help image here. Level 3 uses help_06 as
		// written.
		switch(Global.GAME_INFO_curLevelNum){
		case 1:
			previewBullet = CCSprite.sprite("help/help_01.png");
			break;
		case 2:
			previewBullet = CCSprite.sprite("help/help_02.png");
			break;
		case 3:
			previewBullet = CCSprite.sprite("help/help_06.png");
			break;
		case 7:
			previewBullet = CCSprite.sprite("help/help_03.png");
			
			break;
		case 8:
			previewBullet = CCSprite.sprite("help/help_04.png");
			
			break;

		case 10:
			previewBullet = CCSprite.sprite("help/help_05.png");
			
			break;
		default:

			break;
		}
		if(previewBullet != null){
			previewBullet.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
			previewBullet.setScale(Global.scaleX);
			addChild(previewBullet);
			CCTextureCache.sharedTextureCache().removeTexture(previewBullet.getTexture());
		}

	}




	/**
	 * Touch is turned off and the play layer paused before the overlay appears, so play cannot
	 * continue behind it.
	 */
	public void showGameOver(){
		gameState = 3;

		setIsTouchEnabled(false);
		playLayer.gamePause();
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.zombie_lose);
		SoundEngine.sharedEngine().playEffect (Global.mContext, R.raw.zombie_lose);

		screenPause.setVisible(true);
		gameover.setVisible(true);
		levelEnd.setVisible(false);

		btPause.setVisible(false);
		btPause.setIsEnabled(false);

		btResume.setVisible(false);
		btResume.setIsEnabled(false);

		// Resume is hidden, so restart, help and menu are moved from the two-column pause layout
		// into a single centred column.
		btRestart.setPosition(Global.MyCCP(512, 400));
		btRestart.setVisible(true);
		btRestart.setIsEnabled(true);

		btHelp.setPosition(Global.MyCCP(512, 290));
		btHelp.setVisible(true);
		btHelp.setIsEnabled(true);

		btMenu.setPosition(Global.MyCCP(512, 200));
		btMenu.setVisible(true);
		btMenu.setIsEnabled(true);

		spMusicBack.setVisible(false);
		spSoundBack.setVisible(false);
		spSliderMusic.setVisible(false);
		spSliderSound.setVisible(false);
		// The volume sliders are hidden and their paddle states reset to 0, so no drag stays
		// active behind the game-over screen.
		sliderMusicPaddle.state = 0;
		sliderSoundPaddle.state = 0;

	}



}
