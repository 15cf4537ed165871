// Stand-in for the 2D engine's CCFadeOut: takes a sprite's opacity from 255 to 0.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;

public class CCFadeOut extends CCIntervalAction {
	private CCFadeOut(float duration) {
		super(duration);
	}

	public static CCFadeOut action(float duration) {
		return new CCFadeOut(duration);
	}

	@Override
	protected void update(float t) {
		if (target instanceof CCSprite sprite)
			sprite.setOpacity((int) (255 * (1 - t)));
	}
}
