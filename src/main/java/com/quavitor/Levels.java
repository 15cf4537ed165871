/*
 * Builds a level-select screen as a cocos2d layer with a back button, a grid of 31 level tiles and
 * a hidden loading bar. Tiles up to Global.GAME_INFO_maxLevelNum are tappable menu items; tiles
 * beyond it are plain locked sprites. Choosing a level stores its number and stage type in Global,
 * shows the loading bar and schedules onTime, which stretches the bar each frame and, once it
 * passes its limit, clears caches and switches to the game scene. The back button instead fades to
 * the home screen. On exit the layer drops its tile, button and bar textures from the shared
 * texture cache, and because callbacks and the timer are bound by method-name strings, those names
 * must match the declared methods.
 */
package com.quavitor;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeBLTransition;
import org.cocos2d.types.CGPoint;

/**
 * Layer holding the whole screen; scene() is the way to obtain it wrapped in a CCScene, since the
 * constructor is protected.
 */
public class Levels extends CCLayer {
		
	/**
	 * Inner fill sprite of the loading bar, anchored at its lower-left corner so growing its X
	 * scale extends it rightward. It is set in loadLoadingBar and read by onTime and
	 * removeSceneCache, so it stays null until the constructor has run.
	 */
	CCSprite scrollBar;
	/**
	 * Frame sprite of the loading bar and parent of scrollBar; it stays hidden until a level is
	 * chosen.
	 */
	CCSprite loadingBar;
	
	/**
	 * Created in a field initializer, which runs before the constructor body, so it already exists
	 * when the constructor scales and places it and when removeSceneCache later reads its two
	 * child sprites. The item finds selBack by this name string, so renaming the method breaks the
	 * button.
	 */
	CCMenuItem btnBack = CCMenuItemImage.item("btn_back_nml.png", "btn_back_act.png", this, "selBack");
	
	/**
	 * Wraps a fresh Levels layer in a new scene, ready to hand to a CCDirector transition such as
	 * replaceScene.
	 */
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new Levels();

		scene.addChild(layer);

