// Stand-in for the 2D engine's CCMenu: a layer holding menu items. While it runs it is a
// swallowing targeted touch handler, ahead of the layers: a touch down on a visible, enabled item
// (menu and all its ancestors visible) selects it, and a touch up still on it calls the item.
package org.cocos2d.menus;

import android.view.MotionEvent;

import java.util.List;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	static final int TOUCH_PRIORITY = -128;

	private CCMenuItem selectedItem;

	protected CCMenu() {
	}

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	@Override
	public void onEnter() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, TOUCH_PRIORITY, true);
		super.onEnter();
	}

	@Override
	public void onExit() {
		selectedItem = null;
		super.onExit(); // CCLayer's onExit removes the delegate
	}

	private CCMenuItem itemAt(MotionEvent event) {
		for (CCNode n = this; n != null; n = n.getParent())
			if (!n.getVisible())
				return null;
		CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		List<CCNode> children = getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			if (children.get(i) instanceof CCMenuItem item && item.getVisible() && item.isEnabled()
					&& CGRect.containsPoint(item.worldBoundingBox(), p))
				return item;
		}
		return null;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!isRunning())
			return false;
		selectedItem = itemAt(event);
		if (selectedItem == null)
			return false;
		selectedItem.selected();
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CCMenuItem item = itemAt(event);
		if (item != selectedItem) {
			if (selectedItem != null)
				selectedItem.unselected();
			selectedItem = item;
			if (item != null)
				item.selected();
		}
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = selectedItem;
		selectedItem = null;
		if (item != null) {
			item.unselected();
			if (itemAt(event) == item)
				item.activate();
		}
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		if (selectedItem != null)
			selectedItem.unselected();
		selectedItem = null;
		return true;
	}
}
