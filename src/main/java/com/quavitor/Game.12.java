package com.quavitor;

import android.view.MotionEvent;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Game extends CCLayer {
	int gameState;

	// 게임 플레이 그 자체를 담당하는 레이어. 터치이벤트가 들어왔을때, 관련처리는 모두 여기서.
	class Play extends CCLayer {
		Thrower			thrower;			// 강속구 머쉰.
		Crane			craneCar;			// 번쩍 번쩍 머쉰.
		
		boolean			isCraneLevel;		// 번쩍 번쩍과 강속구의 선택 제조건.
		boolean 		isTouchedCar;		// 번쩍 번쩍 선택 여부.
		boolean 		isTouchedMachine;	// 강속구 선택 여부.
		boolean 		isTouchedStone;
		
		boolean 		isReady;
		
		CGPoint			prevTouchPt;		// 이전에 터치 한 포인트.
		CGPoint			startTouchPtPerRedy;
		
		throwingBody	bullet;
		
		@Override
		public boolean ccTouchesBegan(MotionEvent event) {
			Game layerParents = (Game)getParent();
			
			// States 3 and 4 block a new touch. Moved and Ended block only state 3.
			if((layerParents.gameState == 3) || (layerParents.gameState == 4))
				return false;	// 끝났어. 더 뭔가 진행되면 안 돼.
			
			CGPoint point = CGPoint.make(event.getX(), event.getY());
			point = CCDirector.sharedDirector().convertToGL(point);
			
			/**
			 Touch Begin 받은 시점, Touch events 받은 직후 터치위치를 기록해둠.
			 **/
			prevTouchPt = point;
			// prevTouchPt is the same object as point, so this shift into layer coordinates also
			// changes the point passed to fixWallScan. Only x is shifted.
			prevTouchPt.x -= getPosition().x;
			isTouchedMachine = false;
			
			isReady = false;
			
			if(isCraneLevel) {
				// 자동차를 선택했는가?
				if(craneCar != null) {
					if(CGRect.containsPoint( craneCar.craneRect() , prevTouchPt )) {
						isTouchedCar = true;
						SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.crane_sound );
						SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.crane_sound);					}
				}
			} else {
				// Wall Part.
				if(prevTouchPt.x < 700*Global.scaleX ) {
					// 투척기계를 선택했는가?
					if(CGRect.containsPoint( thrower.throwRect(), prevTouchPt)) {
						isTouchedMachine = true;
					} else if(bullet != null) {
						// 발사 키 선택여부 판별.
						isReady = true;
						isTouchedMachine = false;
						startTouchPtPerRedy = prevTouchPt;
						SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.throwing_machine_pull );
						SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.throwing_machine_pull);
					}
				}
				
				scanDevidedBody();
			}
			
			// This runs on every accepted touch. It gets the layer-shifted x, not the raw GL x.
			fixWallScan(point);
			return true;
		}

		/** touchesMoved */
		@Override
		public boolean ccTouchesMoved(MotionEvent event) {
			Game layerParents = (Game)getParent();
			if(layerParents.gameState == 3) {
				// Game End!!
				return false;
			}
			
			CGPoint point = CGPoint.make(event.getX(), event.getY());
			point = CCDirector.sharedDirector().convertToGL(point);
			
			if(isCraneLevel) {
				// This shifts into layer coordinates the same way as in Began, so the delta
				// against prevTouchPt stays in one space.
				point.x -= getPosition().x;
				CGPoint deltaPt = CGPoint.make(point.x - prevTouchPt.x, point.y - prevTouchPt.y);	

				if(isTouchedCar) {
					// Crane 현재좌표 변경 발생.
					craneCar.setPosition( CGPoint.ccpAdd(craneCar.getPosition(),  deltaPt) );
					// The crane's y is clamped to the range CRANE_START_Y to CRANE_END_Y, and the
					// scale is computed after the clamp.
					if(craneCar.getPosition().y >= Crane.CRANE_END_Y ) {
						craneCar.setPosition( CGPoint.ccp( craneCar.getPosition().x, Crane.CRANE_END_Y ) );
					} else if (craneCar.getPosition().y <= Crane.CRANE_START_Y ) { 
						craneCar.setPosition( CGPoint.ccp( craneCar.getPosition().x, Crane.CRANE_START_Y ) );
					}
					craneCar.calcScale();
				} 
				// 현재 터치 위치 기록.
				prevTouchPt = point;
			} else {
				if(isTouchedMachine) {// 투척기계 이동.
					float deltaY = point.y - prevTouchPt.y;
					thrower.setPosition(CGPoint.ccpAdd( thrower.getPosition(), CGPoint.ccp(0, deltaY)));
					if(thrower.getPosition().y >= Thrower.Thrower_end_Y) {
						thrower.setPosition(CGPoint.ccp( thrower.getPosition().x, Thrower.Thrower_end_Y));
					} else if (thrower.getPosition().y <= Thrower.Thrower_start_Y) {
						thrower.setPosition(CGPoint.ccp( thrower.getPosition().x, Thrower.Thrower_start_Y));
					}
					thrower.calcPosPerY();
					thrower.calcScale();

					prevTouchPt = point;
					return false;		 
				} else if(isReady){
					// Dragging left gives a positive pull. For example, a start at x 300 and a
					// current x of 220 gives 80.
					float deltaX = startTouchPtPerRedy.x - point.x;
					thrower.readyToThrowing(deltaX);
				}
			}

			return true;
		}

		/** touchesEnded */
		@Override
		public boolean ccTouchesEnded(MotionEvent event) {//Вызывается когда нажатый палeц отрывается от экрана
			Game layerParents = (Game)getParent();
			if(layerParents.gameState == 3) {
				return false;
			}
			
			if(isCraneLevel) {
				if(isTouchedCar) {
					craneCar.postPosY();
					
					attachCraneBody(); // 모듈들을 다시 결합시킨다.
					if(craneCar != null) {
						// craneCar becomes null, so later touches skip the crane test in Began.
						craneCar.removeFromParentAndCleanup(true);
						craneCar = null;
					}
				}
				isTouchedCar = false;// 번쩍 번쩍 안 잡음.
				isTouchedStone = false;
			} else {
				if(isTouchedMachine) {
					thrower.postPosY();
				}
				isTouchedMachine = false;// 강소구 안 잡음.
				
				if(isReady) {
					isReady = false;
					// 투척물이 각도를 가지고 발사 되도록 한다.
					thrower.shooting();
				}
			}
			return true;
		}
	}
}
