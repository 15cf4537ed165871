/*
 * Draws a stone-throwing machine as a back texture with six stacked load-frame sprites, a front
 * body and an indicator, and keeps exactly one frame visible, recorded in showIndex.
 * readyToThrowing picks a frame from a load time. shooting asks the parent Game.Play to launch a
 * bullet with that frame number, then schedules onTimeShooting to step the frames back to 1 and
 * play a release sound. postPosY snaps the sprite to the nearest lane; calcPosPerY then slides X
 * along a fixed diagonal, and calcScale shrinks the sprite as it rises. The static inst holds the
 * latest instance so hideIndicator can reach it without a reference.
 */
package com.quavitor;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Thrower extends CCSprite {
	CCSprite thrower1;
	CCSprite thrower2;
	CCSprite thrower3;
	CCSprite thrower4;
	CCSprite thrower5;
	CCSprite thrower6;
	
	CCSprite fore;
	CCSprite indicator_spr;
	
	/**
	 * Set by the constructor to the newest instance; until one is built, hideIndicator does
	 * nothing.
	 */
	static Thrower inst = null;
	public static void hideIndicator () {
        if (inst != null) {
            inst.indicator_spr.setVisible(false);
        }
    }
	
	protected Thrower(CCTexture2D texture) {
		super (texture);
		inst = this;
		// Frames load in reverse file order: thrower1 shows image 06 and thrower6 shows image 01.
		thrower1 = CCSprite.sprite("Stone-thrower_load_06.png");
		thrower1.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(thrower1);
		// Drops this image from the shared texture cache once the sprite has it.
		CCTextureCache.sharedTextureCache().removeTexture(thrower1.getTexture());
		
		thrower2 = CCSprite.sprite("Stone-thrower_load_05.png");
		thrower2.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(thrower2);
		CCTextureCache.sharedTextureCache().removeTexture(thrower2.getTexture());
		
		thrower3 = CCSprite.sprite("Stone-thrower_load_04.png");
		thrower3.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(thrower3);
		CCTextureCache.sharedTextureCache().removeTexture(thrower3.getTexture());
		
		thrower4 = CCSprite.sprite("Stone-thrower_load_03.png");
		thrower4.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(thrower4);
		CCTextureCache.sharedTextureCache().removeTexture(thrower4.getTexture());
		
		thrower5 = CCSprite.sprite("Stone-thrower_load_02.png");
		thrower5.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(thrower5);
		CCTextureCache.sharedTextureCache().removeTexture(thrower5.getTexture());
		
		thrower6 = CCSprite.sprite("Stone-thrower_load_01.png");
		thrower6.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(thrower6);
		CCTextureCache.sharedTextureCache().removeTexture(thrower6.getTexture());
		
		fore = CCSprite.sprite("Stone-thrower_body_front.png");
		fore.setPosition(CGPoint.ccp(getContentSize().width/2, getContentSize().height/2));
		addChild(fore);
		
		indicator_spr = CCSprite.sprite("Indicator.png");
		fore.addChild(indicator_spr);
		CCTextureCache.sharedTextureCache().removeTexture(fore.getTexture());
		// Position is in the front body's local coordinates; postPosY later moves it to y 62 or 82
		// depending on the lane.
		indicator_spr.setPosition(CGPoint.ccp(1050,62));
		// Hides the other five frames and sets showIndex to 1, so getBulletPos has a valid frame
		// from the start.
		showThrowerFrame(1);
	}

	public static Thrower initThrower () {
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage("Stone-thrower_body_back new.png");
		Thrower thrower = new Thrower(texture);
		// The anchor sets which point of the body sits on the lane position; the base scale
		// follows the horizontal screen factor.
		thrower.setAnchorPoint(CGPoint.ccp(0.67f, 0.2985f));
		thrower.setScale(Global.scaleX);
		CCTextureCache.sharedTextureCache().removeTexture(texture);
		return thrower;
	}
	
	/**
	 * Hides all six frames first, so only one is ever left visible; numbers outside 1 to 6 fall
	 * back to frame 1.
	 */
	private void showThrowerFrame (int number) {
		thrower1.setVisible(false);
		thrower2.setVisible(false);
		thrower3.setVisible(false);
		thrower4.setVisible(false);
		thrower5.setVisible(false);
		thrower6.setVisible(false);
		switch(number)
		{
		case 1:
			showIndex = 1;
			thrower1.setVisible(true);
			break;
		case 2:
			showIndex = 2;
			thrower2.setVisible(true);
			break;
		case 3:
			showIndex = 3;
			thrower3.setVisible(true);
			break;
		case 4:
			showIndex = 4;
			thrower4.setVisible(true);
			break;
		case 5:
			showIndex = 5;
			thrower5.setVisible(true);
			break;
		case 6:
			showIndex = 6;
			thrower6.setVisible(true);
			break;
		default:
			showIndex = 1;
			thrower1.setVisible(true);
			break;
		}
	}	
	
	/**
	 * End points of the diagonal the thrower moves along: the start is lane 6 at x 160, the end is
	 * x 308, y 476, all in scaled screen units.
	 */
	final static float Thrower_start_X = 160 * Global.scaleX;
	final static float Thrower_start_Y = Global.LANE_POS[6] * Global.scaleY;
	final static float Thrower_end_X = 308 * Global.scaleX;
	final static float Thrower_end_Y = 476 * Global.scaleY;
	/**
	 * The fraction is 1 at the start Y and 0 at the end Y and is mapped onto 0.63747 to 1; halfway
	 * gives 0.5 * 0.36253 + 0.63747 = 0.8187 times scaleX.
	 */
	public void calcScale () {
		float scaleK = (Thrower_end_Y - getPosition().y)/(Thrower_end_Y - Thrower_start_Y);
		scaleK *= (1 - 0.63747f);
		setScale(Global.scaleX * (scaleK + 0.63747f));
	}
	
	/**
	 * Picks the lane whose scaled Y is closest to the current Y; each distance is cut to an int
	 * before abs, and the strict comparison keeps the lower index on a tie.
	 */
	public void postPosY () {
		float minValue = Global.SCREEN_HEIGHT;
		int minIndex = 0;
		float dtaltaY;
		
		for (int i=0; i<Global.LANE_NUM; i++) {
			dtaltaY = (int)(getPosition().y - Global.LANE_POS[i] * Global.scaleY);
			dtaltaY = Math.abs(dtaltaY);
			if (minValue > dtaltaY) {
				minValue = dtaltaY;
				minIndex = i;
			}	
		}
		
		// Records the chosen lane in shared game state before the sprite is moved onto it.
		Global.currentThrowerLayer = minIndex;
		setPosition(CGPoint.ccp(getPosition().x, Global.LANE_POS[minIndex] * Global.scaleY));
		// Lanes 1 and 6 put the indicator at y 62 and lanes 2 to 5 at y 82; lane 0 leaves it where
		// it was.
		if (minIndex == 1 || minIndex == 6) {
            indicator_spr.setPosition(CGPoint.ccp(1050,62));
        }
        if (minIndex == 2 || minIndex == 3 || minIndex == 4 || minIndex == 5) {
            indicator_spr.setPosition(CGPoint.ccp(1050,82));
        }
		indicator_spr.setVisible(true);
		
		
		// X has to be recomputed from the newly snapped Y, so this runs after setPosition.
		calcPosPerY();
		calcScale();
	}
	public void calcPosPerY () {
		// A linear map from Y to X: the start Y gives the start X, and halfway in Y gives (160 +
		// 308) / 2 = 234 times scaleX.
		float factorX = (Thrower_end_X - Thrower_start_X) / (Thrower_end_Y - Thrower_start_Y);
		float newX = Thrower_start_X + (getPosition().y - Thrower_start_Y) * factorX;
		setPosition(CGPoint.ccp(newX, getPosition().y));

		// Bullet placement depends on the thrower's position, so the parent recomputes it; with no
		// parent this step is skipped.
		Game.Play parent = (Game.Play)getParent();
		if (parent != null) {
			parent.calcBulletPos();
		}
	}
	
	
	/**
	 * Number of the visible frame, 1 to 6, written only by showThrowerFrame.
	 */
	int showIndex;
	/**
	 * Thresholds are tested from DELTA5 down, and the first one that delta reaches picks the
	 * frame; below DELTA1 it shows frame 1.
	 */
	public void readyToThrowing (float delta) {
		if (Global.DELTA5 <= delta) {
			showThrowerFrame(6);
		} else if (Global.DELTA4 <= delta) {
			showThrowerFrame(5);
		} else if (Global.DELTA3 <= delta) {
			showThrowerFrame(4);
		} else if (Global.DELTA2 <= delta) {
			showThrowerFrame(3);
		} else if (Global.DELTA1 <= delta) {
			showThrowerFrame(2);
		} else {
			showThrowerFrame(1);
		}
		Game.Play parent = (Game.Play)getParent();
		if (parent != null) {
			parent.calcBulletPos();
		}
	}
	
	/**
	 * Each tick steps back one frame; from frame 6, five ticks reach frame 1, and the sixth tick
	 * plays the release sound and stops the schedule.
	 */
	public void onTimeShooting(float dt) {
		if(showIndex == 6) {
			showThrowerFrame(5);
		} else if(showIndex == 5) {
			showThrowerFrame(4);
		} else if(showIndex == 4) {
			showThrowerFrame(3);
		} else if(showIndex == 3) {
			showThrowerFrame(2);
		} else if(showIndex == 2) {
			showThrowerFrame(1);
		} else if(showIndex == 1) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.throwing_machine_released);
			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.throwing_machine_released);
			unschedule("onTimeShooting");
		}
	}

	/**
	 * Fires only when the machine is loaded past frame 1 and passes the frame number to
	 * launchBullet.
	 */
	public void shooting() {
		if (showIndex != 1) {
			Game.Play parent = (Game.Play) getParent();
			parent.launchBullet(showIndex);
		}
		// Unscheduling first means a shot fired while frames are still stepping back restarts the
		// one schedule.
		unschedule("onTimeShooting");
		schedule("onTimeShooting");
	}
	
	/**
	 * Hit box at fixed offsets from the position, scaled; at scale 1 and position (100, 200) it is
	 * origin (186, 128), size 90 by 167.
	 */
	public CGRect throwRect () {
		CGPoint pt = getPosition();
		CGSize sz = getContentSize();
		sz.width *= getScale();
		sz.height *= getScale();
		return CGRect.make(pt.x + 86 * getScale(), pt.y - 72 * getScale(), 90 * getScale(), 167 * getScale());
	}
	
	/**
	 * Adds the frame's bullet offset, scaled with the sprite, to its position; an unknown frame
	 * uses the first offset.
	 */
	public CGPoint getBulletPos () {
		CGPoint pos = null;
		switch(showIndex)
		{
		case 1:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE1, getScale()));
			break;
		case 2:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE2, getScale()));
			break;
		case 3:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE3, getScale()));
			break;
		case 4:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE4, getScale()));
			break;
		case 5:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE5, getScale()));
			break;
		case 6:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE6, getScale()));
			break;
		default:
			pos = CGPoint.ccpAdd(getPosition(), CGPoint.ccpMult(Global.DELTA_BULLETE1, getScale()));
			break;
		}
		return pos;
	}
}