		return scene;
	}
	
	/**
	 * Builds the back-button menu, then the tiles, then the hidden loading bar; the background is
	 * not a child at all but is drawn in draw.
	 */
	protected Levels()
	{

		btnBack.setScale(Global.scaleX);
		// The position is given in design coordinates through Global.MyCCP, the same helper every
		// tile uses.
		btnBack.setPosition(Global.MyCCP(86, 545));
		CCMenu menu = CCMenu.menu(btnBack);
		// The menu sits at the origin so item positions act as layer coordinates rather than
		// offsets from the menu's default position.
		menu.setPosition(CGPoint.ccp(0, 0));
		addChild(menu);
		
		// Tiles are added before the loading bar so the bar, added later at the same z order,
		// draws over them when it is shown.
		loadButtons();
		loadLoadingBar();
	}
	
	/**
	 * Lays out 31 tiles in five rows by stepping posX by deltaX and, at each row change, rewinding
	 * posX and lowering posY by deltaY, which gives rows of 6, 6, 6, 6 and 7 tiles. Tile N becomes
	 * a menu item calling selLevelN only when N <= Global.GAME_INFO_maxLevelNum; otherwise a
	 * locked sprite with no callback goes straight onto the layer. Level 1 is added as a button
	 * with no check, so it is playable even when maxLevelNum is 0 or below.
	 */
	private void loadButtons(){
		// Design-space centre of the first tile; deltaX and deltaY are the column and row spacing.
		float posX = 260;
		float posY = 533;
		float deltaX = 120;
		float deltaY = 115;
		CCMenuItem btItem;
		CCSprite spItem;
		
		// A single menu holds every unlocked tile, placed at the origin so item positions are
		// layer coordinates.
		CCMenu menu = CCMenu.menu();
		menu.setPosition(CGPoint.ccp(0, 0));
		addChild(menu);
		
		// The same image serves both the normal and the selected state, and the item's second
		// child sprite is then set to scale 1.1.
		btItem = CCMenuItemImage.item("Level Select_01.png","Level Select_01.png", this, "selLevel1");
		btItem.setPosition(Global.MyCCP(posX, posY));
		btItem.setScale(Global.scaleX);
		((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
		menu.addChild(btItem);
		// Row one's x positions come out as 260, 380, 500, 620, 740 and 860.
		posX += deltaX;
		// Every later tile repeats this check against the highest unlocked level. The locked
		// branch uses one of three placeholder images at the same position and scale, so the grid
		// keeps its shape either way.
		if(2 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_02.png","Level Select_02.png", this, "selLevel2");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;
		if(3 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_03.png","Level Select_03.png", this, "selLevel3");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;
		if(4 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_04.png","Level Select_04.png", this, "selLevel4");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(5 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_05.png","Level Select_05.png", this, "selLevel5");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(6 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_06.png","Level Select_06.png", this, "selLevel6");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}	
		
		
		// deltaX * 4.5 is a double, and the compound assignment narrows it back to float. From 860
		// this gives 860 - 540 = 320, shifting row two half a column right of row one, while posY
		// drops from 533 to 418.
		posX -= deltaX * 4.5;
		posY -= deltaY;	
		if(7 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_07.png","Level Select_07.png", this, "selLevel7");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		// Row two's x positions are 320, 440, 560, 680, 800 and 920.
		posX += deltaX;	
		if(8 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_08.png","Level Select_08.png", this, "selLevel8");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(9 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_09.png","Level Select_09.png", this, "selLevel9");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(10 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_10.png","Level Select_10.png", this, "selLevel10");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(11 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_11.png","Level Select_11.png", this, "selLevel11");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(12 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_12.png","Level Select_12.png", this, "selLevel12");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		
		
		// Rewinds by 5.5 columns instead of 4.5 because row two ended half a column further right:
		// 920 - 660 = 260 puts row three back under row one, at posY 303.
		posX -= deltaX * 5.5;
		posY -= deltaY;	
		if(13 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_13.png","Level Select_13.png", this, "selLevel13");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(14 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_14.png","Level Select_14.png", this, "selLevel14");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(15 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_15.png","Level Select_15.png", this, "selLevel15");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			addChild(spItem);
		}
		posX += deltaX;	
		if(16 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_16.png","Level Select_16.png", this, "selLevel16");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(17 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_17.png","Level Select_17.png", this, "selLevel17");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(18 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_18.png","Level Select_18.png", this, "selLevel18");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}		
		
		
		// Repeats row two's half-column offset: 860 - 540 = 320, at posY 188.
		posX -= deltaX * 4.5;
		posY -= deltaY;	
		if(19 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_19.png","Level Select_19.png", this, "selLevel19");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(20 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_20.png","Level Select_20.png", this, "selLevel20");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(21 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_21.png","Level Select_21.png", this, "selLevel21");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(22 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_22.png","Level Select_22.png", this, "selLevel22");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(23 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_23.png","Level Select_23.png", this, "selLevel23");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(24 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_24.png","Level Select_24.png", this, "selLevel24");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		
		
		// 920 - 660 = 260 and posY 73 start the last row, which holds seven tiles, so level 31
		// lands at x 980, one column past the others.
		posX -= deltaX * 5.5;
		posY -= deltaY;	
		if(25 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_25.png","Level Select_25.png", this, "selLevel25");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(26 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_26.png","Level Select_26.png", this, "selLevel26");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(27 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_27.png","Level Select_27.png", this, "selLevel27");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_wasteland.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(28 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_28.png","Level Select_28.png", this, "selLevel28");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(29 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_29.png","Level Select_29.png", this, "selLevel29");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_park.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		if(30 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_30.png","Level Select_30.png", this, "selLevel30");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
		posX += deltaX;	
		// Level 31 uses its own image name instead of the numbered pattern, which is why
		// removeSceneCache removes that key separately.
		if(31 <= Global.GAME_INFO_maxLevelNum){
			btItem = CCMenuItemImage.item("Level Select_HHH.png","Level Select_HHH.png", this, "selLevel31");
			btItem.setPosition(Global.MyCCP(posX, posY));
			btItem.setScale(Global.scaleX);
			((CCSprite) btItem.getChildren().get(1)).setScale(1.1f);
			menu.addChild(btItem);
		}
		else{
			spItem = CCSprite.sprite("levelselect_locked_street.png");
			spItem.setPosition(Global.MyCCP(posX, posY));
			spItem.setScale(Global.scaleX);
			addChild(spItem);
		}
	}
	
	/**
	 * Builds the bar frame centred on screen with the fill as its child, then hides the whole
	 * group until processLevel shows it.
	 */
	private void loadLoadingBar(){

		loadingBar = CCSprite.sprite("bg_loading.png");
		loadingBar.setScale(Global.scaleX);
		// Positioned with raw screen coordinates rather than through Global.MyCCP, unlike the
		// tiles.
		loadingBar.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2.0f, Global.SCREEN_HEIGHT / 2.0f));
		addChild(loadingBar);
	
		scrollBar = CCSprite.sprite("in_loading.png");
		scrollBar.setAnchorPoint(CGPoint.ccp(0, 0));
		// The offset is in the frame's local space because the fill is a child of loadingBar, so
		// it also follows the frame's scale.
		scrollBar.setPosition(CGPoint.ccp(61, 52));
		loadingBar.addChild(scrollBar);
		
		// Hiding the parent hides the fill too, so only this one flag is toggled later.
		loadingBar.setVisible(false);
	}	
		
	/**
	 * Draws the background from inside the layer's own draw, which cocos2d runs before visiting
	 * children of non-negative z, so the tiles, menus and bar appear on top of it. A new sprite is
	 * obtained each frame, and CCSprite.sprite takes its texture from the shared texture cache
	 * while that texture remains cached.
	 */
	@Override
	public void draw(GL10 gl)
	{
		super.draw(gl);

		CCSprite background;
		background = CCSprite.sprite("bg_levelselect_2X.png");
		// X and Y are scaled separately so the background fills the screen even when its aspect
		// ratio differs from the image's; the tiles use scaleX for both axes.
		background.setScaleX(Global.scaleX);
		background.setScaleY(Global.scaleY);
		background.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2.0f, Global.SCREEN_HEIGHT / 2.0f));
		// visit renders the sprite once at this point without attaching it to the node tree.
		background.visit(gl);
	}
	
	/**
	 * Drops the texture this sprite currently uses from the shared cache; a later request for that
	 * image loads it again.
	 */
	private void removeSpriteTextureCache(CCSprite sp){
		CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
	}
	
	/**
	 * Must run before removeAllChildren in onExit, since it reads btnBack's child sprites,
	 * scrollBar and loadingBar while they are still intact. Tile textures are removed by file-name
	 * key: levels 1 to 30 through the numbered pattern, plus the three locked images and the level
	 * 31 image.
	 */
	private void removeSceneCache(){
		removeSpriteTextureCache((CCSprite) btnBack.getChildren().get(0));
		removeSpriteTextureCache((CCSprite) btnBack.getChildren().get(1));
		btnBack.removeFromParentAndCleanup(true);
		removeSpriteTextureCache(scrollBar);
		removeSpriteTextureCache(loadingBar);
		String keyName;
		for(int i=1; i<=30; i++){
			// %02d pads to two digits, so i = 7 gives "Level Select_07.png", matching the names
			// loadButtons uses.
			keyName = String.format("Level Select_%02d.png", i);
			CCTextureCache.sharedTextureCache().removeTexture(keyName);
		}
		CCTextureCache.sharedTextureCache().removeTexture("levelselect_locked_street.png");
		CCTextureCache.sharedTextureCache().removeTexture("levelselect_locked_park.png");
		CCTextureCache.sharedTextureCache().removeTexture("levelselect_locked_wasteland.png");
		CCTextureCache.sharedTextureCache().removeTexture("Level Select_HHH.png");
	}
	
	
	/**
	 * Order matters here: textures are released while the nodes still exist, then the children are
	 * removed with cleanup, and only after that are unused textures purged and the base onExit
	 * run.
	 */
	@Override
	 public void onExit(){
		removeSceneCache();
		removeAllChildren(true);
		
		 // Thrower.hideIndicator runs on every exit from this layer, whether it came from the back
		 // button or a level choice.
		 Thrower.hideIndicator();
		 // Runs after removeAllChildren so the textures of the nodes just removed count as unused
		 // and can be freed.
		 CCTextureCache.sharedTextureCache().removeUnusedTextures();
	    super.onExit();
	}
	
	/**
	 * The sound is loaded and played before the transition starts. The 0.5 second fade then leads
	 * to HomeScreen.scene(), and this layer's onExit runs when the transition removes it.
	 */
	public void selBack(Object sender){
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.return_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.return_button);
		CCDirector.sharedDirector().replaceScene(new CCFadeBLTransition(0.5f, HomeScreen.scene()));
	}
	
    /**
     * Called once from onTime after the bar fills. It releases textures no node still holds,
     * empties the sprite frame cache, requests garbage collection and then fades to the game scene
     * in 0.2 seconds; by this point Global already holds the level and stage type set by the
     * selLevel handler.
     */
    private void pageReplace(){
	    CCTextureCache.sharedTextureCache().removeUnusedTextures();
	    CCSpriteFrameCache.purgeSharedSpriteFrameCache();
	    System.gc();
	    CCDirector.sharedDirector().replaceScene(new CCFadeBLTransition(0.2f, Game.scene()));
    }
    
    
	/**
	 * Timer callback scheduled by processLevel and found by its name string, where dt is the
	 * seconds since the last call. The fill's X scale grows by 210 per second, so starting from
	 * scale 1 it passes 210 after about one second, for example about 60 calls at a dt of 1/60,
	 * each adding 3.5.
	 */
	public void onTime(float dt) {

		scrollBar.setScaleX(scrollBar.getScaleX() + dt * 210);
		if(scrollBar.getScaleX() > 210){
			// Unscheduling first stops further ticks during the transition, so pageReplace and the
			// scene change run only once.
			unschedule("onTime");
			pageReplace();
		}
	}
	
    /**
     * Shows the loading bar, disables the back button so the user cannot leave while loading, and
     * starts the timer.
     */
    private void processLevel(){
    	
    	loadingBar.setVisible(true);
    	btnBack.setIsEnabled(false);
    	// schedule by name with no interval calls onTime on every frame until it is unscheduled.
    	schedule("onTime");    	
    }    
    
	/**
	 * Each selLevelN handler is a menu callback found by its name string in loadButtons. It stores
	 * the level number and GAME_INFO_stageType (a STAGE_TYPE value) in Global for the game scene to
	 * read, then starts the loading sequence and plays the button sound.
	 */
	public void selLevel1(Object sender){
		Global.GAME_INFO_curLevelNum = 1;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	// This call only starts the timer, so control returns at once and the sound below plays
    	// while the bar fills.
    	processLevel();
    	// The effect is loaded right before it is played, so the first press works even if the
    	// sound was never loaded earlier; every handler repeats the same pair.
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel2(Object sender){
		Global.GAME_INFO_curLevelNum = 2;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel3(Object sender){
		Global.GAME_INFO_curLevelNum = 3;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel4(Object sender){
		Global.GAME_INFO_curLevelNum = 4;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel5(Object sender){
		Global.GAME_INFO_curLevelNum = 5;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel6(Object sender){
		Global.GAME_INFO_curLevelNum = 6;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel7(Object sender){
		Global.GAME_INFO_curLevelNum = 7;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel8(Object sender){
		Global.GAME_INFO_curLevelNum = 8;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel9(Object sender){
		Global.GAME_INFO_curLevelNum = 9;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel10(Object sender){
		Global.GAME_INFO_curLevelNum = 10;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel11(Object sender){
		Global.GAME_INFO_curLevelNum = 11;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel12(Object sender){
		Global.GAME_INFO_curLevelNum = 12;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel13(Object sender){
		Global.GAME_INFO_curLevelNum = 13;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel14(Object sender){
		Global.GAME_INFO_curLevelNum = 14;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	public void selLevel15(Object sender){
		Global.GAME_INFO_curLevelNum = 15;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel16(Object sender){
		Global.GAME_INFO_curLevelNum = 16;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel17(Object sender){
		Global.GAME_INFO_curLevelNum = 17;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel18(Object sender){
		Global.GAME_INFO_curLevelNum = 18;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel19(Object sender){
		Global.GAME_INFO_curLevelNum = 19;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel20(Object sender){
		Global.GAME_INFO_curLevelNum = 20;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel21(Object sender){
		Global.GAME_INFO_curLevelNum = 21;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel22(Object sender){
		Global.GAME_INFO_curLevelNum = 22;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel23(Object sender){
		Global.GAME_INFO_curLevelNum = 23;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel24(Object sender){
		Global.GAME_INFO_curLevelNum = 24;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel25(Object sender){
		Global.GAME_INFO_curLevelNum = 25;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel26(Object sender){
		Global.GAME_INFO_curLevelNum = 26;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel27(Object sender){
		Global.GAME_INFO_curLevelNum = 27;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_desert;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel28(Object sender){
		Global.GAME_INFO_curLevelNum = 28;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel29(Object sender){
		Global.GAME_INFO_curLevelNum = 29;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_park;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	public void selLevel30(Object sender){
		Global.GAME_INFO_curLevelNum = 30;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
	/**
	 * Bound to the level 31 tile, the one built in loadButtons with the separate image name.
	 */
	public void selLevel31(Object sender){
		Global.GAME_INFO_curLevelNum = 31;
		Global.GAME_INFO_stageType = Global.STAGE_TYPE_street;
    	processLevel();
    	SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.play_button);
    	SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.play_button);
	}
	
	
}
