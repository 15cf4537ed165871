// Stand-in for the 2D engine's CCSpriteFrameCache: this game stores no frames in it, so purging
// has nothing to drop.
package org.cocos2d.nodes;

public class CCSpriteFrameCache {
	private CCSpriteFrameCache() {
	}

	/**
	 * Empty here, while the engine's version drops the shared cache with its frames.
	 */
	public static void purgeSharedSpriteFrameCache() {
	}
}
