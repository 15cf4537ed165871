/*
 * Implements a draggable sprite, made by paddleWithFile, that the parent Game uses as the handle
 * of its sound or music volume slider. Touch callbacks arrive from the cocos2d dispatcher. A press
 * inside the sprite while the Game is paused sets state to grabbed. Each press and move then
 * passes the touch point, converted to GL coordinates, to the Game's matching scroll update. A
 * touch end or cancel releases the paddle. The parent node must be a Game, because every touch
 * callback casts getParent() to it.
 */
package com.quavitor;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.protocols.CCTouchDelegateProtocol;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Paddle extends CCSprite implements CCTouchDelegateProtocol{

	static final int PaddleName_sound = 0; 
	static final int PaddleName_music = 1; 
	
	static final int PaddleState_kPaddleStateGrabbed = 0; 
	static final int PaddleState_kPaddleStateUngrabbed = 1; 
	
	/**
	 * Not read or changed anywhere in this class apart from being set to false in paddleWithFile.
	 */
	boolean didAddBall;
	/**
	 * Selects the Game callback: PaddleName_sound (the int default 0) or PaddleName_music; other
	 * values make touches be claimed without updating anything.
	 */
	public int paddleName;
	public int state;
	
	protected Paddle(CCTexture2D texture) {
		super(texture);
	}

	
	
	/**
	 * Both axes use Global.scaleX, so the image keeps its aspect ratio (scaleX 1.5 makes it 1.5
	 * times larger in width and height).
	 */
	public static Paddle paddleWithFile(String fileName) {
				CCTexture2D texture = CCTextureCache.sharedTextureCache()
						.addImage(fileName);

				Paddle sprite = new Paddle(texture);

		
		sprite.setScaleX(Global.scaleX);
		sprite.setScaleY(Global.scaleX);

	
		sprite.didAddBall = false;
		// Needed because the int default 0 equals PaddleState_kPaddleStateGrabbed, so without it a
		// new paddle would count as grabbed.
		sprite.state = PaddleState_kPaddleStateUngrabbed;
		
		CCTouchDispatcher.sharedDispatcher().addDelegate(sprite,0);
		
		// The sprite keeps its own reference to the texture; only the cache entry is dropped, so a
		// later call with the same file loads the image again.
		CCTextureCache.sharedTextureCache().removeTexture(texture);
		
		return sprite;
	}



	/**
	 * Gives a box of content size centred on the node origin, e.g. 40x20 gives (-20,-10,40,20),
	 * matching the anchor-relative point from convertTouchToNodeSpaceAR.
	 */
	public CGRect rectInPixels() {
	    CGSize s = getContentSize();
	    return CGRect.make(-s.width / 2.0f, -s.height / 2.0f, s.width, s.height);
	}
	
	public CGRect rect() {
	    CGSize s = getContentSize();
	    return CGRect.make(-s.width / 2.0f, -s.height / 2.0f, s.width, s.height);
	}
	
	
	@Override
	public void onEnter() {
		// Priority 0 with swallowing on: a touch this paddle claims by returning true is not
		// passed to lower-priority targeted delegates.
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
		super.onEnter();
	}

	@Override
	public void onExit() {
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}
	
	private boolean containsTouchLocation(MotionEvent event) {
	    CGPoint p = convertTouchToNodeSpaceAR(event);
	    CGRect r = rectInPixels();
	    return CGRect.containsPoint(r, p);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		boolean touchResult = false;
		Game game = (Game) this.getParent();
		// A grab starts only while the parent Game has gameState GS_pause, the paddle is not already
		// grabbed and the touch falls inside the sprite; the parent must be a Game or the cast
		// throws.
		if (game.gameState == game.GS_pause && this.state == PaddleState_kPaddleStateUngrabbed && containsTouchLocation(event)) {
	        this.state = PaddleState_kPaddleStateGrabbed;
	        
	        
	        // event coordinates have y growing downward; convertToGL flips them into the GL space
	        // the Game's slider works in.
	        CGPoint point = CGPoint.make(event.getX(), event.getY());
	        point = CCDirector.sharedDirector().convertToGL(point);
	        
	        switch (this.paddleName) {
	            case PaddleName_sound:
	                game.soundScrollUpdate(point);
	                break;
	            case PaddleName_music:
	            	game.musicScrollUpdate(point);
	                break;

	        }
	        
	        touchResult = true;
	    }
	    return touchResult;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		boolean touchResult = false;
		Game game = (Game) this.getParent();
	    // Only a grabbed paddle tracks moves, and only while the Game is still paused; otherwise
	    // the move is left unclaimed.
	    if (game.gameState == game.GS_pause && this.state != PaddleState_kPaddleStateUngrabbed) {
	        
	        CGPoint point = CGPoint.make(event.getX(), event.getY());
	        point = CCDirector.sharedDirector().convertToGL(point);
	        
	        switch (this.paddleName) {
	            case PaddleName_sound:
	                game.soundScrollUpdate(point);
	                break;
	            case PaddleName_music:
	            	game.musicScrollUpdate(point);
	                break;
	            default:
	                break;
	        }
	        
	        touchResult = true;
	    }
	    return touchResult;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		boolean touchResult = false;

		Game game = (Game) this.getParent();
	    // A paddle stays grabbed if the touch ends while the Game is not paused, since the release
	    // happens only under this condition.
	    if (game.gameState == game.GS_pause && this.state != PaddleState_kPaddleStateUngrabbed) {
	        this.state = PaddleState_kPaddleStateUngrabbed;
	        touchResult = true;
	    }
	    return touchResult;
	}
	
	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
	    // A cancelled touch releases the paddle as an ended one does.
	    ccTouchesEnded(event);
	    // Always returns false, whatever ccTouchesEnded did.
	    return false;
	}

}
