// Stand-in for the 2D engine's ccColor3B: an RGB colour, 0..255 per channel.
package org.cocos2d.types;

public class ccColor3B {
	public static final ccColor3B ccGREEN = new ccColor3B(0, 255, 0);

	public final int r, g, b;

	private ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public static ccColor3B ccc3(int r, int g, int b) {
		return new ccColor3B(r, g, b);
	}
}
