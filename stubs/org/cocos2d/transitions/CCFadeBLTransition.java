// Stand-in for the 2D engine's CCFadeBLTransition: a timed change to another scene (nothing is
// faded).
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeBLTransition extends CCTransitionScene {
	public CCFadeBLTransition(float duration, CCScene inScene) {
		super(duration, inScene);
	}
}
