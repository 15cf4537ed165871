/*
 * Plays a timed story sequence of three scrolling backdrops, each made of two joined halves, a
 * fixed fourth backdrop and three captions. When the entry transition ends,
 * onEnterTransitionDidFinish starts a looping voice track and schedules onTime every frame. onTime
 * adds the frame time to videoTime, moves the backdrops at fixed speeds, shows at most one caption
 * by time window and, after 25 seconds, stops the sound, clears and saves the video flag and fades
 * to the Levels scene. scene() wraps a fresh layer in a new scene.
 */
package com.quavitor;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;

public class VideoLayer extends CCLayer {
	CCSprite back1, back2, back3, back4, text1, text2, text3;
	
	/**
	 * Seconds since onTime first ran; every movement window and the 25 second end are measured
	 * from it.
	 */
	float videoTime = 0;
	CGPoint back1Pos, back2Pos, back3Pos;
	
	protected VideoLayer() {
		videoTime = 0;
		// All three start at the same point; back1 and back2 are anchored at their right edge,
		// back3 at its left edge.
		back1Pos = (Global.MyCCP(1024, 0));
		back2Pos = (Global.MyCCP(1024, 0));
		back3Pos = (Global.MyCCP(1024, 0));
		
		back1 = CCSprite.sprite("video/story_back1_2.png");
		back1.setScaleX(Global.scaleX);
		back1.setScaleY(Global.scaleY);
		back1.setAnchorPoint(CGPoint.ccp(1,0));
		back1.setPosition(back1Pos);
		addChild(back1);
		CCTextureCache.sharedTextureCache().removeTexture(back1.getTexture());
		{
			// Anchored at its right edge at the parent's origin, so this half sits directly left
			// of back1 and moves with it.
			CCSprite spNext = CCSprite.sprite("video/story_back1_1.png");
			spNext.setAnchorPoint(CGPoint.ccp(1, 0));
			spNext.setPosition(CGPoint.ccp(0,0));
			back1.addChild(spNext);
			CCTextureCache.sharedTextureCache().removeTexture(spNext.getTexture());
		}
		
		back2 = CCSprite.sprite("video/story_back2_2.png");
		back2.setScaleX(Global.scaleX);
		back2.setScaleY(Global.scaleY);
		back2.setAnchorPoint(CGPoint.ccp(1,0));
		back2.setPosition(back2Pos);
		addChild(back2);
		CCTextureCache.sharedTextureCache().removeTexture(back2.getTexture());
		{
			CCSprite spNext = CCSprite.sprite("video/story_back2_1.png");
			spNext.setAnchorPoint(CGPoint.ccp(1, 0));
			spNext.setPosition(CGPoint.ccp(0,0));
			back2.addChild(spNext);
			CCTextureCache.sharedTextureCache().removeTexture(spNext.getTexture());
		}
		
		back3 = CCSprite.sprite("video/story_back3_1.png");
		back3.setScaleX(Global.scaleX);
		back3.setScaleY(Global.scaleY);
		back3.setAnchorPoint(CGPoint.ccp(0,0));
		back3.setPosition(back3Pos);
		addChild(back3);
		CCTextureCache.sharedTextureCache().removeTexture(back3.getTexture());
		{
			CCSprite spNext = CCSprite.sprite("video/story_back3_2.png");
			spNext.setAnchorPoint(CGPoint.ccp(0, 0));
			// Placed at back3's width so this half continues directly to its right.
			spNext.setPosition(CGPoint.ccp(back3.getContentSize().width,0));
			back3.addChild(spNext);
			CCTextureCache.sharedTextureCache().removeTexture(spNext.getTexture());
		}
		
		back4 = CCSprite.sprite("video/story_back4.png");
		back4.setScaleX(Global.scaleX);
		back4.setScaleY(Global.scaleY);
		back4.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2, Global.SCREEN_HEIGHT/2));
		addChild(back4);
		CCTextureCache.sharedTextureCache().removeTexture(back4.getTexture());
		
		text1 = CCSprite.sprite("video/text1.png");
		text1.setScale(Global.scaleX);
		text1.setAnchorPoint(CGPoint.ccp(0.5f, 0));
		text1.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2, 65 * Global.scaleY));
		addChild(text1);
		text1.setVisible(false);
		CCTextureCache.sharedTextureCache().removeTexture(text1.getTexture());

		text2 = CCSprite.sprite("video/text2.png");
		text2.setScale(Global.scaleX);
		text2.setAnchorPoint(CGPoint.ccp(0.5f, 0));
		text2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2, 65 * Global.scaleY));
		addChild(text2);
		text2.setVisible(false);
		CCTextureCache.sharedTextureCache().removeTexture(text2.getTexture());

		text3 = CCSprite.sprite("video/text3.png");
		text3.setScale(Global.scaleX);
		text3.setAnchorPoint(CGPoint.ccp(0.5f, 0));
		text3.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH / 2, 65 * Global.scaleY));
		addChild(text3);
		text3.setVisible(false);
		CCTextureCache.sharedTextureCache().removeTexture(text3.getTexture());
	}
	
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new VideoLayer();
		scene.addChild(layer);
		return scene;
	}
	
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.game_story_wind_man_speaking);
		SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.game_story_wind_man_speaking, true);
		schedule("onTime");
	}
	
	public void onTime(float dt) {
		videoTime += dt;
		
		// Speeds are per second: back1 moves right at 21 all the time, back2 right at 56 until 14
		// s, and back3 left at 245 between 14 and 19 s, about 1225 units in all.
		back1Pos = CGPoint.ccpAdd(back1Pos, Global.MyCCP(21*dt, 0));
		if (videoTime < 14)
			back2Pos = CGPoint.ccpAdd(back2Pos, Global.MyCCP(56*dt, 0));
		if (videoTime > 14 && videoTime < 19)
			back3Pos = CGPoint.ccpAdd(back3Pos, Global.MyCCP(-245*dt, 0));

		back1.setPosition(back1Pos);
		back2.setPosition(back2Pos);
		back3.setPosition(back3Pos);
		
		// Caption windows are 2.5 to 7, 8.5 to 14 and 14.5 to 22 seconds, with strict bounds; the
		// gaps between them hide all captions.
		if (videoTime > 2.5 && videoTime < 7)
		{
			text1.setVisible(true);
			text2.setVisible(false);
			text3.setVisible(false);
		}
		else if (videoTime > 8.5 && videoTime < 14)
		{
			text1.setVisible(false);
			text2.setVisible(true);
			text3.setVisible(false);
		}
		else if (videoTime > (14.5) && videoTime < 22)
		{
			text1.setVisible(false);
			text2.setVisible(false);
			text3.setVisible(true);
		}
		else
		{
			text1.setVisible(false);
			text2.setVisible(false);
			text3.setVisible(false);
		}
		// Unscheduling before replaceScene stops later ticks from starting the transition again;
		// the cleared flag is saved through saveUserInfo.
		if (videoTime > 25)
		{
			SoundEngine.sharedEngine().pauseSound();
			unschedule("onTime");
			Global.GAME_INFO_isShowVideo = false;
			Global.saveUserInfo();
			CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, Levels.scene()));
		}
	}
}
