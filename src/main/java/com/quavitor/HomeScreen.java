/*
 * Builds the main menu with play, help and more-games buttons when the layer enters the stage, and
 * starts looping menu music. Play replaces this scene with the video or level-select scene
 * depending on GAME_INFO_isShowVideo, help pushes the help scene on top, and more-games opens a
 * store page through SplashActivity. On exit it frees the textures of the buttons it created, so
 * onEnter must have run first.
 */
package com.quavitor;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class HomeScreen extends CCLayer {
	CCMenuItem btnPlay;
	CCMenuItem btnHelp;
	CCMenuItem btnMoreGame;

	/**
	 * Each new HomeScreen sets this, so it refers to the latest one constructed, even after that
	 * layer has left the stage.
	 */
	public static HomeScreen _instance = null;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new HomeScreen();
		scene.addChild(layer);
		return scene;
	}

	protected HomeScreen() {
		_instance = this;
	}

	public static HomeScreen getInstance() {
		return _instance;
	}

	/**
	 * Button textures are freed first, then every child is removed with cleanup, and finally any
	 * unreferenced texture is purged before the base class finishes the exit.
	 */
	@Override
	public void onExit() {
		removeSceneCache();
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		 super.onExit();
	}

	/**
	 * Each CCMenuItemImage holds the normal image as child 0 and the selected image as child 1;
	 * both textures are dropped from the cache before the item itself is removed.
	 */
	private void removeSceneCache() {
		removeSpriteTextureCache((CCSprite) btnPlay.getChildren().get(0));
		removeSpriteTextureCache((CCSprite) btnPlay.getChildren().get(1));
		btnPlay.removeFromParentAndCleanup(true);
		
		removeSpriteTextureCache((CCSprite) btnMoreGame.getChildren().get(0));
		removeSpriteTextureCache((CCSprite) btnMoreGame.getChildren().get(1));
		btnMoreGame.removeFromParentAndCleanup(true);
		
		removeSpriteTextureCache((CCSprite) btnHelp.getChildren().get(0));
		removeSpriteTextureCache((CCSprite) btnHelp.getChildren().get(1));
		btnHelp.removeFromParentAndCleanup(true);
	}
	
	private void removeSpriteTextureCache(CCSprite sp)
	{
		CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
	}
	
	public void onEnter() {
		super.onEnter();
		CCSprite backgound = CCSprite.sprite("bg_logo_2X.png");
		backgound.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2,
				Global.SCREEN_HEIGHT / 2));
		backgound.setScaleX(Global.scaleX);
		backgound.setScaleY(Global.scaleY);
		addChild(backgound);

		btnPlay = CCMenuItemImage.item("btn_play.png", "btn_play.png", this,
				"selPlay");
		btnPlay.setPosition(Global.MyCCP(898, 312));
		// Both images are the same file, so the line after this marks the pressed state only by
		// enlarging child 1, the selected sprite, by 10 percent.
		btnPlay.setScale(Global.scaleX);
		((CCSprite) btnPlay.getChildren().get(1)).setScale(1.1f);

		btnHelp = CCMenuItemImage.item("btn_help.png", "btn_help.png", this,
				"selHelp");
		btnHelp.setPosition(Global.MyCCP(914, 201));
		btnHelp.setScale(Global.scaleX);
		((CCSprite) btnHelp.getChildren().get(1)).setScale(1.1f);

		btnMoreGame = CCMenuItemImage.item("btn_moregame.png",
				"btn_moregame.png", this, "selMore");
		btnMoreGame.setPosition(Global.MyCCP(890, 102));
		btnMoreGame.setScale(Global.scaleX);
		((CCSprite) btnMoreGame.getChildren().get(1)).setScale(1.1f);

		CCMenu menu = CCMenu.menu(btnPlay, btnHelp, btnMoreGame);
		menu.setPosition(CGPoint.ccp(0, 0));
		addChild(menu);

		playBackgroundMusic();
	}

	private void playBackgroundMusic() {
		SoundEngine.sharedEngine().preloadSound(Global.mContext,
				R.raw.main_menu_music);
		SoundEngine.sharedEngine().resetSound();
		// The final true argument makes the menu track loop.
		SoundEngine.sharedEngine().playSound(Global.mContext,
				R.raw.main_menu_music, true);
	}

	/**
	 * Menu music is paused, not stopped, before the click effect plays; the new scene replaces
	 * this one, so onExit runs and frees the menu textures.
	 */
	public void selPlay(Object o) {
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		SoundEngine.sharedEngine().pauseSound();
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext,
				R.raw.play_button);
		if (Global.GAME_INFO_isShowVideo ) {
			CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, VideoLayer.scene()));
		} else {
			CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, Levels.scene()));
		}
	}

	public void selHelp(Object o) {
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		SoundEngine.sharedEngine().pauseSound();
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext,
				R.raw.play_button);
		// Pushing keeps this scene on the stack so that Help.selBack can pop back to it.
		CCDirector.sharedDirector().pushScene(new CCFadeTransition(0.5f, Help.scene()));
	}

	public void selMore(Object o) {
		SoundEngine.sharedEngine().pauseSound();
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext,
				R.raw.play_button);
		SplashActivity.getInstance()
				.openUrl(
						"https://play.google.com/store/apps/developer?id=Sample+Studio&start=0&num=12");
	}
}
