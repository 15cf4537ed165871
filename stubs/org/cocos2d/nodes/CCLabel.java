// Stand-in for the 2D engine's CCLabel: a sprite showing a text in a font from the app's assets
// (a missing font file is an error). Its content size is estimated from the text and font size.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	private static final Set<String> fontsFound = new HashSet<>();

	private String text;
	private final float fontSize;

	protected CCLabel(String text, String fontPath, float fontSize) {
		super(null);
		if (!fontsFound.contains(fontPath)) {
			try (InputStream in = CCDirector.sharedDirector().getContext().getAssets().open(fontPath)) {
				fontsFound.add(fontPath);
			} catch (IOException | RuntimeException e) {
				throw new RuntimeException("font asset missing: \"" + fontPath + "\"", e);
			}
		}
		this.fontSize = fontSize;
		setString(text);
	}

	public static CCLabel makeLabel(String text, String fontPath, float fontSize) {
		return new CCLabel(text, fontPath, fontSize);
	}

	public void setString(CharSequence s) {
		text = s.toString();
		// The engine measures the rendered text; here 0.6 × font size per character, so "hello" at
		// 20 gives 60×20.
		setContentSize(CGSize.make(text.length() * fontSize * 0.6f, fontSize));
	}

	public String getString() {
		return text;
	}
}
