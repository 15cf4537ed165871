// Stand-in for the 2D engine's CCFadeTransition: a timed change to another scene (nothing is faded).
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTransition extends CCTransitionScene {
	public CCFadeTransition(float duration, CCScene inScene) {
		super(duration, inScene);
	}
}
