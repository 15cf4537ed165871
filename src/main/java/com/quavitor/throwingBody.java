/*
 * Models a projectile sprite that is thrown or dropped. A TT_ type code picks its texture and its
 * stats: unlock level, damage, reload time and price. initWithType loads the image for the type,
 * builds the sprite and lets the constructor fill in the stats. launch must run before moveStep,
 * because it sets the velocity that moveStep integrates each frame under gravity. moveStep runs
 * until the body falls to launchPosY, and it pushes the parent's camera once the body passes two
 * thirds of the screen. effectRect gives the scaled hit area, and the two sel methods move the
 * sprite up or remove it.
 */
package com.quavitor;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class throwingBody extends CCSprite {

    /**
     * Type code, one of the TT_ constants. It chooses the texture, the stats, the gravity scale
     * and the shape of the hit area.
     */
    int type;
    int levelNumber;		//무기잠금해제 레벨번호
    int damage;			//무기의 공격력
    float loadingTime;	//장전시간
    /**
     * Speed along x and y, applied per unit of dt. launch sets it and moveStep changes y every
     * frame, so it stays null until launch gets a level from 1 to 6.
     */
    CGPoint velocity;
    /**
     * Ground line for the throw: moveStep stops the body once its y is at or below this value.
     */
    float launchPosY;
    /**
     * Power-meter level last given to launch, stored even when it matches no velocity case.
     */
    int volumeValue;

    int cost;			//구매가격

    boolean isHitZombie;		///< 좀비가 맞았는가 bool

    static final int TT_rock			= 0;	//돌 폭탄
    static final int TT_dividedRocks	= 1;	// 일렬 폭탄
    static final int TT_bomb			= 2;	//원가 폭탄
    static final int TT_dividedBombs	= 3;	// 일렬 원가폭탄
    static final int TT_mines			= 4;	//어뢰 폭탄
    static final int TT_freezingMines	= 5;	//얼음  폭탄
    static final int TT_rolling			= 6;	//통돌이 폭탄
    static final int TT_mini			= 7;	//핵폭탄

    /**
     * The crane types are dropped, not thrown. They share zero reload time, fall with double
     * gravity and keep their true height in effectRect.
     */
    static final int TT_crane_car		= 8;	//자동차 폭탄
    static final int TT_crane_stone		= 9;	//돌 폭탄

    static final int TT_crane_bomb		= 10;	//폭탄공수 폭탄


    protected throwingBody( CCTexture2D texture, int setType ) {
        super( texture );
	
        type		= setType;
	
        // Sets unlock level, damage, reload time and price per type. TT_crane_bomb and any unknown
        // code fall to default, which gives level 1, damage 3 and no reload or cost.
        switch ( type ) {
            case TT_rock:
                levelNumber		= 1;
                damage			= 3;
                loadingTime		= Global.LOADING_TIME_ROCK;
                cost			= 0;
                break;
            case TT_dividedRocks:
                levelNumber		= 2;
                damage			= 3;
                loadingTime		= Global.LOADING_TIME_ROCKS;
                cost			= 0;
                break;
            case TT_bomb:
                levelNumber		= 4;
                damage			= 5;
                loadingTime		= Global.LOADING_TIME_BOMB;
                cost			= 0;
                break;
            case TT_dividedBombs:
                levelNumber		= 6;
                damage			= 3;
                loadingTime		= Global.LOADING_TIME_BOMBS;
                cost			= 700;
                break;
            case TT_mines:
                levelNumber		= 8;
                damage			= 3;
                loadingTime		= Global.LOADING_TIME_MINE;
                cost			= 1000;
                break;
            case TT_freezingMines:
                levelNumber		= 9;
                // Freezing mines deal no damage.
                damage			= 0;
                loadingTime		= Global.LOADING_TIME_FREEZ;
                cost			= 800;
                break;
            case TT_rolling:
                levelNumber		= 11;
                damage			= 5;
                loadingTime		= Global.LOADING_TIME_ROLL;
                cost			= 1000;
                break;
            case TT_mini:
                levelNumber		= 17;
                damage			= 10;
                loadingTime		= Global.LOADING_TIME_NUKE;
                cost			= 5000;
                break;
            case TT_crane_car:
            case TT_crane_stone:
                levelNumber		= 1;
                damage			= 1;
                loadingTime		= 0;
                cost			= 0;
                break;
            default:
                levelNumber		= 1;
                damage			= 3;
                loadingTime		= 0;
                cost			= 0;
                break;
        }
    }

    /**
     * Builds a body for a type code by loading that type's image through the shared texture cache.
     * The constructor then sets the stats.
     */
    public static throwingBody initWithType( int setType ) {
        CCTexture2D texture;
	
        // Any code without its own image, such as TT_crane_bomb, uses the nuke image.
        switch ( setType )
            {
            case TT_rock:			texture = CCTextureCache.sharedTextureCache().addImage( "throw_stone.png" );		break;
            case TT_dividedRocks:	texture = CCTextureCache.sharedTextureCache().addImage( "throw_stones.png" );		break;
            case TT_bomb:			texture = CCTextureCache.sharedTextureCache().addImage( "throw_bomb.png" );			break;
            case TT_dividedBombs:	texture = CCTextureCache.sharedTextureCache().addImage( "throw_bombs.png" );		break;
            case TT_mines:			texture = CCTextureCache.sharedTextureCache().addImage( "throw_mine.png" );			break;
            case TT_freezingMines:	texture = CCTextureCache.sharedTextureCache().addImage( "throw_icemine.png" );		break;
            case TT_rolling:		texture = CCTextureCache.sharedTextureCache().addImage( "throw_role.png" );			break;
            case TT_mini:			texture = CCTextureCache.sharedTextureCache().addImage( "throw_nuke.png" );			break;

            case TT_crane_car:		texture = CCTextureCache.sharedTextureCache().addImage( "drop_car_land.png" );		break;
            case TT_crane_stone:	texture = CCTextureCache.sharedTextureCache().addImage( "drop_stone_land.png" );	break;

            default:				texture = CCTextureCache.sharedTextureCache().addImage( "throw_nuke.png" );			break;
            }

        throwingBody throwingbody = new throwingBody( texture, setType );
        // Drops the cache's entry for this image once the sprite is built. The sprite keeps its
        // texture, and the next call for the same type loads the file again.
        CCTextureCache.sharedTextureCache().removeTexture( texture );
	
        return throwingbody;
    }
    /** @brief 던지기 start
     @param vol 파워미터 단계 value
     */
    public void launch( int vol ) {
        volumeValue = vol;
        // Each level from 1 to 6 picks its own horizontal speed from Global, with the same upward
        // speed VELOCITY_Y. Any other level leaves velocity as it was.
        switch ( volumeValue ) // 파워미터 단계
            {
            case 1: velocity = CGPoint.ccp( Global.VELOCITY_1, Global.VELOCITY_Y );		break;
            case 2: velocity = CGPoint.ccp( Global.VELOCITY_2, Global.VELOCITY_Y );		break;
            case 3: velocity = CGPoint.ccp( Global.VELOCITY_3, Global.VELOCITY_Y );		break;
            case 4: velocity = CGPoint.ccp( Global.VELOCITY_4, Global.VELOCITY_Y );		break;
            case 5: velocity = CGPoint.ccp( Global.VELOCITY_5, Global.VELOCITY_Y );		break;
            case 6: velocity = CGPoint.ccp( Global.VELOCITY_6, Global.VELOCITY_Y );		break;
            }
    }
    /** @brief 던진후 움직이는 프레임 function
	
     @return 좌표를 멈추게 하는 value
     @param dt frame당 local 시간
     */
    public boolean moveStep( float dt ) {
        // Each frame first lowers velocity.y by REDUCER_Y*dt, twice that for crane drops, so dt
        // 0.5 takes off REDUCER_Y in total. Then it moves the body by velocity*dt, so the move
        // already uses the reduced speed.
        boolean stopThrow = false;
	
        // Reduce the velocity Y for simulating the gravity
        // 중력 가속도
        if ( type == TT_crane_car || type == TT_crane_stone ) velocity.y -= Global.REDUCER_Y * dt * 2.0f;
        else                                                  velocity.y -= Global.REDUCER_Y * dt;

        // Adjust the position of the throwingBody
        setPosition( CGPoint.ccpAdd( getPosition(), CGPoint.ccpMult( velocity, dt ) ) );
	
        // Move the camera once the throwing body passes two thirds of the screen width
        float deltaBack = getPosition().x - ( Global.SCREEN_WIDTH * 2.0f / 3.0f );
	
        // deltaBack is how far x has gone past two thirds of the screen. With a width of 480 the
        // mark is 320, so x 350 moves the camera by 30. The parent must be a Game.Play, or the
        // cast throws.
        if ( deltaBack >= 0.0f ) {
            Game.Play parent = ((Game.Play)getParent());
            parent.cameraMove( deltaBack );
        }
	
        // 지면에 닿았을 경우
        if ( getPosition().y <= launchPosY ) {
            // Snaps the body to the ground line so it never ends below it, and returns true so the
            // caller can end the flight.
            setPosition( CGPoint.ccp( getPosition().x, launchPosY ) );
            stopThrow = true;
        }
	
        return stopThrow;
    }
    /**
     @brief 투사체의 범위를 return 하는 function.
     @return 해당 투사체의 CGRect
     */
    public CGRect effectRect() {
        // Builds a rectangle centred on the position from the scaled size. A 40x20 sprite at scale
        // 0.5 placed at (100,50) becomes 20 wide and 500010 tall, so the origin is (90,-249955).
        CGRect rt = null;
        CGPoint pt = getPosition();
        CGSize  sz = getContentSize();
	
        sz.width *= getScale();
        sz.height *= getScale();
        // Non-crane projectiles get a huge height. Their rect then covers almost any y, and an
        // overlap test in effect compares only x.
        if ( type != TT_crane_car && type != TT_crane_stone ) {
            sz.height += 500000.0f;		// 좌우 검사를 위해 높이값을 추가
        }
        switch ( type )
            {
            // Each listed case builds the same centred rectangle from pt and sz.
            case TT_rock:			rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_dividedRocks:	rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_bomb:			rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_dividedBombs:	rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_mines:			rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_freezingMines:	rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_rolling:		rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_mini:			rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            case TT_crane_car:
            case TT_crane_stone:	rt = CGRect.make( pt.x - sz.width / 2, pt.y - sz.height / 2, sz.width, sz.height ); break;
            }
	
        return rt;
    }
    public void selAdjustPosMine() {
        // Raises the body by 100 scaled units, for example 50 at scale 0.5, and leaves x as it is.
        setPosition( CGPoint.ccpAdd( getPosition(), CGPoint.ccp( 0, 100 * getScale() ) ) );
    }
    public void selRemoveFromParent() {
        // Detaches the body from its parent. Passing true also stops its running actions and
        // scheduled calls.
        removeFromParentAndCleanup( true );
    }
	
	
}
