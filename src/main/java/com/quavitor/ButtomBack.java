/*
 * Draws up to two backdrop images over this node's own content, building new sprites from
 * imageName1 and imageName2 on every visit; a null name skips that image.
 */
package com.quavitor;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class ButtomBack extends CCNode {
	public String imageName1;
	public String imageName2;
	CCSprite spback1;
	CCSprite spback2;

	protected ButtomBack() {
	}

	@Override
	public void visit(GL10 gl) {
		super.visit(gl);
		if (imageName1 != null) {
			spback1 = CCSprite.sprite(imageName1);
			spback1.setAnchorPoint(CGPoint.ccp(1f, 0f));
			// Anchor (1,0) puts the bottom-right corner here, so image 1 ends at base x 2048 and
			// image 2 ends at base x 1024.
			spback1.setPosition(Global.MyCCP(2048f, 0f));
			spback1.setScale(Global.scaleX);
			spback1.visit(gl);
		}
		if (imageName2 != null) {
			spback2 = CCSprite.sprite(imageName2);
			spback2.setAnchorPoint(CGPoint.ccp(1f, 0f));
			spback2.setPosition(Global.MyCCP(1024f, 0f));
			spback2.setScale(Global.scaleX);
			spback2.visit(gl);
		}
	}
}
