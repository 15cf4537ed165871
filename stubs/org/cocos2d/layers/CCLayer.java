// Stand-in for the 2D engine's CCLayer: a screen-sized node placed by its bottom-left corner (the
// anchor point does not move it). With touch enabled it gets the touches while it runs, as a
// standard delegate of CCTouchDispatcher.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCTouchDelegateProtocol;
import org.cocos2d.types.CGPoint;

public class CCLayer extends CCNode implements CCTouchDelegateProtocol {
	// May be set directly before the layer runs.
	protected boolean isTouchEnabled_;

	protected CCLayer() {
		setIgnoreAnchorForPosition(true);
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled_ = enabled;
		if (isRunning()) {
			if (enabled)
				CCTouchDispatcher.sharedDispatcher().addDelegate(this, 0);
			else
				CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		}
	}

	@Override
	public void onEnter() {
		if (isTouchEnabled_)
			CCTouchDispatcher.sharedDispatcher().addDelegate(this, 0);
		super.onEnter();
	}

	@Override
	public void onExit() {
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		return true;
	}
}
