/*
 * Builds the droppable stone, car or bomb sprite, each with a crane child sprite and, for typed
 * drops, a ground shadow, and sizes it by its height on screen. Callers create one through
 * initCraneWithType, move it, call calcScale so it shrinks as it rises, and call postPosY to store
 * the lane nearest its shadow in Global.currentThrowerLayer.
 */
package com.quavitor;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Crane extends CCSprite {

	static final int TYPE_CRANE_NONE = 0;
	static final int TYPE_CRANE_STONE = 1;
	static final int TYPE_CRANE_CAR = 2;
	static final int TYPE_CRANE_BOMB = 3;

	/**
	 * These are taken from Global.scaleY when Crane is first loaded; calcScale maps positions
	 * between the two heights onto scale factors.
	 */
	static final float CRANE_START_Y = 330 * Global.scaleY;
	static final float CRANE_END_Y = 690 * Global.scaleY;
	static final float GRAVITY_Y = -700 * Global.scaleY;
	static final float SHADOW_POSY = -210;

	public int type;
	public CCSprite shadow;
	public CCSprite lop;

	/**
	 * Child sprites go at z -1, behind the dropped object, and the crane sprite's offset differs
	 * per type to match that object's image. TYPE_CRANE_NONE hides the whole node and creates no
	 * shadow.
	 */
	protected Crane(CCTexture2D tex, int setType) {
		super(tex);

		type = setType;

		switch (setType) {
		case TYPE_CRANE_NONE: {
			this.setVisible(false);
			if (this != null) {
				lop = CCSprite.sprite("drop_crane.png");
				lop.setPosition(CGPoint.ccp(75f, 125f));
				lop.setAnchorPoint(CGPoint.ccp(0.5f, 0f));
				this.addChild(lop, -1);
			}
			break;
		}
		case TYPE_CRANE_STONE: {
			if (this != null) {
				shadow = CCSprite.sprite("drop_stone_shadow.png");
				shadow.setPosition(CGPoint
						.ccp(getContentSize().width / 2.0f, SHADOW_POSY));
				this.addChild(shadow, -1);
				lop = CCSprite.sprite("drop_crane.png");
				lop.setPosition(CGPoint.ccp(75f, 125f));
				lop.setAnchorPoint(CGPoint.ccp(0.5f, 0f));
				this.addChild(lop, -1);
			}
			break;
		}
		case TYPE_CRANE_CAR: {
			if (this != null) {
				shadow = CCSprite.sprite("drop_car_shadow.png");
				shadow.setPosition(CGPoint
						.ccp(getContentSize().width / 2.0f, SHADOW_POSY));
				this.addChild(shadow, -1);
				lop = CCSprite.sprite("drop_crane.png");
				lop.setPosition(CGPoint.ccp(134f, 104f));
				lop.setAnchorPoint(CGPoint.ccp(0.5f, 0f));
				this.addChild(lop, -1);
			}
			break;
		}
		case TYPE_CRANE_BOMB: {
			if (this != null) {
				shadow = CCSprite.sprite("drop_nuke_shadow.png");
				shadow.setPosition(CGPoint
						.ccp(getContentSize().width / 2.0f, SHADOW_POSY));
				this.addChild(shadow, -1);
				lop = CCSprite.sprite("drop_crane.png");
				lop.setPosition(CGPoint.ccp(33f, 148f));
				lop.setAnchorPoint(CGPoint.ccp(0.5f, 0f));
				this.addChild(lop, -1);
			}
			break;
		}
		default: {
			if (this != null) {
				shadow = CCSprite.sprite("drop_stone_shadow.png");
				lop = CCSprite.sprite("drop_crane.png");
				lop.setPosition(CGPoint.ccp(75f, 125f));
				lop.setAnchorPoint(CGPoint.ccp(0.5f, 0f));
				this.addChild(lop, -1);
			}
			break;
		}
		}
	}

	/**
	 * Loads the texture for the type, builds the Crane with it and scales it by Global.scaleX. The
	 * cache entry is removed afterwards, so a later request for the same file loads it again.
	 */
	public static Crane initCraneWithType(int setType) {

		Thrower.hideIndicator();

		CCTexture2D texture;
		// TYPE_CRANE_NONE and unknown types both use the stone texture.
		switch (setType) {
		case TYPE_CRANE_NONE:
			texture = CCTextureCache.sharedTextureCache().addImage(
					"drop_stone.png");
			break;
		case TYPE_CRANE_STONE:
			texture = CCTextureCache.sharedTextureCache().addImage(
					"drop_stone.png");
			break;
		case TYPE_CRANE_CAR:
			texture = CCTextureCache.sharedTextureCache().addImage(
					"drop_car.png");
			break;
		case TYPE_CRANE_BOMB:
			texture = CCTextureCache.sharedTextureCache().addImage(
					"drop_nuke.png");
			break;
		default:
			texture = CCTextureCache.sharedTextureCache().addImage(
					"drop_stone.png");
			break;
		}
		Crane crane = new Crane(texture, setType);
		if (crane != null) {
			crane.setScale(Global.scaleX);
		}
		CCTextureCache.sharedTextureCache().removeTexture(texture);
		return crane;
	}

	/**
	 * Assumes the default centre anchor: the rectangle is centred on the position and is the
	 * content size times the current scale.
	 */
	public CGRect craneRect() {
		CGPoint pt = this.getPosition();
		CGSize sz = this.getContentSize();
		sz.width *= this.getScale();
		sz.height *= this.getScale();

		return CGRect.make(pt.x - sz.width / 2, pt.y - sz.height / 2,
				sz.width, sz.height);
	}

	public void calcScale() {
		// Example: at y = CRANE_END_Y, scaleK is 0 and the scale becomes 0.63747 * scaleX; at y =
		// CRANE_START_Y, scaleK is 0.36253, which gives exactly 1.0 * scaleX.
		float scaleK = (float) ((CRANE_END_Y - this.getPosition().y) / (CRANE_END_Y - CRANE_START_Y) * 0.36253);
		setScale((float) ((0.63747 + scaleK) * Global.scaleX));
	}

	/**
	 * Converts the shadow's local y, measured from the bottom of the content, to a world y by
	 * shifting it to the centre and multiplying by the scale. This needs shadow, which
	 * TYPE_CRANE_NONE leaves null.
	 */
	private CGPoint calcShadowPos() {
		return CGPoint.make(
				this.getPosition().x,
				this.getPosition().y
						+ (-this.getContentSize().height / 2.0f + this.shadow
								.getPosition().y) * this.getScale());
	}

	public void postPosY() {
		float minDeltaY = Global.SCREEN_HEIGHT;
		int landNumber = 0;
		CGPoint shadowPos = calcShadowPos();
		// pick the lane closest to the shadow's position
		for (int i = 0; i < Global.LANE_NUM; i++) {
			// Each delta is cut to an int before the comparison, and the strict > keeps the first
			// lane on a tie. Example with scaleY 1 and shadow y 300: the distances are 176, 111,
			// 46, 19, 84 and so on, so lane 3 wins.
			int curDeltaY = (int) (shadowPos.y - Global.LANE_POS[i]
					* Global.scaleY);
			curDeltaY = Math.abs(curDeltaY);
			if (minDeltaY > curDeltaY) {
				minDeltaY = curDeltaY;
				landNumber = i;
			}
		}
		Global.currentThrowerLayer = landNumber;
	}
}
