// Stand-in for the 2D engine's CGSize: a mutable width and height.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	private CGSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static CGSize make(float width, float height) {
		return new CGSize(width, height);
	}

	@Override
	public String toString() {
		return width + " x " + height;
	}
}
