// Stand-in for the 2D engine's CCAnimate: shows an animation's frames on a sprite, each for the
// animation's delay.
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final List<CCSpriteFrame> frames;
	private int shown;

	private CCAnimate(CCAnimation animation) {
		super(animation.getFrames().size() * animation.getDelay());
		this.animation = animation;
		this.frames = animation.getFrames();
	}

	/**
	 * In this stub the sprite's first frame is never put back when the action stops, unlike the
	 * engine's CCAnimate, which restores it by default.
	 */
	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}

	public CCAnimate copy() {
		return new CCAnimate(animation);
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		shown = -1;
	}

	@Override
	protected void update(float t) {
		if (frames.isEmpty() || !(target instanceof CCSprite sprite))
			return;
		int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
		if (i == shown)
			return;
		shown = i;
		sprite.setTexture(frames.get(i).getTexture());
		sprite.setTextureRect(frames.get(i).getRect());
	}
}
