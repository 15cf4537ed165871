// Stand-in for the 2D engine's CCScene: the root node the director runs; screen-sized, placed by
// its bottom-left corner.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCScene extends CCNode {
	protected CCScene() {
		setIgnoreAnchorForPosition(true);
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public static CCScene node() {
		return new CCScene();
	}
}
