// Stand-in for the 2D engine's CCMenuItemImage: a menu item showing an image; child 0 is the
// normal image, child 1 the selected one (shown instead while the item is pressed). The item's box
// is the normal image's size around its centre.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenuItemImage extends CCMenuItem {
	private final CCSprite normalImage, selectedImage;

	protected CCMenuItemImage(String normal, String selected, Object target, String selector) {
		super(target, selector);
		normalImage = CCSprite.sprite(normal);
		selectedImage = CCSprite.sprite(selected);
		CGSize s = normalImage.getContentSize();
		setContentSize(s);
		normalImage.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		selectedImage.setPosition(CGPoint.ccp(s.width / 2, s.height / 2));
		selectedImage.setVisible(false);
		addChild(normalImage);
		addChild(selectedImage);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, target, selector);
	}

	@Override
	void selected() {
		normalImage.setVisible(false);
		selectedImage.setVisible(true);
	}

	@Override
	void unselected() {
		normalImage.setVisible(true);
		selectedImage.setVisible(false);
	}
}
