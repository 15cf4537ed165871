// Stand-in for the 2D engine's CCAnimation: a list of frames (copied), each shown for delay
// seconds; the name is not kept.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
	private final float delay;
	private final List<CCSpriteFrame> frames;

	private CCAnimation(float delay, List<CCSpriteFrame> frames) {
		this.delay = delay;
		this.frames = new ArrayList<>(frames);
	}

	/**
	 * The name is dropped here; the engine's animation keeps it.
	 */
	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		return new CCAnimation(delay, frames);
	}

	public float getDelay() {
		return delay;
	}

	public List<CCSpriteFrame> getFrames() {
		return new ArrayList<>(frames);
	}
}
