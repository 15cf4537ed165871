/*
 * Shows six help pages over a background, moving to the next page on each touch and wrapping back
 * to the first. The back button pops this scene, which returns to whichever scene pushed it.
 */
package com.quavitor;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;

public class Help extends CCLayer {
	int touchCount = 0;

	protected Help() {
		this.setIsTouchEnabled(true);
		touchCount = 0;
		
		CCMenuItemImage btnBack = CCMenuItemImage.item("btn_back_nml.png",
				"btn_back_act.png", this, "selBack");
		btnBack.setPosition(Global.MyCCP(86, 545));
		btnBack.setScale(Global.scaleX);

		CCMenu menu = CCMenu.menu(btnBack);
		menu.setPosition(CGPoint.ccp(0, 0));

		addChild(menu);
		
		// The two button sprites already hold their textures, so their entries can be dropped from
		// the shared cache right away.
		removeSpriteTextureCache((CCSprite) btnBack.getChildren().get(0));
		removeSpriteTextureCache((CCSprite) btnBack.getChildren().get(1));
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new Help();

		scene.addChild(layer);
		return scene;
	}
	
	private void removeSpriteTextureCache(CCSprite sp)
	{
		CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
	}

	
	/**
	 * Each touch-down moves to the next page before the base class handles the event.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		touchCount ++ ;
		updateHelp();
		return super.ccTouchesBegan(event);
	}



	private void updateHelp() {
		// wrap around after the last help page
		if(touchCount == 6)
		{
			touchCount = 0;
		}
	}
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);

		CCSprite backgound = CCSprite.sprite("bg_help_2X.png");
		backgound.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2, Global.SCREEN_HEIGHT / 2));
		backgound.setScaleX(Global.scaleX);
		backgound.setScaleY(Global.scaleY);
		backgound.visit(gl);
		
		// Both sprites are rebuilt every frame from touchCount; for example, touchCount 2 draws
		// help/help_03.png.
		String fileName = String.format("help/help_0%d.png", touchCount+1);
        CCSprite help = CCSprite.sprite(fileName);
        help.setScaleX(Global.scaleX);
        help.setScaleY(Global.scaleY);
        help.setPosition(Global.MyCCP(552, 312));
        help.visit(gl);
	}
	
	public void selBack(Object o) {
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.return_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.return_button);
		CCDirector.sharedDirector().popScene();
	}
}
