// Stand-in for the 2D engine's CCTextureCache: textures by asset path. Reads only each image's
// pixel size from the app's assets (the game's images are PNGs); a missing image is an error.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();

	private final Map<String, CCTexture2D> textures = new HashMap<>();
	// Each file's size is read once; dropping a texture from the cache keeps it.
	private final Map<String, int[]> sizes = new HashMap<>();

	private CCTextureCache() {
	}

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex == null) {
			int[] size = sizes.get(path);
			if (size == null) {
				size = readImageSize(path);
				sizes.put(path, size);
			}
			tex = new CCTexture2D(path, size[0], size[1]);
			textures.put(path, tex);
		}
		return tex;
	}

	public void removeTexture(CCTexture2D tex) {
		textures.values().removeIf(t -> t == tex);
	}

	public void removeTexture(String path) {
		textures.remove(path);
	}

	// Nothing here knows what is still in use; sprites keep their textures, so all entries go.
	public void removeUnusedTextures() {
		textures.clear();
	}

	/**
	 * Reads 24 bytes and takes PNGs only; the engine decodes the whole image, so other formats
	 * Android decodes load there too.
	 */
	private static int[] readImageSize(String path) {
		byte[] head = new byte[24];
		int n = 0;
		try (InputStream in = CCDirector.sharedDirector().getContext().getAssets().open(path)) {
			int r;
			while (n < head.length && (r = in.read(head, n, head.length - n)) > 0)
				n += r;
		} catch (IOException | RuntimeException e) {
			throw new RuntimeException("image asset missing: \"" + path + "\"", e);
		}
		// PNG: signature, then the IHDR chunk with width and height as big-endian ints at 16..23.
		if (n < 24 || (head[0] & 0xff) != 0x89 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G')
			throw new RuntimeException("image asset is not a PNG: \"" + path + "\"");
		return new int[] { bigEndian(head, 16), bigEndian(head, 20) };
	}

	private static int bigEndian(byte[] b, int at) {
		return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
	}
}
