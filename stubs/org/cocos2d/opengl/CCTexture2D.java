// Stand-in for the 2D engine's CCTexture2D: an image's asset path and pixel size (no GL texture).
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private final String name;
	private final float width, height;

	// Made by CCTextureCache.addImage.
	public CCTexture2D(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	// The asset path the image was read from.
	public String getName() {
		return name;
	}

	public CGSize getContentSize() {
		return CGSize.make(width, height);
	}

	@Override
	public String toString() {
		return "CCTexture2D(" + name + ", " + width + "x" + height + ")";
	}
}
