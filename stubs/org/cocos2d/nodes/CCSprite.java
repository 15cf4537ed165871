// Stand-in for the 2D engine's CCSprite: a node showing (a rect of) a texture, with opacity and
// colour. Its content size is the texture rect's size.
package org.cocos2d.nodes;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private int opacity = 255;
	private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

	// A null texture gives an empty sprite (labels).
	protected CCSprite(CCTexture2D texture) {
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		if (texture != null) {
			CGSize s = texture.getContentSize();
			setTexture(texture);
			setTextureRect(CGRect.make(0, 0, s.width, s.height));
		}
	}

	public static CCSprite sprite(String path) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	// Only the rect's size is kept: it becomes the content size.
	public void setTextureRect(CGRect rect) {
		// The engine also uses the rect's origin to pick the texture region; here the origin is
		// dropped.
		setContentSize(rect.size);
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public int getOpacity() {
		return opacity;
	}

	@Override
	public void draw(GL10 gl) {
		CCDirector.sharedDirector().drew(this);
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
