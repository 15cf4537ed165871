// Stand-in for the 2D engine's CGRect: an origin (bottom-left) and a size, with hit tests.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	private CGRect(float x, float y, float w, float h) {
		origin = CGPoint.make(x, y);
		size = CGSize.make(w, h);
	}

	public static CGRect make(float x, float y, float w, float h) {
		return new CGRect(x, y, w, h);
	}

	public static CGRect zero() {
		return new CGRect(0, 0, 0, 0);
	}

	public static boolean containsPoint(CGRect r, CGPoint p) {
		return p.x >= minX(r) && p.x <= maxX(r) && p.y >= minY(r) && p.y <= maxY(r);
	}

	public static boolean intersects(CGRect a, CGRect b) {
		return !(maxX(a) < minX(b) || maxX(b) < minX(a) || maxY(a) < minY(b) || maxY(b) < minY(a));
	}

	// A negative size extends the rect to the left or down.
	private static float minX(CGRect r) {
		return Math.min(r.origin.x, r.origin.x + r.size.width);
	}

	private static float maxX(CGRect r) {
		return Math.max(r.origin.x, r.origin.x + r.size.width);
	}

	private static float minY(CGRect r) {
		return Math.min(r.origin.y, r.origin.y + r.size.height);
	}

	private static float maxY(CGRect r) {
		return Math.max(r.origin.y, r.origin.y + r.size.height);
	}

	@Override
	public String toString() {
		return "[" + origin + " " + size + "]";
	}
}
