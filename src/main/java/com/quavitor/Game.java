/*
 * Runs one level of a lane-defense game on cocos2d. Game is the screen layer and holds the HUD,
 * the weapon buttons with their cooldown masks, the notices, and the pause, game-over and
 * level-end overlays. Its inner Play layer holds the battlefield. After the first touch leaves
 * GS_preview, Play.startGame loads the level's zombie list and schedules onTime. Each tick, onTime
 * advances cooldowns through Game.bombTimeUpdate, moves bullets, resolves landings, spawns zombies
 * and moves them into collisions. Play reaches Game only through getParent casts, and gameState
 * gates the touch handlers of both layers.
 */
package com.quavitor;

import android.util.Log;
import android.view.MotionEvent;
import java.util.ArrayList;
import javax.microedition.khronos.opengles.GL10;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

import static com.quavitor.Global.LANE_POS;
import static com.quavitor.Global.SCREEN_WIDTH;
import static com.quavitor.Global.scaleY;
import static org.cocos2d.types.CGPoint.ccp;

/**
 * Besides building the screen, Game owns gameState and the weapon timers. Its own touch handlers
 * do three things: the first touch starts play, any touch after a win leaves for the level list,
 * and a drag on a normal level scrolls playLayer sideways. Events are then handed on to CCLayer.
 */
public class Game extends CCLayer {

    // Sound / music slider layout
    final float SLODER_SOUND_POSY = 243.0f;
    /**
     * Slider rows are given in unscaled design units. selPause and the scroll updates multiply
     * them by scaleY, while loadButtons passes them through Global.MyCCP.
     */
    final float SLODER_MUSIC_POSY = 145.0f;
    /**
     * Left end of both slider tracks in screen x, already scaled. soundScrollUpdate and
     * musicScrollUpdate subtract it from the touch x to get the offset along the track.
     */
    final float SLODER_START_POSX = 370.0f * Global.scaleX;
    /**
     * Full track width in screen pixels. The volume is offset divided by this length, so with
     * scaleX 1 a touch at x 585 is offset 215 and gives 0.5.
     */
    final float SLODER_DEFAULT_LENGTH = 430.0f * Global.scaleX;

    final float LARGE_BOSS_POS_X = 1013.0f * Global.scaleX;
    final float LARGE_BOSS_POS_Y = 384.0f * Global.scaleX;

    // Game states
    final int GS_preview = 0;
    /**
     * gameState takes one of these five values. It begins as GS_preview because the constructor
     * ends with previewLevel, and the touch handlers of both Game and Play test it before doing
     * anything.
     */
    final int GS_active = 1;
    final int GS_pause = 2;
    final int GS_gameover = 3;
    final int GS_complete = 4;

    /**
     * Last touch point in screen (GL) coordinates. Game's touch handlers keep it so that each move
     * can scroll playLayer by the x change since the previous event. Play keeps its own
     * prevTouchPt in layer coordinates.
     */
    CGPoint prevTouchPoint = CGPoint.zero();

    /**
     * Returns a fresh scene holding a new Game. All assets and the level preview are built
     * synchronously in the constructor, so the scene is complete when a transition shows it.
     */
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        CCLayer layer = new Game();
        scene.addChild(layer);
        return scene;
    }

    /**
     * Order matters here. loadPlay must run before loadButtons, because loadHud reads
     * playLayer.isCraneLevel and loadButtons calls playLayer.updateHud. previewLevel must run
     * last, since it uses btPause, screenPause and lbLevelNumber made in loadButtons.
     */
    protected Game() {

        // General setting property
        this.isTouchEnabled_ = true;

        // Load animaition and UI
        loadAnimation();

        // Creating Play runs its init, which calls setFlagCrane. isCraneLevel is therefore already
        // decided for the check below and for the HUD layout.
        loadPlay();
        // Crane levels open with the battlefield placed at Global.MyCCP(-430, 0). startGame sets
        // the same position again when play begins.
        if (playLayer.isCraneLevel)
            playLayer.setPosition(Global.MyCCP(-430, 0));

        loadButtons();
        // Shows the level title over the dimmed screen. Nothing moves yet, because onTime is first
        // scheduled by startGame, which runs on the first touch.
        previewLevel();
    }

    // =====================================================================
    // ----------------------[ Animaition management ]----------------------
    // =====================================================================
    public CCAnimate ani_exp;
    /**
     * Both animations are templates. Each user runs ani_exp.copy() or ani_stone_exp.copy(), so
     * several bodies can explode at once without sharing one action.
     */
    public CCAnimate ani_stone_exp;

    /**
     * Cuts animation frames out of one sheet of 256 by 159 cells, four cells per row, read left to
     * right and then downward. The stone frames continue in the sheet right after the eight
     * explosion frames.
     */
    private boolean loadAnimation() {

        // Explosion animation - 08 frames
        {
            // Load Explosion Array
            CCSpriteFrame f;
            ArrayList<CCSpriteFrame> expArray0 = new ArrayList<CCSpriteFrame>();
            // addImage loads the sheet once into the shared cache. Every frame below refers to
            // this same texture with a different rectangle.
            CCTexture2D tex = CCTextureCache.sharedTextureCache().addImage("exp/expresion.png");
            final float spWidth = 256.0f;
            final float spHeight = 159.0f;
            float xExp = 0;
            float yExp = 0;
            // Eight cells. For i 1 to 4, x goes 0, 256, 512, 768 on row y 0. After the fourth cell
            // x reaches 1024 (4 * 256), wraps to 0, and y steps to 159 for frames 5 to 8. The loop
            // ends with x 0 and y 318.
            for (int i = 1; i <= 8; i++) {
                f = CCSpriteFrame.frame(tex, CGRect.make(xExp, yExp, spWidth, spHeight), CGPoint.make(0, 0));
                expArray0.add(f);
                xExp += spWidth;
                if (xExp == 4 * spWidth) {
                    xExp = 0;
                    yExp += spHeight;
                }
            }
            // Eight frames at 0.10 s each give a 0.8 s explosion.
            CCAnimation animaition = CCAnimation.animation("expresion", 0.10f, expArray0);
            ani_exp = CCAnimate.action(animaition);
            expArray0.clear();

            // Stone explosion - 04 frames
            for (int i = 1; i <= 4; i++) {
                // Starts where the explosion loop stopped, so the four stone frames are the cells
                // at x 0, 256, 512 and 768 on the third row, y 318.
                f = CCSpriteFrame.frame(tex, CGRect.make(xExp, yExp, spWidth, spHeight), CGPoint.make(0, 0));
                expArray0.add(f);
                xExp += spWidth;
                if (xExp == 4 * spWidth)
                    yExp += spHeight;
            }
            // Four frames at 0.10 s give a 0.4 s stone burst.
            animaition = CCAnimation.animation("stone_expresion", 0.10f, expArray0);
            ani_stone_exp = CCAnimate.action(animaition);
            expArray0.clear();
        }
        // The constructor ignores this result.
        return true;
    }

    // ===========================================================================
    // ---------------------------[ HUD - content ]-------------------------------
    // ===========================================================================
    CCSprite gameHud;
    CCSprite gameHudArrow;

    /**
     * Two HUD bars and a marker. Play.updateHud stretches the fence bar in x by fence health.
     * Play.updateZombieHead stretches the zombie bar by the share of zombies not yet spawned and
     * slides the head to that bar's end.
     */
    CCSprite scrolHudFence;
    CCSprite scrolHudZombie;
    CCSprite scrolHudZombieHead;

    CCMenuItem btMenu;
    CCMenuItem btHelp;

    // Crane level
    CCMenuItem btCraneCar;
    /**
     * Crane-level buttons. They are built only when playLayer.isCraneLevel is true and stay null
     * otherwise. updateBombPanel respects this by touching them only on crane levels.
     */
    CCMenuItem btCraneStone;
    CCMenuItem btCraneBomb;

    // Normal level
    CCMenuItem btRock, btRocks;
    /**
     * Normal-level weapon buttons, built only on non-crane levels. On crane levels these fields
     * stay null.
     */
    CCMenuItem btBomb, btBombs, btMine, btFreez, btRoll, btNuke;
    /**
     * The masks are built on every level and are shared. On crane levels, rocksMask, bombMask and
     * bombsMask sit over the car, stone and bomb buttons, which use the same x slots.
     */
    CCSprite rocksMask, bombMask, bombsMask, mineMask, freezMask, rollMask, nukeMask;

    // Item timers
    float timeRock, timeRocks, timeBomb, timeBombs, timeMine, timeFreez, timeRoll, timeNuke;
    /**
     * Seconds since each weapon was last used, or since resetHud. bombTimeUpdate adds the tick
     * time and each reset method zeroes one timer. updateBombPanel compares each timer with its
     * Global.LOADING_TIME value to decide whether the button is enabled.
     */
    float timeCraneCar, timeCraneStone, timeCraneBomb;

    /**
     * Builds the bottom HUD. Everything below is a child of gameHud, so positions are in gameHud's
     * unscaled local space, and the single setScale on gameHud scales them all.
     */
    private void loadHud() {
        gameHud = CCSprite.sprite("bg_HUD.png");
        gameHud.setScale(Global.scaleX);
        gameHud.setPosition(Global.MyCCP(513, 708));
        addChild(gameHud);
        // The cache entry is dropped right after the sprite takes its texture. The same pattern
        // follows most sprites built in this class.
        CCTextureCache.sharedTextureCache().removeTexture(gameHud.getTexture());

        // ---------------------------[ Scrol manager ]-------------------------------
        {
            // Fence
            scrolHudFence = CCSprite.sprite("scrol_hud_fence.png");
            // Anchored at the bottom-left corner, so Play.updateHud's setScaleX grows and shrinks
            // the bar to the right of x 727 instead of around its centre.
            scrolHudFence.setAnchorPoint(CGPoint.ccp(0, 0));
            scrolHudFence.setPosition(CGPoint.ccp(727, 44.5f));
            gameHud.addChild(scrolHudFence);
            CCTextureCache.sharedTextureCache().removeTexture(scrolHudFence.getTexture());

            // Zombie
            scrolHudZombie = CCSprite.sprite("scrol_hud_zombie.png");
            scrolHudZombie.setAnchorPoint(CGPoint.ccp(0, 0));
            scrolHudZombie.setPosition(CGPoint.ccp(727, 63.5f));
            gameHud.addChild(scrolHudZombie);
            CCTextureCache.sharedTextureCache().removeTexture(scrolHudZombie.getTexture());

            // Zombie's head
            scrolHudZombieHead = CCSprite.sprite("scrol_hud_zombiehead.png");
            // Centre anchor. updateZombieHead moves the head along x only and keeps this y of 79.
            scrolHudZombieHead.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
            // x 1003 equals 727 + 2 * 138, the spot updateZombieHead computes for a full zombie
            // bar.
            scrolHudZombieHead.setPosition(CGPoint.ccp(1003, 79));
            gameHud.addChild(scrolHudZombieHead);
            CCTextureCache.sharedTextureCache().removeTexture(scrolHudZombieHead.getTexture());
        }

        // ---------------------------[ Button manager ]-------------------------------
        if (!playLayer.isCraneLevel) {
            // Build game object - Rock
            // Build game object - Rocks
            btRock = CCMenuItemImage.item("icon_hud_rock.png", "icon_hud_rock.png",
                    playLayer, "selRock");
            // Slots are 90 units apart, from x 45 to 675, one per weapon. The mask sprites below
            // use the slot x of the weapon they cover; the rock slot at 45 has none. btRock has no
            // level check and is enabled by updateBombPanel on every level.
            btRock.setPosition(CGPoint.ccp(45, 62));
            // Sets the item's second child sprite to scale 0.90, so the two images of a weapon
            // button differ in size.
            CCSprite sp = (CCSprite) btRock.getChildren().get(1);
            sp.setScale(0.90f);
            btRocks = CCMenuItemImage.item("icon_hud_rocks.png", "icon_hud_rocks.png",
                    playLayer, "selRocks");
            btRocks.setPosition(CGPoint.ccp(135, 62));
            sp = (CCSprite) btRocks.getChildren().get(1);
            sp.setScale(0.90f);
            // Unlock levels: rocks from 2, bomb 4, bombs 6, mine 8, freez 9, roll 11, nuke 17.
            // Both branches leave the button disabled. Only updateBombPanel enables it, once its
            // timer has reached the loading time.
            if (Global.GAME_INFO_curLevelNum >= 2) {
                btRocks.setVisible(true);
                btRocks.setIsEnabled(false);
            } else {
                btRocks.setVisible(false);
                btRocks.setIsEnabled(false);
            }

            // Build game object - BOMB
            // Build game object - BOMBS
            btBomb = CCMenuItemImage.item("icon_hud_bomb.png", "icon_hud_bomb.png",
                    playLayer, "selBomb");
            btBomb.setPosition(CGPoint.ccp(225, 62));
            sp = (CCSprite) btBomb.getChildren().get(1);
            sp.setScale(0.90f);
            if (Global.GAME_INFO_curLevelNum >= 4) {
                btBomb.setVisible(true);
                btBomb.setIsEnabled(false);
            } else {
                btBomb.setVisible(false);
                btBomb.setIsEnabled(false);
            }

            btBombs = CCMenuItemImage.item("icon_hud_bombs.png", "icon_hud_bombs.png",
                    playLayer, "selBombs");
            btBombs.setPosition(CGPoint.ccp(315, 62));
            sp = (CCSprite) btBombs.getChildren().get(1);
            sp.setScale(0.90f);
            if (Global.GAME_INFO_curLevelNum >= 6) {
                btBombs.setVisible(true);
                btBombs.setIsEnabled(false);
            } else {
                btBombs.setVisible(false);
                btBombs.setIsEnabled(false);
            }

            // Mine
            btMine = CCMenuItemImage.item("icon_hud_mine.png", "icon_hud_mine.png",
                    playLayer, "selMine");
            btMine.setPosition(CGPoint.ccp(405, 62));
            sp = (CCSprite) btMine.getChildren().get(1);
            sp.setScale(0.90f);
            if (Global.GAME_INFO_curLevelNum >= 8) {
                btMine.setVisible(true);
                btMine.setIsEnabled(false);
            } else {
                btMine.setVisible(false);
                btMine.setIsEnabled(false);
            }

            // FREEZ
            btFreez = CCMenuItemImage.item("icon_hud_freez.png", "icon_hud_freez.png",
                    playLayer, "selFreez");
            btFreez.setPosition(CGPoint.ccp(495, 62));
            sp = (CCSprite) btFreez.getChildren().get(1);
            sp.setScale(0.90f);
            if (Global.GAME_INFO_curLevelNum >= 9) {
                btFreez.setVisible(true);
                btFreez.setIsEnabled(false);
            } else {
                btFreez.setVisible(false);
                btFreez.setIsEnabled(false);
            }

            // ROLL
            btRoll = CCMenuItemImage.item("icon_hud_roll.png", "icon_hud_roll.png",
                    playLayer, "selRoll");
            btRoll.setPosition(CGPoint.ccp(585, 62));
            sp = (CCSprite) btRoll.getChildren().get(1);
            sp.setScale(0.90f);
            if (Global.GAME_INFO_curLevelNum >= 11) {
                btRoll.setVisible(true);
                btRoll.setIsEnabled(false);
            } else {
                btRoll.setVisible(false);
                btRoll.setIsEnabled(false);
            }

            // NUKE
            btNuke = CCMenuItemImage.item("icon_hud_nuke.png", "icon_hud_nuke.png",
                    playLayer, "selNuke");
            btNuke.setPosition(CGPoint.ccp(675, 62));
            sp = (CCSprite) btNuke.getChildren().get(1);
            sp.setScale(0.90f);
            // The nuke is the last unlock, at level 17. bombTimeUpdate advances its timer only
            // from that level, so on lower levels timeNuke stays at 0.
            if (Global.GAME_INFO_curLevelNum >= 17) {
                btNuke.setVisible(true);
                btNuke.setIsEnabled(false);
            } else {
                btNuke.setVisible(false);
                btNuke.setIsEnabled(false);
            }

            // Menu - Game
            CCMenu menuGame = CCMenu.menu(btRock, btRocks,
                    btBomb, btBombs, btMine, btFreez, btRoll, btNuke);
            // The menu sits at gameHud's origin, so each item's position above is read directly in
            // HUD space.
            menuGame.setPosition(CGPoint.ccp(0, 0));
            gameHud.addChild(menuGame);

            // Each call drops the cache entries for the button's first two child sprites.
            removeMenuTextureCache(btRock);
            removeMenuTextureCache(btRocks);
            removeMenuTextureCache(btBomb);
            removeMenuTextureCache(btBombs);
            removeMenuTextureCache(btMine);
            removeMenuTextureCache(btFreez);
            removeMenuTextureCache(btRoll);
            removeMenuTextureCache(btNuke);
        } else {
            // Crane
            btCraneCar = CCMenuItemImage.item("icon_hud_car.png", "icon_hud_car.png",
                    playLayer, "selCraneCar");
            // Crane buttons use slots 135, 225 and 315, the same x as rocksMask, bombMask and
            // bombsMask. That is why updateBombPanel uses those masks for the car, stone and bomb
            // timers.
            btCraneCar.setPosition(CGPoint.ccp(135, 62));
            CCSprite sp = (CCSprite) btCraneCar.getChildren().get(1);
            sp.setScale(0.90f);
            // The car has no unlock level. It starts disabled, and updateBombPanel enables it on
            // any crane level once timeCraneCar reaches LOADING_TIME_CRANE_CAR.
            btCraneCar.setIsEnabled(false);

            btCraneStone = CCMenuItemImage.item("icon_hud_stone.png", "icon_hud_stone.png",
                    playLayer, "selCraneStone");
            btCraneStone.setPosition(CGPoint.ccp(225, 62));
            sp = (CCSprite) btCraneStone.getChildren().get(1);
            sp.setScale(0.90f);
            btCraneStone.setIsEnabled(false);
            // The stone unlocks at level 6. The line just above has already disabled it, so the
            // two branches differ only in visibility.
            if (Global.GAME_INFO_curLevelNum >= 6) {
                btCraneStone.setVisible(true);
                btCraneStone.setIsEnabled(false);
            } else {
                btCraneStone.setVisible(false);
                btCraneStone.setIsEnabled(false);
            }


            // The crane bomb reuses the nuke icon and unlocks at level 12.
            btCraneBomb = CCMenuItemImage.item("icon_hud_nuke.png", "icon_hud_nuke.png",
                    playLayer, "selCraneBomb");
            btCraneBomb.setPosition(CGPoint.ccp(315, 62));
            sp = (CCSprite) btCraneBomb.getChildren().get(1);
            sp.setScale(0.90f);
            btCraneBomb.setIsEnabled(false);
            if (Global.GAME_INFO_curLevelNum >= 12) {
                btCraneBomb.setVisible(true);
                btCraneBomb.setIsEnabled(false);
            } else {
                btCraneBomb.setVisible(false);
                btCraneBomb.setIsEnabled(false);
            }

            // Menu - Game
            CCMenu menuGame = CCMenu.menu(btCraneCar, btCraneStone, btCraneBomb);
            menuGame.setPosition(CGPoint.ccp(0, 0));
            gameHud.addChild(menuGame);

            removeMenuTextureCache(btCraneCar);
            removeMenuTextureCache(btCraneStone);
            removeMenuTextureCache(btCraneBomb);
        }

        // Build game temp - Mask
        rocksMask = CCSprite.sprite("icon_hud_mask.png");
        // Bottom-centre anchor at y 14. setScaleY shrinks a mask down onto the slot's bottom, so
        // the covered height shows the share of the cooldown still left.
        rocksMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        rocksMask.setPosition(CGPoint.ccp(135, 14));
        // Masks start visible at full height. updateBombPanel only changes the mask of an unlocked
        // weapon. A slot whose weapon is locked, or which has no weapon on a crane level,
        // therefore stays fully covered.
        gameHud.addChild(rocksMask);
        removeSpriteTextureCache(rocksMask);

        bombMask = CCSprite.sprite("icon_hud_mask.png");
        bombMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        bombMask.setPosition(CGPoint.ccp(225, 14));
        gameHud.addChild(bombMask);
        removeSpriteTextureCache(bombMask);

        bombsMask = CCSprite.sprite("icon_hud_mask.png");
        bombsMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        bombsMask.setPosition(CGPoint.ccp(315, 14));
        gameHud.addChild(bombsMask);
        removeSpriteTextureCache(bombsMask);

        mineMask = CCSprite.sprite("icon_hud_mask.png");
        mineMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        mineMask.setPosition(CGPoint.ccp(405, 14));
        gameHud.addChild(mineMask);
        removeSpriteTextureCache(mineMask);

        freezMask = CCSprite.sprite("icon_hud_mask.png");
        freezMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        freezMask.setPosition(CGPoint.ccp(495, 14));
        gameHud.addChild(freezMask);
        removeSpriteTextureCache(freezMask);

        rollMask = CCSprite.sprite("icon_hud_mask.png");
        rollMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        rollMask.setPosition(CGPoint.ccp(585, 14));
        gameHud.addChild(rollMask);
        removeSpriteTextureCache(rollMask);

        nukeMask = CCSprite.sprite("icon_hud_mask.png");
        nukeMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        nukeMask.setPosition(CGPoint.ccp(675, 14));
        gameHud.addChild(nukeMask);
        removeSpriteTextureCache(nukeMask);
    }

    // Notify
    CCSprite spNoti_attack;
    CCSprite spNoti_first_show;
    CCSprite spNoti_last_zombi;
    CCSprite spNoti_Large_wave;
    CCSprite spRndKill01;
    CCSprite spRndKill02;
    CCSprite spRndKill03;
    CCSprite spRndKill04;
    CCSprite spRndKill05;

    /**
     * Builds nine hidden overlay sprites. Four warnings are anchored at their bottom-right to the
     * screen's bottom-right corner, and five kill-praise images are anchored at the bottom-left
     * corner. showNotiImage and showRndKillImage each show one of them for 2 s.
     */
    private void loadNotifyImages() {
        // In game Characters' warnings
        spNoti_attack = CCSprite.sprite("notify/In game Characters  warnings/When fence is under attack.png");
        spNoti_attack.setScale(Global.scaleX);
        // Anchor (1, 0) placed at (SCREEN_WIDTH, 0) keeps the scaled image flush with the
        // bottom-right corner whatever its size.
        spNoti_attack.setAnchorPoint(CGPoint.ccp(1, 0));
        spNoti_attack.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, 0));
        addChild(spNoti_attack);
        spNoti_attack.setVisible(false);
        removeSpriteTextureCache(spNoti_attack);

        spNoti_first_show = CCSprite.sprite("notify/In game Characters  warnings/When first enemy shows up.png");
        spNoti_first_show.setScale(Global.scaleX);
        spNoti_first_show.setAnchorPoint(CGPoint.ccp(1, 0));
        spNoti_first_show.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, 0));
        addChild(spNoti_first_show);
        spNoti_first_show.setVisible(false);
        removeSpriteTextureCache(spNoti_first_show);

        spNoti_last_zombi = CCSprite.sprite("notify/In game Characters  warnings/when killing the last zombie.png");
        spNoti_last_zombi.setScale(Global.scaleX);
        spNoti_last_zombi.setAnchorPoint(CGPoint.ccp(1, 0));
        spNoti_last_zombi.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, 0));
        addChild(spNoti_last_zombi);
        spNoti_last_zombi.setVisible(false);
        removeSpriteTextureCache(spNoti_last_zombi);

        spNoti_Large_wave = CCSprite.sprite("notify/In game Characters  warnings/When large wave of zombies show up.png");
        spNoti_Large_wave.setScale(Global.scaleX);
        spNoti_Large_wave.setAnchorPoint(CGPoint.ccp(1, 0));
        spNoti_Large_wave.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, 0));
        addChild(spNoti_Large_wave);
        spNoti_Large_wave.setVisible(false);
        removeSpriteTextureCache(spNoti_Large_wave);

        // Random Killed Image
        spRndKill01 = CCSprite.sprite("notify/In game Characters Random successful kill voices/Random successful kill voice Awesome.png");
        spRndKill01.setScale(Global.scaleX);
        // The kill images use the opposite corner: anchor (0, 0) at the origin.
        spRndKill01.setAnchorPoint(CGPoint.ccp(0, 0));
        spRndKill01.setPosition(CGPoint.ccp(0, 0));
        addChild(spRndKill01);
        spRndKill01.setVisible(false);
        removeSpriteTextureCache(spRndKill01);

        spRndKill02 = CCSprite.sprite("notify/In game Characters Random successful kill voices/Random successful kill voice Good kill.png");
        spRndKill02.setScale(Global.scaleX);
        spRndKill02.setAnchorPoint(CGPoint.ccp(0, 0));
        spRndKill02.setPosition(CGPoint.ccp(0, 0));
        addChild(spRndKill02);
        spRndKill02.setVisible(false);
        removeSpriteTextureCache(spRndKill02);

        spRndKill03 = CCSprite.sprite("notify/In game Characters Random successful kill voices/Random successful kill voice Good Shot.png");
        spRndKill03.setScale(Global.scaleX);
        spRndKill03.setAnchorPoint(CGPoint.ccp(0, 0));
        spRndKill03.setPosition(CGPoint.ccp(0, 0));
        addChild(spRndKill03);
        spRndKill03.setVisible(false);
        removeSpriteTextureCache(spRndKill03);

        spRndKill04 = CCSprite.sprite("notify/In game Characters Random successful kill voices/Random successful kill voice Nice.png");
        spRndKill04.setScale(Global.scaleX);
        spRndKill04.setAnchorPoint(CGPoint.ccp(0, 0));
        spRndKill04.setPosition(CGPoint.ccp(0, 0));
        addChild(spRndKill04);
        spRndKill04.setVisible(false);
        removeSpriteTextureCache(spRndKill04);

        spRndKill05 = CCSprite.sprite("notify/In game Characters Random successful kill voices/Random successful kill voice Whoa.png");
        spRndKill05.setScale(Global.scaleX);
        spRndKill05.setAnchorPoint(CGPoint.ccp(0, 0));
        spRndKill05.setPosition(CGPoint.ccp(0, 0));
        addChild(spRndKill05);
        spRndKill05.setVisible(false);
        removeSpriteTextureCache(spRndKill05);
    }

    /*****************************[ Play function ]********************************/
    CCLabel lbLevelNumber;
    /**
     * The "+2" label that flies from a repaired spot to the fence bar. showPlus2Fence restarts it,
     * and the preview start hides it.
     */
    CCLabel lbFenceP2;
    /**
     * Current screen state, one of GS_preview to GS_complete. Play reads it through getParent to
     * refuse touches after the game ends.
     */
    int gameState;
    int stageType;
    /**
     * The battlefield layer, added as this layer's child in loadPlay. Its methods cast getParent()
     * back to Game.
     */
    Play playLayer;

    /**
     * Set false on each touch that may scroll and set true after the first move. The first move
     * therefore only records the position, and later moves scroll.
     */
    boolean isPossibleMove;
    boolean isRevelStart;
    /**
     * True only while a touch is down that began off the thrower and without a ready pull.
     * Game.ccTouchesMoved scrolls only then.
     */
    boolean isTouched;
    /**
     * Set by selHelp before Help is pushed. Game.onExit and Play.onExit then keep their children;
     * Play.onExit reads this same field through its enclosing Game. Game.onExit clears the flag.
     */
    boolean isHelpShown;

    CCSprite iconRock;
    /**
     * Help image for the preview. previewLevel sets it only on levels 1, 2, 3, 7, 8 and 10, so it
     * stays null elsewhere.
     */
    CCSprite previewBullet;
    CCSprite previewZombie;

    // Pause / game over / level end screens
    CCMenuItem btPause;
    CCMenuItem btRestart;
    CCMenuItem btResume;
    /**
     * pause, gameover and levelEnd are title sprites drawn over screenPause. The overlay methods
     * toggle them.
     */
    CCSprite pause;
    CCSprite screenPause;
    CCSprite gameover;
    CCSprite levelEnd;

    // Sound / music sliders
    CCSprite spSoundBack;
    CCSprite spMusicBack;
    CCSprite spSliderSound;
    CCSprite spSliderMusic;
    /**
     * Paddles are the slider handles. selPause sets their state to 1, and every other overlay
     * change sets it to 0.
     */
    Paddle sliderSoundPaddle;
    Paddle sliderMusicPaddle;

    private void setPosHudArrow() {
    }

    /**
     * Assumes the item has at least two child sprites. Both sprites' entries are removed from the
     * texture cache the same way as in removeSpriteTextureCache.
     */
    private void removeMenuTextureCache(CCMenuItem item) {
        CCSprite sp = (CCSprite) item.getChildren().get(0);
        removeSpriteTextureCache(sp);
        sp = (CCSprite) item.getChildren().get(1);
        removeSpriteTextureCache(sp);
    }
	/**
	 * Play is anchored and placed at the origin and added as a child. This makes Play.getParent()
	 * return this Game for all of its casts.
	 */
	private void loadPlay(){
		playLayer = new Play();
		playLayer.setAnchorPoint(CGPoint.ccp(0, 0));
		playLayer.setPosition(Global.MyCCP(0, 0));
		addChild(playLayer);
	}
	/**
	 * Builds everything above the battlefield: HUD, notices, the "+2" label, then the overlays,
	 * sliders and overlay menu. Children at the same z draw in the order they are added, so the
	 * later items appear on top.
	 */
	private void loadButtons(){

		loadHud();
		setPosHudArrow();
		loadNotifyImages();
		// Hidden until showPlus2Fence runs. It starts at the fence bar's position (727, 700), the
		// same point its move action goes back to.
		lbFenceP2 = CCLabel.makeLabel("+2", "font/JointByPizzaDude.ttf", 35);
		lbFenceP2.setColor(ccColor3B.ccGREEN);
		lbFenceP2.setPosition(CGPoint.ccp(727, 700));
		lbFenceP2.setScale(Global.scaleX);
		addChild(lbFenceP2);
		lbFenceP2.setVisible(false);
		// removeSpriteTextureCache accepts a CCLabel because the label is a sprite, so its texture
		// cache entry can be dropped the same way.
		removeSpriteTextureCache(lbFenceP2);
		
		
		// hudFence is still 0 here; Play.startGame sets it to 100. This first update therefore
		// draws the fence bar with scaleX 0 until play starts.
		playLayer.updateHud();
		//-----------ButtonPause-----
		screenPause = CCSprite.sprite("screen_pause.png");
		screenPause.setScaleX(Global.scaleX);
		screenPause.setScaleY(Global.scaleY);
		screenPause.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
		addChild(screenPause);
		screenPause.setVisible(false);
		removeSpriteTextureCache(screenPause);
		
		pause = CCSprite.sprite("pause.png");
		pause.setScale(Global.scaleX);
		pause.setPosition(Global.MyCCP(517, 600));
		addChild(pause);
		pause.setVisible(false);
		removeSpriteTextureCache(pause);
		
		gameover = CCSprite.sprite("gameover.png");
		gameover.setScale(Global.scaleX);
		gameover.setPosition(Global.MyCCP(517, 550));
		addChild(gameover);
		gameover.setVisible(false);
		removeSpriteTextureCache(gameover);
		
		levelEnd = CCSprite.sprite("level end.png");
		levelEnd.setScale(Global.scaleX);
		levelEnd.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
		addChild(levelEnd);
		levelEnd.setVisible(false);
		removeSpriteTextureCache(levelEnd);
		
		
		
		
		// Large centred level title for the preview. previewLevel sets its text, and the first
		// touch hides it.
		lbLevelNumber = CCLabel.makeLabel("Level","font/JointByPizzaDude.ttf" ,80);
		lbLevelNumber.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
		lbLevelNumber.setVisible(false);
		lbLevelNumber.setScale(Global.scaleX);
		addChild(lbLevelNumber);
		ccColor3B col = ccColor3B.ccc3(160, 180, 180);
		lbLevelNumber.setColor(col);
		
		// Overlay buttons call their selectors on this Game, unlike the weapon buttons, which
		// target playLayer.
		btPause = CCMenuItemImage.item("btn_pause.png", "btn_pause.png", this, "selPause");
		btPause.setScale(Global.scaleX);
		btPause.setPosition(Global.MyCCP(971, 614));
		btPause.setVisible(true);
		btPause.setIsEnabled(true);
		// The second child sprite is enlarged by 10 percent over its current scale, so the two
		// images of a button differ in size.
		CCSprite sp = (CCSprite)btPause.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		// Resume, restart, help and menu start hidden and disabled. selPause and showGameOver turn
		// on the ones each needs.
		btResume = CCMenuItemImage.item("btn_resume.png", "btn_resume.png", this, "selResume");
		btResume.setScale(Global.scaleX);
		btResume.setPosition(Global.MyCCP(304, 478));
		btResume.setVisible(false);
		btResume.setIsEnabled(false);
		 sp = (CCSprite)btResume.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		spSoundBack = CCSprite.sprite("bg_scrol_sound.png");
		spSoundBack.setScale(Global.scaleX);
		spSoundBack.setPosition(Global.MyCCP(512, SLODER_SOUND_POSY));
		addChild(spSoundBack);
		spSoundBack.setVisible(false);
		removeSpriteTextureCache(spSoundBack);
		
		// Fill bar of the sound slider. selPause and soundScrollUpdate set its width and x from
		// the volume.
		spSliderSound = CCSprite.sprite("in_scrol_sm.png");
		spSliderSound.setScale(Global.scaleX);
		spSliderSound.setPosition(Global.MyCCP(586, SLODER_SOUND_POSY));
		addChild(spSliderSound);
		spSliderSound.setVisible(false);
		removeSpriteTextureCache(spSliderSound);
		
		// Handles are added at z 3, above this layer's other children at the default z.
		sliderSoundPaddle = Paddle.paddleWithFile("paddleIamge.png");
		sliderSoundPaddle.setPosition(Global.MyCCP(586, SLODER_SOUND_POSY));
		sliderSoundPaddle.paddleName = Paddle.PaddleName_sound;
		addChild(sliderSoundPaddle, 3);
		sliderSoundPaddle.setVisible(false);
		sliderSoundPaddle.state = 0;
		removeSpriteTextureCache(sliderSoundPaddle);
		
		spMusicBack = CCSprite.sprite("bg_scrol_music111.png");
		spMusicBack.setScale(Global.scaleX);
		spMusicBack.setPosition(Global.MyCCP(512, SLODER_MUSIC_POSY));
		addChild(spMusicBack);
		spMusicBack.setVisible(false);
		removeSpriteTextureCache(spMusicBack);
		
		spSliderMusic = CCSprite.sprite("in_scrol_sm.png");
		spSliderMusic.setScale(Global.scaleX);
		spSliderMusic.setPosition(Global.MyCCP(586, SLODER_MUSIC_POSY));
		addChild(spSliderMusic);
		spSliderMusic.setVisible(false);
		removeSpriteTextureCache(spSliderMusic);
		
		sliderMusicPaddle = Paddle.paddleWithFile("paddleIamge.png");
		sliderMusicPaddle.setPosition(Global.MyCCP(586, SLODER_MUSIC_POSY));
		sliderMusicPaddle.paddleName = Paddle.PaddleName_music;
		addChild(sliderMusicPaddle, 3);
		sliderMusicPaddle.setVisible(false);
		sliderMusicPaddle.state = 0;
		removeSpriteTextureCache(sliderMusicPaddle);
		
		
		// These positions are the pause layout. showGameOver moves restart, help and menu to a
		// centred column, and selPause moves them back.
		btRestart = CCMenuItemImage.item("btn_restart.png", "btn_restart.png", this, "selRestart");
		btRestart.setScale(Global.scaleX);
		btRestart.setPosition(Global.MyCCP(736, 478));
		btRestart.setVisible(false);
		btRestart.setIsEnabled(false);
		 sp = (CCSprite)btRestart.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		btHelp = CCMenuItemImage.item("btn_help.png", "btn_help.png", this, "selHelp");
		btHelp.setScale(Global.scaleX);
		btHelp.setPosition(Global.MyCCP(304, 366));
		btHelp.setVisible(false);
		btHelp.setIsEnabled(false);
		sp = (CCSprite)btHelp.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		btMenu = CCMenuItemImage.item("btn_menu.png", "btn_menu.png", this, "selMenu");
		btMenu.setScale(Global.scaleX);
		btMenu.setPosition(Global.MyCCP(736, 366));
		btMenu.setVisible(false);
		btMenu.setIsEnabled(false);
		sp = (CCSprite)btMenu.getChildren().get(1);
		sp.setScale(sp.getScale()* 1.1f);
		
		
		// One menu holds all five overlay buttons. Each hidden item is also disabled so it ignores
		// taps.
		CCMenu menu = CCMenu.menu(btResume,btPause,  btRestart , btHelp, btMenu);
		menu.setPosition(CGPoint.ccp(0,0));
		addChild(menu);
		
		removeMenuTextureCache(btResume);
		removeMenuTextureCache(btPause);
		removeMenuTextureCache(btRestart);
		removeMenuTextureCache(btHelp);
		removeMenuTextureCache(btMenu);

	}

	/**
	 * Drops the shared cache entry for the sprite's texture. The sprite keeps the texture object
	 * it already holds.
	 */
	private void removeSpriteTextureCache(CCSprite sp){
		CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
	}

	/**
	 * Each reset zeroes one weapon timer and redraws the panel at once. The button turns disabled
	 * and its mask full in the same frame the weapon is used, rather than on the next tick.
	 */
	public void resetRockTime(){
		timeRock = 0;
		updateBombPanel();
	}

	public void  resetRocksTime(){
		timeRocks = 0;
		updateBombPanel();
	}
	public void  resetBombTime(){
		timeBomb = 0;
		updateBombPanel();
	}
	public void  resetBombsTime(){
		timeBombs = 0;
		updateBombPanel();
	}
	public void  resetMineTime(){
		timeMine = 0;
		updateBombPanel();
	}
	public void resetFreezTime(){
		timeFreez =0;
		updateBombPanel();
	}
	public void resetRollTime(){
		timeRoll = 0;
		updateBombPanel();
	}
	public void  resetNukeTime(){
		timeNuke= 0;
		updateBombPanel();
	}
	/**
	 * Crane timers work the same way. On crane levels the car, stone and bomb masks are rocksMask,
	 * bombMask and bombsMask.
	 */
	public void  resetCraneCarTime(){
		timeCraneCar = 0;
		updateBombPanel();
	}
	public void  resetCraneStoneTime(){
		timeCraneStone = 0;
		updateBombPanel();
	}
	public void  resetCraneBombTime(){
		timeCraneBomb = 0;
		updateBombPanel();
	}



	/**
	 * Shows "+2" at the repaired spot, given in this layer's coordinates. The label moves to the
	 * fence bar at (727, 700) over 0.3 s and then fades for 0.2 s. stopAllActions and opacity 255
	 * come first, so a new repair can restart the label while a previous flight is still running.
	 */
	public void showPlus2Fence(CGPoint touchPoint){
		lbFenceP2.stopAllActions();
		lbFenceP2.setOpacity(255);
		lbFenceP2.setVisible(true);
		lbFenceP2.setPosition(touchPoint);
		// After the fade the label stays flagged visible at opacity 0. The next call resets the
		// opacity.
		lbFenceP2.runAction(CCSequence.actions(CCMoveTo.action(0.3f, CGPoint.ccp(727, 700 )),CCFadeOut.action(0.2f)));

	}
	/**
	 * Called from Play.onTime every tick. A weapon timer runs only once the weapon is unlocked, so
	 * at level 3 timeRocks is the only thrown-weapon timer that grows. timeRock never grows
	 * because the rock needs no loading. The three crane timers run on every level.
	 */
	public void bombTimeUpdate(float dt){

		if(Global.GAME_INFO_curLevelNum >=2){
			timeRocks += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=4){
			timeBomb += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=6){
			timeBombs += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=8){
			timeMine += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=9){
			timeFreez += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=11){
			timeRoll += dt;
		}
		if(Global.GAME_INFO_curLevelNum >=17){
			timeNuke += dt;
		}
		timeCraneCar += dt;
		timeCraneStone += dt;
		timeCraneBomb += dt;

		// Redraws the buttons and masks every tick from the updated timers.
		updateBombPanel();
	}
	/**
	 * For each unlocked weapon, the button is enabled with its mask hidden once its timer reaches
	 * the loading time. Otherwise it is disabled and the mask height is set to the remaining
	 * share. For example, with a loading time of 8 s and a timer of 2 s the mask scaleY is (8 - 2)
	 * / 8 = 0.75.
	 */
	private void updateBombPanel(){
		// Crane levels have only the car, stone and bomb buttons, so only these are touched here.
		// The normal-level buttons are null on crane levels.
		if(playLayer.isCraneLevel){
			if (timeCraneCar >= Global.LOADING_TIME_CRANE_CAR) {
				btCraneCar.setIsEnabled(true);
				rocksMask.setVisible(false);	
			}else{
				rocksMask.setVisible(true);
				rocksMask.setScaleY((Global.LOADING_TIME_CRANE_CAR-timeCraneCar)/Global.LOADING_TIME_CRANE_CAR);
				btCraneCar.setIsEnabled(false);
			}
			// These level gates repeat loadHud's: stone from 6, bomb from 12.
			if(Global.GAME_INFO_curLevelNum >= 6){
				btCraneStone.setVisible(true);
				if (timeCraneStone >= Global.LOADING_TIME_CRANE_STONE) {
					btCraneStone.setIsEnabled(true);
					bombMask.setVisible(false);	
				}else{
					bombMask.setVisible(true);
					bombMask.setScaleY((Global.LOADING_TIME_CRANE_STONE-timeCraneStone)/Global.LOADING_TIME_CRANE_STONE);
					btCraneStone.setIsEnabled(false);
				}
			}else{
				btCraneStone.setVisible(false);
				btCraneStone.setIsEnabled(false);
			}
			if(Global.GAME_INFO_curLevelNum >= 12){
				btCraneBomb.setVisible(true);
				if (timeCraneBomb >= Global.LOADING_TIME_CRANE_BOMB) {
					btCraneBomb.setIsEnabled(true);
					bombsMask.setVisible(false);	
				}else{
					bombsMask.setVisible(true);
					bombsMask.setScaleY((Global.LOADING_TIME_CRANE_BOMB-timeCraneBomb)/Global.LOADING_TIME_CRANE_BOMB);
					btCraneBomb.setIsEnabled(false);
				}
			}else{
				btCraneBomb.setVisible(false);
				btCraneBomb.setIsEnabled(false);
			}

		}else{
			// The rock has no timer check and is enabled on every level from 1.
			if(Global.GAME_INFO_curLevelNum >= 1){
				btRock.setVisible(true);
				btRock.setIsEnabled(true);
			}
			if(Global.GAME_INFO_curLevelNum >= 2){
				btRocks.setVisible(true);
				if (timeRocks >= Global.LOADING_TIME_ROCKS) {
					btRocks.setIsEnabled(true);
					rocksMask.setVisible(false);
				} else {
					rocksMask.setVisible(true);
					rocksMask.setScaleY((Global.LOADING_TIME_ROCKS-timeRocks)/Global.LOADING_TIME_ROCKS);
					btRocks.setIsEnabled(false);
				}
			}else{
				btRocks.setVisible(false);
				btRocks.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 4){
				btBomb.setVisible(true);
				if (timeBomb >= Global.LOADING_TIME_BOMB) {
					btBomb.setIsEnabled(true);
					bombMask.setVisible(false);
				} else {
					btBomb.setIsEnabled(false);
					bombMask.setVisible(true);
					bombMask.setScaleY((Global.LOADING_TIME_BOMB-timeBomb)/Global.LOADING_TIME_BOMB);
				}
			}else{
				btBomb.setVisible(false);
				btBomb.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 6){
				btBombs.setVisible(true);
				if (timeBombs >= Global.LOADING_TIME_BOMBS) {
					btBombs.setIsEnabled(true);
					bombsMask.setVisible(false);
				} else {
					btBombs.setIsEnabled(false);
					bombsMask.setVisible(true);
					bombsMask.setScaleY((Global.LOADING_TIME_BOMBS-timeBombs)/Global.LOADING_TIME_BOMBS);
				}
			}else{
				btBombs.setVisible(false);
				btBombs.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 8){
				btMine.setVisible(true);
				if (timeMine >= Global.LOADING_TIME_MINE) {
					btMine.setIsEnabled(true);
					mineMask.setVisible(false);
				} else {
					btMine.setIsEnabled(false);
					mineMask.setVisible(true);
					mineMask.setScaleY((Global.LOADING_TIME_MINE-timeMine)/Global.LOADING_TIME_MINE);
				}
			}else{
				btMine.setVisible(false);
				btMine.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 9){
				btFreez.setVisible(true);
				if (timeFreez >= Global.LOADING_TIME_FREEZ) {
					btFreez.setIsEnabled(true);
					freezMask.setVisible(false);
				} else {
					btFreez.setIsEnabled(false);
					freezMask.setVisible(true);
					freezMask.setScaleY((Global.LOADING_TIME_FREEZ-timeFreez)/Global.LOADING_TIME_FREEZ);
				}
			}else{
				btFreez.setVisible(false);
				btFreez.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 11){
				btRoll.setVisible(true);
				if (timeRoll >= Global.LOADING_TIME_ROLL) {
					btRoll.setIsEnabled(true);
					rollMask.setVisible(false);
				} else {
					btRoll.setIsEnabled(false);
					rollMask.setVisible(true);
					rollMask.setScaleY((Global.LOADING_TIME_ROLL-timeRoll)/Global.LOADING_TIME_ROLL);
				}
			}else{
				btRoll.setVisible(false);
				btRoll.setIsEnabled(false);
			}

			if(Global.GAME_INFO_curLevelNum >= 17){
				btNuke.setVisible(true);
				if (timeNuke >= Global.LOADING_TIME_NUKE) {
					btNuke.setIsEnabled(true);
					nukeMask.setVisible(false);
				} else {
					btNuke.setIsEnabled(false);
					nukeMask.setVisible(true);
					nukeMask.setScaleY((Global.LOADING_TIME_NUKE-timeNuke)/Global.LOADING_TIME_NUKE);
				}
			}else{
				btNuke.setVisible(false);
				btNuke.setIsEnabled(false);
			}


		}


	}
	/**
	 * Called by Play.startGame. Every timer goes back to 0, so each weapon except the rock starts
	 * a level, or a restart, still loading.
	 */
	public void resetHud(){

		timeRock = 0;
		timeRocks = 0;
		timeBomb = 0;
		timeBombs = 0;
		timeFreez = 0;
		timeMine = 0;


		timeRoll = 0;

		timeNuke = 0;
		timeCraneCar = 0;
		timeCraneStone = 0;
		timeCraneBomb = 0;
		updateBombPanel();

	}

	/**
	 * Win path, reached from Play.levelSuccess after play is paused. Touch stays enabled, so the
	 * next touch in Game.ccTouchesBegan leaves for the level list; Play's own handler refuses
	 * touches in GS_complete.
	 */
	public void showSuccess(){
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.zombie_win);
		SoundEngine.sharedEngine().playEffect (Global.mContext, R.raw.zombie_win);
		gameState = GS_complete;

		// Unlocks the next level only if that raises the saved maximum. Finishing level 5 with
		// maximum 5 stores 6; replaying level 3 with maximum 6 stores nothing.
		if(Global.GAME_INFO_maxLevelNum < Global.GAME_INFO_curLevelNum+1){
			Global.GAME_INFO_maxLevelNum = Global.GAME_INFO_curLevelNum+1;
			Global.saveUserInfo();
		}

		// Reuses the dim screen behind the level-end image. The pause button is hidden and
		// disabled so play cannot be reopened by pausing.
		screenPause.setVisible(true);
		levelEnd.setVisible(true);

		btPause.setVisible(false);
		btPause.setIsEnabled(false);




	}



	/**
	 * Shows the dimmed screen with the level title and hides the pause button while gameState is
	 * GS_preview.
	 */
	private void previewLevel(){
		gameState = GS_preview;

		btPause.setVisible(false);
		btPause.setIsEnabled(false);


		screenPause.setVisible(true);

		lbLevelNumber.setVisible(true);
		lbLevelNumber.setString(String.format("Level %d", Global.GAME_INFO_curLevelNum));

		// Only levels 1, 2, 3, 7, 8 and 10 get a help image, and level 3 uses help_06. Other
		// levels leave previewBullet null and show just the title.
		switch(Global.GAME_INFO_curLevelNum){
		case 1:
			previewBullet = CCSprite.sprite("help/help_01.png");
			break;
		case 2:
			previewBullet = CCSprite.sprite("help/help_02.png");
			break;
		case 3:
			previewBullet = CCSprite.sprite("help/help_06.png");
			break;
		case 7:
			previewBullet = CCSprite.sprite("help/help_03.png");
			
			break;
		case 8:
			previewBullet = CCSprite.sprite("help/help_04.png");
			
			break;

		case 10:
			previewBullet = CCSprite.sprite("help/help_05.png");
			
			break;
		default:

			break;
		}
		// The image stays a child after the preview; the first touch only hides it.
		if(previewBullet != null){
			previewBullet.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH/2.0f,Global.SCREEN_HEIGHT/2.0f));
			previewBullet.setScale(Global.scaleX);
			addChild(previewBullet);
			CCTextureCache.sharedTextureCache().removeTexture(previewBullet.getTexture());
		}

	}




	/**
	 * Loss path, called by Play.selCalcHudFence when the fence reaches 0. It pauses Play, then
	 * lays out restart, help and menu in one centred column at x 512. Resume stays hidden because
	 * a lost game cannot continue.
	 */
	public void showGameOver(){
		gameState = GS_gameover;

		// Game's own touches stop. Play's handlers also return early in GS_gameover.
		setIsTouchEnabled(false);
		playLayer.gamePause();
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.zombie_lose);
		SoundEngine.sharedEngine().playEffect (Global.mContext, R.raw.zombie_lose);

		screenPause.setVisible(true);
		gameover.setVisible(true);
		levelEnd.setVisible(false);

		btPause.setVisible(false);
		btPause.setIsEnabled(false);

		btResume.setVisible(false);
		btResume.setIsEnabled(false);

		// Restart moves from its pause slot at (736, 478) to the top of the centred column.
		// selPause moves it back.
		btRestart.setPosition(Global.MyCCP(512, 400));
		btRestart.setVisible(true);
		btRestart.setIsEnabled(true);

		btHelp.setPosition(Global.MyCCP(512, 290));
		btHelp.setVisible(true);
		btHelp.setIsEnabled(true);

		btMenu.setPosition(Global.MyCCP(512, 200));
		btMenu.setVisible(true);
		btMenu.setIsEnabled(true);

		// The sliders are not part of the game-over screen, and their paddles go back to state 0
		// as well.
		spMusicBack.setVisible(false);
		spSoundBack.setVisible(false);
		spSliderMusic.setVisible(false);
		spSliderSound.setVisible(false);
		sliderMusicPaddle.state = 0;
		sliderSoundPaddle.state = 0;

	}
	// Bullet Preview Image (End)

	public void selPause(Object sender) {
		// Freezes play and shows the pause overlay: resume, restart, help and menu in two columns,
		// plus both volume sliders. Game's own touches stay off until selResume or selRestart
		// turns them back on.
		gameState = GS_pause;

		setIsTouchEnabled(false);

		screenPause.setVisible(true);
		pause.setVisible(true);
		levelEnd.setVisible(false);

		btPause.setVisible(false);
		btPause.setIsEnabled(false);

		btResume.setPosition(Global.MyCCP(304, 478));
		btResume.setVisible(true);
		btResume.setIsEnabled(true);

		btRestart.setPosition(Global.MyCCP(736, 478));
		btRestart.setVisible(true);
		btRestart.setIsEnabled(true);

		btHelp.setPosition(Global.MyCCP(304, 366));
		btHelp.setVisible(true);
		btHelp.setIsEnabled(true);

		btMenu.setPosition(Global.MyCCP(736, 366));
		btMenu.setVisible(true);
		btMenu.setIsEnabled(true);

		spMusicBack.setVisible(true);
		spSoundBack.setVisible(true);
		spSliderMusic.setVisible(true);
		// The fill bar is redrawn from the saved volume, with width volume * scaleX and x = 586 *
		// scaleX - SLODER_DEFAULT_LENGTH / 2 * (1 - volume). With scaleX 1 and volume 0.5 that is
		// x 586 - 215 * 0.5 = 478.5, so a half bar stays against the track's left end near x 371.
		spSliderMusic.setScaleX(Global.GAME_INFO_musicVolume * Global.scaleX);
		spSliderMusic.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_musicVolume), SLODER_MUSIC_POSY * Global.scaleY));
		spSliderSound.setVisible(true);
		spSliderSound.setScaleX(Global.GAME_INFO_soundVolume * Global.scaleX);
		spSliderSound.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_soundVolume), SLODER_SOUND_POSY * Global.scaleY));

		// Paddle state is 1 only while this overlay is up; every other path sets it to 0.
		sliderSoundPaddle.state = 1;
		sliderMusicPaddle.state = 1;

		// Stops onTime, the target animation and the zombie actions; see Play.gamePause.
		playLayer.gamePause();

		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);
	}

	/**
	 * Undoes selPause. Play resumes through gameResume, which reschedules onTime and rebuilds the
	 * target marker's animation, and every overlay item goes back to hidden and disabled.
	 */
	public void selResume(Object sender) {
		gameState = GS_active;
		setIsTouchEnabled(true);

		playLayer.gameResume();

		screenPause.setVisible(false);
		pause.setVisible(false);
		levelEnd.setVisible(false);

		btPause.setVisible(true);
		btPause.setIsEnabled(true);

		btResume.setVisible(false);
		btResume.setIsEnabled(false);

		btRestart.setVisible(false);
		btRestart.setIsEnabled(false);

		btHelp.setVisible(false);
		btHelp.setIsEnabled(false);

		btMenu.setVisible(false);
		btMenu.setIsEnabled(false);

		spMusicBack.setVisible(false);
		spSoundBack.setVisible(false);
		spSliderMusic.setVisible(false);
		spSliderSound.setVisible(false);
		sliderSoundPaddle.state = 0;
		sliderMusicPaddle.state = 0;

		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);
	}

	/**
	 * Restarts the level in place. releaseBackSound resets the sound engine first, so the track
	 * that startGame plays begins fresh. gameover is hidden too, because restart is also offered
	 * after a loss.
	 */
	public void selRestart(Object sender) {
		playLayer.releaseBackSound();
		gameState = GS_active;
		setIsTouchEnabled(true);

		screenPause.setVisible(false);
		pause.setVisible(false);
		gameover.setVisible(false);
		levelEnd.setVisible(false);

		btPause.setVisible(true);
		btPause.setIsEnabled(true);

		btResume.setVisible(false);
		btResume.setIsEnabled(false);

		btRestart.setVisible(false);
		btRestart.setIsEnabled(false);

		btHelp.setVisible(false);
		btHelp.setIsEnabled(false);

		btMenu.setVisible(false);
		btMenu.setIsEnabled(false);

		spMusicBack.setVisible(false);
		spSoundBack.setVisible(false);
		spSliderMusic.setVisible(false);
		spSliderSound.setVisible(false);
		sliderSoundPaddle.state = 0;
		sliderMusicPaddle.state = 0;

		// startGame clears bullets and zombies, reloads the level list, resets the HUD timers and
		// reschedules onTime.
		playLayer.startGame();
		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);

	}

	public void selHelp(Object sender) {
		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);

		// pushScene keeps this paused scene on the stack, so leaving Help comes back to the same
		// game: onExit leaves it standing while Help covers it.
		isHelpShown = true;
		CCDirector.sharedDirector().pushScene(new CCFadeTransition(0.5f, Help.scene()));
	}

	/**
	 * Leaves for the home screen. Its button is enabled only on the pause and game-over overlays,
	 * and both have already stopped onTime through gamePause. Play's lists can therefore be
	 * released and set to null without a tick still using them.
	 */
	public void selMenu(Object sender) {
		playLayer.layerRelease();
		playLayer.releaseBackSound();

		// With Play's lists gone, unused textures and the director's cached data are purged.
		// System.gc only asks the VM to collect.
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		CCDirector.sharedDirector().purgeCachedData();
		System.gc();
		// Sound Effect
		SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.play_button);
		SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.play_button);

		// replaceScene runs onExit, and with isHelpShown false Game.onExit removes all children.
		CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, HomeScreen.scene()));

	}

	/**
	 * Maps a touch x on the sound track to the effects volume, stored in
	 * Global.GAME_INFO_soundVolume. The fill bar is then redrawn with the same formula selPause
	 * uses.
	 */
	public void soundScrollUpdate(CGPoint touchPoint) {
		float sliderOffset = touchPoint.x - SLODER_START_POSX;
		if (sliderOffset < 0) {
			sliderOffset = 0;
		} else {
			if (sliderOffset > SLODER_DEFAULT_LENGTH)
				sliderOffset = SLODER_DEFAULT_LENGTH;
		}
		// sliderOffset is clamped to [0, SLODER_DEFAULT_LENGTH], so the volume is always between 0
		// and 1. A touch a quarter of the way along gives 0.25.
		Global.GAME_INFO_soundVolume = sliderOffset / SLODER_DEFAULT_LENGTH;
		// The effects volume is applied at once, so the next effect plays at the new level.
		SoundEngine.sharedEngine().setEffectsVolume(Global.GAME_INFO_soundVolume);
		spSliderSound.setScaleX(Global.GAME_INFO_soundVolume * Global.scaleX);
		spSliderSound.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_soundVolume), SLODER_SOUND_POSY * Global.scaleY));

	}

	/**
	 * Same mapping for music. A touch at or right of SLODER_START_POSX + SLODER_DEFAULT_LENGTH
	 * gives 1. The value goes to setSoundVolume, which sets the background track's volume, not the
	 * effects volume.
	 */
	public void musicScrollUpdate(CGPoint touchPoint) {
		float sliderOffset = touchPoint.x - SLODER_START_POSX;
		if (sliderOffset < 0) {
			sliderOffset = 0;
		} else {
			if (sliderOffset > SLODER_DEFAULT_LENGTH)
				sliderOffset = SLODER_DEFAULT_LENGTH;
		}
		Global.GAME_INFO_musicVolume = sliderOffset / SLODER_DEFAULT_LENGTH;
		SoundEngine.sharedEngine().setSoundVolume(Global.GAME_INFO_musicVolume);
		spSliderMusic.setScaleX(Global.GAME_INFO_musicVolume * Global.scaleX);
		spSliderMusic.setPosition(CGPoint.ccp(586 * Global.scaleX - SLODER_DEFAULT_LENGTH / 2.f * (1f - Global.GAME_INFO_musicVolume), SLODER_MUSIC_POSY * Global.scaleY));

	}

	// -----------------------------------------------------------------------------------
	class Play extends CCLayer {

		// -------- Touch Position Definition(Start)

		float[][] fire_end_Pos = { { 544, 478 }, { 530, 462 }, { 518, 362 }, { 510, 328 } };

		// background
		CCSprite background1, background2;

		// wall
		CCSprite wall, wallFix1, wallFix2;
		CCSprite bottomWall;
		/**
		 * True once the fence has dropped to 30 or less. It is cleared when repairs lift the fence
		 * above 30, and by startGame.
		 */
		boolean isWallAniStart;

		// ---- objects data array
		ArrayList<ZombieData> arrayZombies;
		/**
		 * Three zombie lists. arrayZombies holds pending spawn entries for normal zombies.
		 * arrayBossZombies holds pending boss entries, which are drawn only once isBossPossible is
		 * set. arrayActiveZombies holds the Zombies nodes on the field.
		 */
		ArrayList<Zombies> arrayActiveZombies;
		ArrayList<ZombieData> arrayBossZombies;
		/**
		 * arrayBullets holds bodies in flight, checked against zombies each tick. When a body
		 * lands, bulletsMove moves it to arrayLandingBullets for its landing effect.
		 */
		ArrayList<CCSprite> arrayBullets;
		ArrayList<CCSprite> arrayLandingBullets;

		// ---- Throwing effect container
		CCSprite target;
		// ---- generalStoon
		CCSprite generalStone1, generalStone2, generalStone3;

		/**
		 * The crane shown after a crane button is tapped. ccTouchesEnded drops its body and sets
		 * this back to null.
		 */
		Crane craneCar;
		/**
		 * Marks the drop lane under a falling crane body. It is removed when a crane body or a
		 * TT_mini lands, and replaced when a new body is attached.
		 */
		CCSprite craneShadow;
		int hudZombie;
		/**
		 * Fence health from 0 to 100. Zombie hits and general stones lower it, taps on wallFix2
		 * raise it by 2, and updateHud draws it.
		 */
		int hudFence;
		/**
		 * Total zombies of the level, normal plus boss entries, set by loadZombies.
		 * zombieRemainCount drops by one as each dead zombie is removed.
		 */
		int zombieAllCount;
		int zombieRemainCount;
		/**
		 * Seconds since startGame, advanced in onTime. apperTime is compared with it to time
		 * spawns, and level 31 winds both back by 30 at each wave.
		 */
		float gameTime;
		float endScanTime;
		/**
		 * Lets levels 20 to 30 run one opening large wave at a fixed pending count, before
		 * switching to the wave that releases the last batch.
		 */
		boolean isFirstWave;
		boolean isTouchedCar;
		boolean isTouchedMachine;
		boolean isTouchedStone;
		/**
		 * Set true when the pending normal list runs out. loadZombies, called from startGame, sets
		 * it false again.
		 */
		boolean isZombieLoadingEnded;
		/**
		 * Set by zombiesMove when no zombie is on the field and none is pending; only then does
		 * appearZombies draw from arrayBossZombies. startGame clears it.
		 */
		boolean isBossPossible;
		boolean isCraneLevel;
		/**
		 * Makes the last-zombie notice fire only once per game; startGame clears it.
		 */
		boolean isShowLastZombieKill;

		ButtomBack buttomNode;
		String backgroundImageName1, backgroundImageName2;
		String wallImageName;

		/**
		 * Draw depths inside Play. The general stones at 9 and the repair sprites at 10 draw above
		 * zombies, whose z is a lane number from 0 to 6.
		 */
		final int Z_generalStone = 9;
		final int Z_fixball = 10;
		final int Z_fireball = 11;

		// Thrower(Start)
		Thrower thrower;
		/**
		 * The body resting on the thrower, ready to be pulled and launched. launchBullet copies it
		 * into arrayBullets and removes it, and attachBullet removes any old one, so at most one
		 * rests at a time.
		 */
		throwingBody bullet;
		/**
		 * Layer point where the current pull began. ccTouchesMoved measures the pull as this x
		 * minus the current x.
		 */
		CGPoint startTouchPtPerRedy;
		CGPoint prevTouchPt;
		/**
		 * Type of the last body attached, kept so selAttachBullet can reload the same weapon after
		 * a shot.
		 */
		int curThrowBodyType;
		/**
		 * True from a touch that starts a pull until that touch ends and thrower.shooting() runs.
		 */
		boolean isReady;
		/**
		 * True once a ZT_boss entry has spawned. appearZombies then spawns nothing, zombiesMove
		 * hides every other zombie, and onTime advances only the boss.
		 */
		boolean isBossActive;

		// Thrower(End)

		int genNum;
		/**
		 * Slope of the slanted wall, set in startGame to 66 * scaleX / (470 * scaleY). With both
		 * scales 1 it is about 0.14: a zombie at y 470 meets the wall at x 516, and one at y 0 at
		 * x 516 - 66 = 450.
		 */
		float WallPosK;
		/**
		 * Vertical speed of the bobbing repair sprite wallFix2. startGame sets it to 200, and
		 * wallfixMove flips its sign at each end of the range.
		 */
		float velYfixBall;
		/**
		 * gameTime at which the next spawn is due. Each due call pushes it on by the level's
		 * interval.
		 */
		float apperTime;
		/**
		 * Type that selHitWall reacts to; only ZT_zeneral makes it throw stones.
		 */
		int hitZombieType;

		/**
		 * Zeroes the counters, then init builds the layer. startGame resets them again for each
		 * game.
		 */
		protected Play() {
			genNum = 0;
			WallPosK = 0;
			velYfixBall = 0;
			apperTime = 0;
			init();
		}

		/**
		 * setFlagCrane runs first, so the level type is known before the rest is built. The bullet
		 * lists are created here, once; startGame only empties them.
		 */
		private void init() {
			isTouchEnabled_ = true;

			setFlagCrane();

			loadBackground();

			loadThrower();

			initZombies();
			loadGeneralStons();

			loadFixBall();
			loadFireBall();

			arrayBullets = new ArrayList<CCSprite>();
			arrayLandingBullets = new ArrayList<CCSprite>();

		}

		// Thrower(Start)
		private void loadThrower() {
			// The thrower starts at Thrower_start_Y, the lowest y that ccTouchesMoved allows, and
			// calcScale sizes it for that height.
			thrower = Thrower.initThrower();
			thrower.setPosition(CGPoint.ccp(Thrower.Thrower_start_X, Thrower.Thrower_start_Y));
			thrower.calcScale();
			addChild(thrower);
			CCTextureCache.sharedTextureCache().removeTexture(thrower.getTexture());

		}
		// Thrower(End)

	
        private void loadBackground() {

            // Names are cleared first, so any stage type other than the three STAGE_TYPE values
            // leaves both null.
            backgroundImageName1 = null;
            backgroundImageName2 = null;

            switch (Global.GAME_INFO_stageType) {
                case Global.STAGE_TYPE_street: {
                    backgroundImageName1 = "BG/bg_city_2X_01.png";
                    backgroundImageName2 = "BG/bg_city_2X_02.png";
                }
                break;
                case Global.STAGE_TYPE_park: {
                    backgroundImageName1 = "BG/bg_forest_2X_01.png";
                    backgroundImageName2 = "BG/bg_forest_2X_02.png";
                }
                break;
                case Global.STAGE_TYPE_desert: {
                    backgroundImageName1 = "BG/bg_wasetland_2X_01.png";
                    backgroundImageName2 = "BG/bg_wasetland_2X_02.png";
                }
                break;
                default:
                    break;
            }


            // The target marker shows where a body landed or hit. With anchor (0.5, 0.6853), its
            // position is the point 68.53 percent of the way up the image.
            target = CCSprite.sprite("Target/Target01.png");
            target.setAnchorPoint(CGPoint.ccp(0.5f, 0.6853f));
            target.setScale(Global.scaleX);
            target.setPosition(Global.MyCCP(Global.SCREEN_WIDTH / 2.0f, Global.SCREEN_HEIGHT / 2.0f));
            // Added at z 0, the lowest lane depth, and hidden until a landing or hit shows it.
            addChild(target, 0);
            target.setVisible(false);

            CCTextureCache.sharedTextureCache().removeTexture(target.getTexture());

            switch (Global.GAME_INFO_curLevelNum) {
                default:
                    break;

            }
        }

        /**
         * Scrolls the layer back to x 0 at 1000 units per second. The time is |x| / 1000 with x
         * truncated to an int, so from x -800.7 the move takes 0.8 s.
         */
        private void screenMoveToStart() {
            float moveSpeed = 1000.f;
            float moveTime = Math.abs((int) getPosition().x) / moveSpeed;
            runAction(CCMoveTo.action(moveTime, CGPoint.ccp(0, 0)));
        }

        /**
         * Puts a fresh body of the given type on the thrower. The camera returns to the start, any
         * resting body is removed, and the new one takes the thrower's bullet position and scale.
         */
        private void attachBullet(int throwBodyType) {
            screenMoveToStart();

            if (bullet != null) {
                bullet.removeFromParentAndCleanup(true);
                bullet = null;
            }

            curThrowBodyType = throwBodyType;
            bullet = throwingBody.initWithType(curThrowBodyType);

            calcBulletPos();

            addChild(bullet);
        }

        /**
         * Turns the dragged crane into a falling body on the thrower's current lane. It is called
         * only from ccTouchesEnded when isTouchedCar is true. Adding the body to arrayBullets lets
         * bulletsMove and landingBulletsProcess treat it like a thrown body.
         */
        private void attachCraneBody() {

            throwingBody newBullet = null;

           if (isTouchedCar) {
                switch (craneCar.type) {
                    case Crane.TYPE_CRANE_CAR: // drop_car

                        newBullet = throwingBody.initWithType(throwingBody.TT_crane_car);
                        // The car hangs at (134, 51) from the crane's rect origin, scaled by the
                        // crane's scale; at scale 0.5 that is (67, 25.5).
                        newBullet.setPosition(craneCar.craneRect().origin);
                        newBullet.setPosition(CGPoint.ccpAdd(newBullet.getPosition(),
                                    CGPoint.ccpMult(CGPoint.ccp(134f, 51f), craneCar.getScale()
                                    )));
                        newBullet.setScale(craneCar.getScale());

                        if (craneShadow != null) {
                            craneShadow.removeFromParentAndCleanup(true);
                            craneShadow = null;
                        }

                        craneShadow = CCSprite.sprite("drop_car_shadow.png");

                        // The shadow sits under the body's x, at the lane's y and at the lane's z,
                        // so it marks where the drop will land.
                        craneShadow.setPosition(CGPoint.ccp(
                                    newBullet.getPosition().x, Global.LANE_POS[Global.currentThrowerLayer] * Global.scaleY
                               ));
                        craneShadow.setScale(craneCar.getScale());
                        
                        addChild(craneShadow, Global.currentThrowerLayer);
                        break;

                    case Crane.TYPE_CRANE_STONE: // drop_stone
                        newBullet = throwingBody.initWithType(throwingBody.TT_crane_stone);
                        // The stone hangs at (92, 51) times the crane's scale from the rect
                        // origin.
                        newBullet.setPosition(craneCar.craneRect().origin);
                        newBullet.setPosition(CGPoint.ccpAdd(newBullet.getPosition(),
                            CGPoint.ccpMult(CGPoint.ccp(92f, 51f), craneCar.getScale()
                            )));
                        newBullet.setScale(craneCar.getScale());

                        if (craneShadow != null) {
                            craneShadow.removeFromParentAndCleanup(true);
                            craneShadow = null;
                        }

                        craneShadow = CCSprite.sprite("drop_stone_shadow.png");
                        craneShadow.setPosition(CGPoint.ccp(
                                    newBullet.getPosition().x, Global.LANE_POS[Global.currentThrowerLayer] * Global.scaleY
                                ));
                        craneShadow.setScale(craneCar.getScale());

                        addChild(craneShadow, Global.currentThrowerLayer);
                        break;

                    // The crane bomb plays the mini-nuke sound as it is released, and falls as a
                    // TT_mini body from the crane's own position.
                    case Crane.TYPE_CRANE_BOMB: // drop_nuke
                            SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.mini_nuke);
                            SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.mini_nuke);

                        newBullet = throwingBody.initWithType(throwingBody.TT_mini);
                        newBullet.setPosition(craneCar.getPosition());
                        newBullet.setScale(craneCar.getScale());

                        if (craneShadow != null) {
                            craneShadow.removeFromParentAndCleanup(true);
                            craneShadow = null;
                        }

                        craneShadow = CCSprite.sprite("drop_nuke_shadow.png");
                        craneShadow.setPosition(CGPoint.ccp(
                                    newBullet.getPosition().x, Global.LANE_POS[Global.currentThrowerLayer] * Global.scaleY
                                ));
                        craneShadow.setScale(craneCar.getScale());

                        addChild(craneShadow, Global.currentThrowerLayer);
                        break;
                }
            }

            // Zero velocity, the launch lane y and volumeValue 2 are what bulletsMove and the hit
            // tests read. A crane hit later needs this lane y to equal a zombie's y exactly.
            newBullet.velocity = CGPoint.ccp(0, 0);
            newBullet.launchPosY = Global.LANE_POS[Global.currentThrowerLayer] * Global.scaleY;
            newBullet.volumeValue = 2;
            // The body is drawn at the lane's depth, the same z as zombies on that lane.
            addChild(newBullet, Global.currentThrowerLayer);

            arrayBullets.add(newBullet);
        }

        /**
         * Each selector resets its own timer on the parent, then swaps in the thrown body. Play
         * must be a direct child of Game or the cast fails. Types TT_rock to TT_mini follow the
         * selector order rock, rocks, bomb, bombs, mine, freez, roll, nuke.
         */
        public void selRock(Object pSender) {
            // The weapon buttons reach this method because loadHud made playLayer their target.
            Game parent = (Game) getParent();
            parent.resetRockTime();

            attachBullet(throwingBody.TT_rock);
        }

        public void selRocks(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetRocksTime();

            attachBullet(throwingBody.TT_dividedRocks);
        }

        public void selBomb(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetBombTime();

            attachBullet(throwingBody.TT_bomb);
        }

        public void selBombs(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetBombsTime();

            attachBullet(throwingBody.TT_dividedBombs);
        }

        public void selMine(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetMineTime();

            attachBullet(throwingBody.TT_mines);
        }

        public void selFreez(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetFreezTime();

            attachBullet(throwingBody.TT_freezingMines);
        }

        public void selRoll(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetRollTime();

            attachBullet(throwingBody.TT_rolling);
        }

        public void selNuke(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetNukeTime();

            attachBullet(throwingBody.TT_mini);
        }

        /**
         * The crane selectors show a new crane of the chosen type instead of a body. The body is
         * made only when that crane is dragged and released.
         */
        public void selCraneCar(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetCraneCarTime();

            loadCrane(Crane.TYPE_CRANE_CAR);
        }

        public void selCraneStone(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetCraneStoneTime();

            loadCrane(Crane.TYPE_CRANE_STONE);
        }

        public void selCraneBomb(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetCraneBombTime();

            loadCrane(Crane.TYPE_CRANE_BOMB);
        }

        /**
         * Only crane levels change stats. ZT_car and ZT_fat get 2 hp, and ZT_car also moves twice
         * as fast. ZT_huge gets 5 hp and every other type gets 1.
         */
        private void updateZombieHpForCraneLevel(Zombies zombi) {
            if (isCraneLevel == true) {
                switch (zombi.type) {
                    case Zombies.ZT_car: {
                        zombi.hp = 2;
                        zombi.speed *= 2.f;
                    }
                    break;
                    case Zombies.ZT_fat: {
                        zombi.hp = 2;
                    }
                    break;
                    case Zombies.ZT_huge: {
                        zombi.hp = 5;
                    }
                    break;
                    default:
                        zombi.hp = 1;
                        break;
                }

                // On crane levels each spawn also moves half a screen to the left, so a zombie
                // placed at 2 * SCREEN_WIDTH starts at 1.5 * SCREEN_WIDTH.
                zombi.setPosition(CGPoint.ccpSub(zombi.getPosition(),
                        CGPoint.ccp(Global.SCREEN_WIDTH / 2.f, 0)));
            }
        }

        /**
         * Level 1: twelve type-0 entries. Every loader builds entries the same way: x at 2 *
         * SCREEN_WIDTH, y from lane idx % 7 times scaleY, z equal to that lane, and scale from
         * Zombies.calcScale(y). The twelfth entry, idx 11, lands in lane 4 with z 4.
         */
        public void loadZombiesPer1() {

            ZombieData zombi;
            for (int idx = 0; idx < 2 * 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 2: sixteen type-0 entries. Cycling over seven lanes, lanes 0 and 1 get three each
         * and lanes 2 to 6 get two each.
         */
        public void loadZombiesPer2() {

            ZombieData zombi;
            for (int idx = 0; idx < 4 * 4; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }

        }

        /**
         * Level 3: twelve of type 0, then twelve of type 1, 24 in all. Block order does not set
         * spawn order, because appearZombies picks entries by a random index.
         */
        public void loadZombiesPer3() {

            ZombieData zombi;
            for (int idx = 0; idx < 2 * 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 2 * 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 4 uses the same mix as level 3: 12 of type 0 and 12 of type 1.
         */
        public void loadZombiesPer4() {

            ZombieData zombi;
            for (int idx = 0; idx < 2 * 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 2 * 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 5: 10 of type 0 and 7 of type 1, 17 entries.
         */
        public void loadZombiesPer5() {

            ZombieData zombi;
            for (int idx = 0; idx < 10; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 7; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 6: 5 of type 0, 18 of type 1 and 9 of type 2, 32 entries.
         */
        public void loadZombiesPer6() {

            ZombieData zombi;
            for (int idx = 0; idx < 5; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 6 * 3; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 3 * 3; idx++) {
                zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 7: 9, 5, 10 and 4 entries of types 0 to 3, 28 in all.
         */
        public void loadZombiesPer7() {

            ZombieData zombi;
            for (int idx = 0; idx < 3 * 3; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 5; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 10; idx++) {
                zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 4; idx++) {
                zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 8: 8, 6, 7 and 7 entries of types 0 to 3, 28 in all.
         */
        public void loadZombiesPer8() {

            ZombieData zombi;
            for (int idx = 0; idx < 8; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 7; idx++) {
                zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 7; idx++) {
                zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 9: 4, 12, 6 and 12 entries of types 0 to 3, 34 in all.
         */
        public void loadZombiesPer9() {

            ZombieData zombi;
            for (int idx = 0; idx < 4; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 12; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 6; idx++) {
                zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 12; idx++) {
                zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }

        /**
         * Level 10: 8, 7, 7, 8 and 2 entries of types 0 to 4, 32 in all.
         */
        public void loadZombiesPer10() {

            ZombieData zombi;
            for (int idx = 0; idx < 8; idx++) {
                zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 7; idx++) {
                zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 7; idx++) {
                zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 8; idx++) {
                zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
            for (int idx = 0; idx < 2; idx++) {
                zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.f, Global.LANE_POS[idx % 7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (idx % 7);

                arrayZombies.add(zombi);
            }
        }
		
		/**
		 * Level 11: 7 each of types 0 to 2, 10 of type 3 and 3 of type 4, 34 entries. The lane
		 * formula is the same, written with the statically imported names.
		 */
		public void loadZombiesPer11()
		{
			int i = 0;
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);			
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 3; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 4;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}
		
		/**
		 * Level 12: 3, 17, 10 and 10 entries of types 0 to 3, 40 in all. With 17 entries, type 1
		 * fills lanes 0 to 2 three times and lanes 3 to 6 twice.
		 */
		public void loadZombiesPer12()
		{
			int i = 0;
			
			for(i = 0; i < 3; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 17; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}
		
		/**
		 * Level 13: 5, 7, 6, 10, 4 and 6 entries of types 0 to 5, 38 in all.
		 */
		public void loadZombiesPer13()
		{
			int i = 0;
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 6; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 4; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 4;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 6; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 5;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}
		
		/**
		 * Level 14: 5, 7, 7, 10, 4 and 7 entries of types 0 to 5, 40 in all.
		 */
		public void loadZombiesPer14()
		{
			int i = 0;
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 4; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 4;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 5;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}
		
		/**
		 * Level 15: 4, 10, 5 and 10 entries of types 0 to 3, then 12 of type 5 and 3 of type 6,
		 * with no type 4; 44 entries.
		 */
		public void loadZombiesPer15()
		{
			int i = 0;
			
			for(i = 0; i < 4; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;	
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 12; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 5;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 3; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 6;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}

		}
		
		/**
		 * Level 16: 7 of type 0, 5 each of types 1 to 4, 8 of type 5 and 5 of type 6, 40 entries.
		 */
		public void loadZombiesPer16()
		{
			int i = 0;
			
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 4;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 8; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 5;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 6;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}
		
		/**
		 * Level 17: 5 each of types 0 to 4, 9 of type 5, and 5 each of types 6 and 7, 44 entries.
		 */
		public void loadZombiesPer17()
		{
			int i = 0;
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);		
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 4;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 9; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 5;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 6;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 7;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}
		
		/**
		 * Level 18: 5 each of types 0 to 3, 4 of type 4, 10 of type 5, 6 of type 6 and 2 of type
		 * 7, 42 entries.
		 */
		public void loadZombiesPer18()
		{
			int i = 0;
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 1;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 2;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 5; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 3;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 4; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 4;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 10; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 5;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 6; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 6;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			for(i = 0; i < 2; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 7;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);	
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
		}

        /**
         * Level 19: 10 of type 1, 15 of type 3, 20 of type 5, 2 of type 6 and 3 of type 7, 50
         * entries, with no types 0, 2 or 4.
         */
        public void loadZombiesPer19() {
            for (int i=0; i<10; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<15; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<20; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<2; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Level 20: 5, 8 and 3 entries of types 0 to 2, 7 of type 4, 12 of type 5, 3 of type 6 and
         * 4 of type 7, 42 entries.
         */
        public void loadZombiesPer20() {
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<8; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<12; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Level 21: 6, 5, 4, 5 and 7 entries of types 0 to 4, 12 of type 5, 3 of type 6 and 4 of
         * type 7, 46 entries.
         */
        public void loadZombiesPer21() {
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<12; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Level 22: 4 of type 0, 15 of type 1, 20 of type 5, 5 of type 6 and 6 of type 7, 50
         * entries.
         */
        public void loadZombiesPer22() {
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<15; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<20; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Level 23: 3, 5, 3, 5 and 7 entries of types 0 to 4, 12 of type 5, 5 of type 6 and 6 of
         * type 7, 46 entries.
         */
        public void loadZombiesPer23() {
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<12; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Level 24: 5 of type 0 and 5 of type 1, then two blocks of type 2 (7 and 8, so 15 in
         * all), 10 of type 5, 5 of type 6 and 6 of type 7, 46 entries.
         */
        public void loadZombiesPer24() {
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<8; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<10; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Level 25: 10 of type 1, 27 of type 5, 5 of type 6 and 8 of type 7, 50 entries.
         */
        public void loadZombiesPer25() {
            for (int i=0; i<10; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<27; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<8; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = i%7;
                arrayZombies.add(zombi);
            }
        }
		/**
		 * Level 26: 5 each of types 0 to 2, 3 of type 3, 9 of type 4, 10 of type 5, 4 of type 6
		 * and 5 of type 7, 46 entries.
		 */
		public void loadZombiesPer26() {
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 0;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 1;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 2;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 3; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 3;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 9; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 4;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 10; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 5;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 4; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 6;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
		}
		/**
		 * Level 27: 3, 4, 4 and 4 entries of types 0 to 3, 10 each of types 4 and 5, 6 of type 6
		 * and 5 of type 7, 46 entries.
		 */
		public void loadZombiesPer27() {
			for (int i = 0; i < 3; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 0;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 4; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 1;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 4; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 2;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 4; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 3;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 10; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 4;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 10; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 5;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 6; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 6;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

		}
		/**
		 * Level 28: only types 5, 6 and 7, with 25, 10 and 15 entries, 50 in all.
		 */
		public void loadZombiesPer28() {
			for (int i = 0; i < 25; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 5;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 10; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 6;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 15; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

		}
		/**
		 * Level 29: 10 of type 0, 5 each of types 2 and 3, 8 of type 4, 5 each of types 5 and 6,
		 * and 7 of type 7, 45 entries, none of type 1.
		 */
		public void loadZombiesPer29() {
			for (int i = 0; i < 10; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 0;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 2;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 3;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 8; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 4;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 5;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 6;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 7; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

		}
		/**
		 * Level 30: 5 of type 0, 6 of type 7, 5 of type 1, 10 of type 3, 5 of type 4, 6 of type 5,
		 * and 6 more of type 7, 43 entries.
		 */
		public void loadZombiesPer30() {
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 0;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 6; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 1;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 10; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 3;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 4;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 6; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 5;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			// This loop runs i from 6 to 11, so the extra type-7 entries take lanes 6, 0, 1, 2, 3
			// and 4 rather than starting at lane 0.
			for (int i = 6; i < 12; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

		}
		/**
		 * Level 31: 5 each of types 0 to 7, 40 entries. On this level appearZombies never removes
		 * spawned entries, so the same 40 are drawn from again and again.
		 */
		public void loadZombiesPer31() {
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 0;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 1;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 2;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 3;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 4;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 5;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 6;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 7;
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;

				arrayZombies.add(zombi);
			}

		}
		/**
		 * Fixed per-level totals for both counters; a level outside 1 to 31 leaves both unchanged.
		 * loadZombies sets both from the actual list sizes, so its values win whenever it runs
		 * afterwards.
		 */
		public void loadZombiesCount() {
			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
				zombieAllCount = 12;
				zombieRemainCount = zombieAllCount;
				break;
			case 2:
				zombieAllCount = 16;
				zombieRemainCount = zombieAllCount;
				break;
			case 3:
				zombieAllCount = 24;
				zombieRemainCount = zombieAllCount;
				break;
			case 4:
				zombieAllCount = 24;
				zombieRemainCount = zombieAllCount;
				break;
			case 5:
				zombieAllCount = 26;
				zombieRemainCount = zombieAllCount;
				break;
			case 6:
				zombieAllCount = 32;
				zombieRemainCount = zombieAllCount;
				break;
			case 7:
				zombieAllCount = 28;
				zombieRemainCount = zombieAllCount;
				break;
			case 8:
				zombieAllCount = 28;
				zombieRemainCount = zombieAllCount;
				break;
			case 9:
				zombieAllCount = 34;
				zombieRemainCount = zombieAllCount;
				break;
			case 10:
				zombieAllCount = 32;
				zombieRemainCount = zombieAllCount;
				break;
			case 11:
				zombieAllCount = 34;
				zombieRemainCount = zombieAllCount;
				break;
			case 12:
				zombieAllCount = 40;
				zombieRemainCount = zombieAllCount;
				break;
			case 13:
				zombieAllCount = 38;
				zombieRemainCount = zombieAllCount;
				break;
			case 14:
				zombieAllCount = 40;
				zombieRemainCount = zombieAllCount;
				break;
			case 15:
				zombieAllCount = 44;
				zombieRemainCount = zombieAllCount;
				break;
			case 16:
				zombieAllCount = 40;
				zombieRemainCount = zombieAllCount;
				break;
			case 17:
				zombieAllCount = 40;
				zombieRemainCount = zombieAllCount;
				break;
			case 18:
				zombieAllCount = 42;
				zombieRemainCount = zombieAllCount;
				break;
			case 19:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 20:
				zombieAllCount = 43;
				zombieRemainCount = zombieAllCount;
				break;
			case 21:
				zombieAllCount = 47;
				zombieRemainCount = zombieAllCount;
				break;
			case 22:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 23:
				zombieAllCount = 48;
				zombieRemainCount = zombieAllCount;
				break;
			case 24:
				zombieAllCount = 49;
				zombieRemainCount = zombieAllCount;
				break;
			case 25:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 26:
				zombieAllCount = 49;
				zombieRemainCount = zombieAllCount;
				break;
			case 27:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 28:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 29:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 30:
				zombieAllCount = 50;
				zombieRemainCount = zombieAllCount;
				break;
			case 31:
				zombieAllCount = 100;
				zombieRemainCount = zombieAllCount;
				break;

			}

		}

		/**
		 * Fills arrayZombies for the current level through the matching loader; a level outside 1
		 * to 31 adds nothing. Both counters are then taken from the list sizes, bosses included:
		 * 32 for level 6, plus any boss entries.
		 */
		public void loadZombies() {
			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
				loadZombiesPer1();
				break;
			case 2:
				loadZombiesPer2();
				break;
			case 3:
				loadZombiesPer3();
				break;
			case 4:
				loadZombiesPer4();
				break;
			case 5:
				loadZombiesPer5();
				break;
			case 6:
				loadZombiesPer6();
				break;
			case 7:
				loadZombiesPer7();
				break;
			case 8:
				loadZombiesPer8();
				break;
			case 9:
				loadZombiesPer9();
				break;
			case 10:
				loadZombiesPer10();
				break;
			case 11:
				loadZombiesPer11();
				break;
			case 12:
				loadZombiesPer12();
				break;
			case 13:
				loadZombiesPer13();
				break;
			case 14:
				loadZombiesPer14();
				break;
			case 15:
				loadZombiesPer15();
				break;
			case 16:
				loadZombiesPer16();
				break;
			case 17:
				loadZombiesPer17();
				break;
			case 18:
				loadZombiesPer18();
				break;
			case 19:
				loadZombiesPer19();
				break;
			case 20:
				loadZombiesPer20();
				break;
			case 21:
				loadZombiesPer21();
				break;
			case 22:
				loadZombiesPer22();
				break;
			case 23:
				loadZombiesPer23();
				break;
			case 24:
				loadZombiesPer24();
				break;
			case 25:
				loadZombiesPer25();
				break;
			case 26:
				loadZombiesPer26();
				break;
			case 27:
				loadZombiesPer27();
				break;
			case 28:
				loadZombiesPer28();
				break;
			case 29:
				loadZombiesPer29();
				break;
			case 30:
				loadZombiesPer30();
				break;
			case 31:
				loadZombiesPer31();
				break;
			}

			zombieAllCount = arrayZombies.size();
			zombieAllCount += arrayBossZombies.size();
			zombieRemainCount = zombieAllCount;

			// Cleared for the new game. appearZombies sets it when the pending list empties.
			isZombieLoadingEnded = false;
		}

		/**
		 * Three stone sprites for the general's throw, parked at (SCREEN_WIDTH, 1.1 *
		 * SCREEN_HEIGHT), just above the top edge, so they are out of view while idle. selHitWall
		 * sends them from there.
		 */
		private void loadGeneralStons() {
			generalStone1 = CCSprite.sprite("stone/stone1.png");
			generalStone1.setScale(Global.scaleX);
			generalStone1.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
			addChild(generalStone1, Z_generalStone);
			CCTextureCache.sharedTextureCache().removeTexture(generalStone1.getTexture());
			generalStone2 = CCSprite.sprite("stone/stone2.png");
			generalStone2.setScale(Global.scaleX);
			generalStone2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
			addChild(generalStone2, Z_generalStone);
			CCTextureCache.sharedTextureCache().removeTexture(generalStone2.getTexture());
			generalStone3 = CCSprite.sprite("stone/stone3.png");
			generalStone3.setScale(Global.scaleX);
			generalStone3.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
			addChild(generalStone3, Z_generalStone);
			CCTextureCache.sharedTextureCache().removeTexture(generalStone3.getTexture());
		}

		/**
		 * Two repair sprites at the same spot. wallFix1 stays still and wallFix2 bobs over its
		 * height. onTime shows both only while the fence is below 100.
		 */
		private void loadFixBall() {
			wallFix1 = CCSprite.sprite("walfix_01.png");
			wallFix1.setScale(Global.scaleX);
			wallFix1.setPosition(Global.MyCCP(580, 384));
			addChild(wallFix1, Z_fixball);
			wallFix1.setVisible(false);
			CCTextureCache.sharedTextureCache().removeTexture(wallFix1.getTexture());

			wallFix2 = CCSprite.sprite("walfix_02.png");
			wallFix2.setScale(Global.scaleX);
			wallFix2.setPosition(Global.MyCCP(580, 384));
			addChild(wallFix2, Z_fixball);
			wallFix2.setVisible(false);
			CCTextureCache.sharedTextureCache().removeTexture(wallFix2.getTexture());
		}

		/**
		 * Creates the three zombie lists once; startGame empties and refills them.
		 */
		private void initZombies() {
			arrayZombies = new ArrayList<ZombieData>();
			arrayBossZombies = new ArrayList<ZombieData>();
			arrayActiveZombies = new ArrayList<Zombies>();
		}

		/**
		 * Crane levels are 3, 6, 9, 12 and 15, then 19, 22, 25, 28 and 31. Every other level uses
		 * the thrower.
		 */
		private void setFlagCrane() {
			isCraneLevel = false;
			switch (Global.GAME_INFO_curLevelNum) {
			case 3:
			case 6:
			case 9:
			case 12:
			case 15:
			case 19:
			case 22:
			case 25:
			case 28:
			case 31:
				isCraneLevel = true;
				break;
			}
		}

		/**
		 * Replaces any crane still shown with a new one at Global.MyCCP(565, 500), z 9. If
		 * initCraneWithType returns null, craneCar ends up null and nothing is added.
		 */
		private void loadCrane(int setCraneType) {
			if (craneCar != null) {
				craneCar.removeFromParentAndCleanup(true);
			}
			craneCar = Crane.initCraneWithType(setCraneType);
			if (craneCar != null) {
				craneCar.setPosition(Global.MyCCP(565, 500));
				craneCar.calcScale();
				addChild(craneCar, 9);
			}
		}

		private void loadFireBall() {
		}

		@Override
		public void onExit() {
			// isHelpShown is Game's field, read here through the enclosing instance. While Help
			// covers the scene, the children are kept so the same game shows again afterwards.
			if (!isHelpShown)
				removeAllChildren(true);

			super.onExit();
		}

		/**
		 * Keeps the resting body on the thrower's bullet point and at the thrower's scale.
		 */
		public void calcBulletPos() {
			if (bullet != null) {
				bullet.setPosition(thrower.getBulletPos());
				bullet.setScale(thrower.getScale());
			}
		}

		/**
		 * Fires the resting body. After bullet.launch(volume), (476 * scaleY - thrower y) * 2 *
		 * WallPosK is added to its x velocity; with scales 1 and the thrower at y 276 that is
		 * about 200 * 2 * 0.14 = 56. A new body of the same type copies position, scale, velocity
		 * and volume into arrayBullets, and the resting one is removed.
		 */
		public void launchBullet(int volume) {
			if (bullet != null) {
				bullet.launch(volume);
				bullet.volumeValue = volume;
				bullet.velocity = CGPoint.ccpAdd(bullet.velocity,
						CGPoint.ccp((476 * Global.scaleY - thrower.getPosition().y) * 2 * WallPosK, 0));
				throwingBody newBullet = throwingBody.initWithType(bullet.type);
				newBullet.setPosition(bullet.getPosition());
				newBullet.setScale(bullet.getScale());
				newBullet.velocity = bullet.velocity;
				newBullet.launchPosY = bullet.launchPosY;
				newBullet.volumeValue = bullet.volumeValue;
				addChild(newBullet, Global.currentThrowerLayer);
				// The launch lane is overwritten with the thrower's y. Every lane hit test later
				// compares this value with a zombie's y by exact equality.
				newBullet.launchPosY = thrower.getPosition().y;
				arrayBullets.add(newBullet);

				if (newBullet.type == throwingBody.TT_mini) {
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.mini_nuke);
					SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.mini_nuke);
				}
				bullet.removeFromParentAndCleanup(true);
				bullet = null;
			}
		}

		/**
		 * Scrolls the camera left on normal levels. A deltaBack of SCREEN_WIDTH or more pins x at
		 * -SCREEN_WIDTH. Otherwise x moves to -deltaBack only if that is at or left of the current
		 * x: from x -300, deltaBack 500 moves to -500, while deltaBack 100 leaves -300.
		 */
		public void cameraMove(float deltaBack) {
			if (isCraneLevel == false) {
				if (deltaBack >= Global.SCREEN_WIDTH) {
					setPosition(CGPoint.ccp(-Global.SCREEN_WIDTH, getPosition().y));
				} else if (-deltaBack <= getPosition().x) {
					setPosition(CGPoint.ccp(-deltaBack, getPosition().y));
				}
			}

		}

		/**
		 * stopAllActions does not stop sound effects. For this reason the looping effects of ZT_wild,
		 * ZT_car and ZT_huge in ZB_STATE_walk are stopped by their ids.
		 */
		public void gamePause() {
			SoundEngine.sharedEngine().pauseSound();
			// Stopping onTime halts every per-tick step at once, Game.bombTimeUpdate included, so
			// weapon timers freeze while paused.
			unschedule("onTime");
			target.stopAllActions();
			int activedZombieCount = arrayActiveZombies.size();
			for (int i = 0; i < activedZombieCount; i++) {
				Zombies zombi = arrayActiveZombies.get(i);

				if (zombi.state == Zombies.ZB_STATE_walk) {
					switch (zombi.type) {
					case Zombies.ZT_wild:
					case Zombies.ZT_car:
					case Zombies.ZT_huge:
						SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
						break;
					}
				}
				// Each zombie's running actions stop, freezing its animation in place.
				zombi.stopAllActions();
			}
		}

		/**
		 * Undoes gamePause. onTime is scheduled again, and the target marker's six-frame loop
		 * (Target01 to Target06 at 0.15 s each, 0.9 s a cycle) is rebuilt, because gamePause
		 * stopped its actions.
		 */
		public void gameResume() {
			schedule("onTime");
			ArrayList<CCSpriteFrame> targetFrames = new ArrayList<CCSpriteFrame>();
			for (int num = 1; num <= 6; num++) {
				String fileName = String.format("Target/Target0%d.png", num);
				CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(fileName);
				CCSpriteFrame frame0 = CCSpriteFrame.frame(texture,
						CGRect.make(0, 0, texture.getContentSize().width, texture.getContentSize().height),
						CGPoint.make(0, 0));
				targetFrames.add(frame0);
			}
			CCAnimation animation = CCAnimation.animation("target", 0.15f, targetFrames);
			CCAnimate ani_arrow = CCAnimate.action(animation);
			targetFrames.clear();
			target.runAction(CCRepeatForever.action(ani_arrow));

			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
			case 2:
			case 3:
			case 10:
			case 13:
			case 16:
			case 19:
			case 22:
			case 25:
			case 28:
			case 30:
				if (isWallAniStart) {
				}
				break;
			default:
				if (isWallAniStart) {
				}
				break;
			}

			// Sound paused by gamePause resumes last, after the tick is back.
			SoundEngine.sharedEngine().resumeSound();
		}

		/**
		 * Returns the wall sprite to its standing image. Levels 1, 2, 3, 10, 13, 16, 19, 22, 25,
		 * 28 and 30 use wall_stand_(1); the rest use wall_stand. The texture rect is set to the
		 * full size of the new texture so the whole image shows.
		 */
		public void resetWall() {
			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
			case 2:
			case 3:
			case 10:
			case 13:
			case 16:
			case 19:
			case 22:
			case 25:
			case 28:
			case 30:
				wall.setPosition(Global.MyCCP(428, 384));
				CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage("wall/wall_stand_(1).png");
				if (texture != null) {
					CGRect rect = CGRect.zero();
					rect.size = texture.getContentSize();
					wall.setTexture(texture);
					wall.setTextureRect(rect);
				}
				break;
			default:
				wall.setPosition(Global.MyCCP(428, 384));
				texture = CCTextureCache.sharedTextureCache().addImage("wall/wall_stand.png");
				if (texture != null) {
					CGRect rect = CGRect.zero();
					rect.size = texture.getContentSize();
					wall.setTexture(texture);
					wall.setTextureRect(rect);
				}
				break;
			}
		}

		/**
		 * Applies wall damage. A hit on a full fence first shows notice 0; since repairs can bring
		 * the fence back to 100, the notice can appear again later. At 0 or below the game is
		 * lost: fence 2 and damage 3 give -1, which updateHud clamps to 0, and then showGameOver
		 * runs.
		 */
		public void selCalcHudFence(int damage) {
			if (hudFence == 100) {
				Game parentLayer = (Game) getParent();
				parentLayer.showNotiImage(0);
			}
			hudFence -= damage;
			updateHud();
			// isWallAniStart latches at 30 or less and is cleared above 30, so crossing the line
			// again after a repair sets it again.
			if (hudFence <= 30 && isWallAniStart == false) {
				isWallAniStart = true;
				switch (Global.GAME_INFO_curLevelNum) {
				case 1:
				case 2:
				case 3:
				case 10:
				case 13:
				case 16:
				case 19:
				case 22:
				case 25:
				case 28:
				case 30:
					break;
				default:
					break;
				}
			}

			if (hudFence > 30)
				isWallAniStart = false;

			if (hudFence <= 0) {
				Game parentLayer = (Game) getParent();
				parentLayer.showGameOver();
			}
		}

		/**
		 * Removes the resting body, every body in flight and every landed body from the scene, and
		 * empties both lists. Entries are cast to throwingBody, so the lists must hold only those.
		 */
		public void clearBullets() {
			if (bullet != null) {
				bullet.removeFromParentAndCleanup(true);
				bullet = null;
			}
			if (arrayBullets != null && arrayBullets.size() > 0) {
				int arrayCount = arrayBullets.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					throwingBody bull = (throwingBody) arrayBullets.get(i);
					bull.removeFromParentAndCleanup(true);
				}
				arrayBullets.clear();
			}
			if (arrayLandingBullets != null && arrayLandingBullets.size() > 0) {
				int arrayCount = arrayLandingBullets.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					throwingBody bull = (throwingBody) arrayLandingBullets.get(i);
					bull.removeFromParentAndCleanup(true);
				}
				arrayLandingBullets.clear();
			}
		}

		/**
		 * Pending entries are plain data and are simply dropped. Active zombies are stopped and
		 * removed from the scene before their list is cleared.
		 */
		public void clearZombies() {
			if (arrayZombies != null && arrayZombies.size() > 0) {
				int arrayCount = arrayZombies.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					ZombieData zombi = arrayZombies.get(i);
					arrayZombies.remove(zombi);
				}
				arrayZombies.clear();
			}

			if (arrayBossZombies != null && arrayBossZombies.size() > 0) {
				int arrayCount = arrayBossZombies.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					ZombieData zombi = arrayBossZombies.get(i);
					arrayBossZombies.remove(zombi);
				}
				arrayBossZombies.clear();
			}

			if (arrayActiveZombies != null && arrayActiveZombies.size() > 0) {
				int arrayCount = arrayActiveZombies.size();
				for (int i = arrayCount - 1; i >= 0; i--) {
					Zombies zombi = arrayActiveZombies.get(i);
					zombi.stopAllActions();
					zombi.removeFromParentAndCleanup(true);
				}
				arrayActiveZombies.clear();
			}
		}

		/**
		 * Clears everything and sets the lists to null. It is called before leaving the scene,
		 * from selMenu and after a win from Game.ccTouchesBegan.
		 */
		public void layerRelease() {
			clearBullets();
			arrayBullets = null;
			arrayBullets = null;

			clearZombies();
			arrayBossZombies = null;
			arrayZombies = null;
			arrayActiveZombies = null;
		}

		/**
		 * Starts or restarts play. It picks the music, clears and reloads zombies, resets flags
		 * and HUD timers, restarts the target marker, places the first body or the crane camera,
		 * resets the clock and fence, and schedules onTime.
		 */
		public void startGame() {

			// 전투 BGM 실행 (Crane 레벨일 때는 별도 BGM 적용)
			if (isCraneLevel) {
				SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.crane_levels_music);
				SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.crane_levels_music, true);
			} else {
				// Music follows the level number, not the stage type: street and park music, or
				// the wasteland track for the levels in the second group. Crane levels never reach
				// this switch, so their entries here have no effect. A level above 31 starts no
				// new music.
				switch (Global.GAME_INFO_curLevelNum) {
				// 도시&공원 BGM
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 10:
				case 11:
				case 13:
				case 14:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 28:
				case 29:
				case 30:
				case 31:
					SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.street_and_park_levels_music);
					SoundEngine.sharedEngine().resetSound();
					SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.street_and_park_levels_music, true);
					break;
				// 황무지 BGM
				case 7:
				case 8:
				case 9:
				case 12:
				case 15:
				case 21:
				case 27:
					SoundEngine.sharedEngine().preloadSound(Global.mContext, R.raw.wasteland_levels);
					SoundEngine.sharedEngine().resetSound();
					SoundEngine.sharedEngine().playSound(Global.mContext, R.raw.wasteland_levels, true);
					break;
				}
			}
			// The old bodies and zombies are cleared before loadZombies refills the lists, so the
			// new lists start empty.
			clearBullets();
			clearZombies();

			loadZombies();
			isBossActive = false;
			isBossPossible = false;
			isShowLastZombieKill = false;
			isFirstWave = true;
			genNum = 0;

			// Zeroes all the weapon timers on Game.
			Game parentLayer = (Game) getParent();
			parentLayer.resetHud();

			// The marker is hidden, stopped and given a fresh six-frame loop, as in gameResume.
			target.setVisible(false);
			target.stopAllActions();
			ArrayList<CCSpriteFrame> targetFrames = new ArrayList<CCSpriteFrame>();
			for (int num = 1; num <= 6; num++) {
				String fileName = String.format("Target/Target0%d.png", num);
				CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(fileName);
				CCSpriteFrame frame0 = CCSpriteFrame.frame(texture,
						CGRect.make(0, 0, texture.getContentSize().width, texture.getContentSize().height),
						CGPoint.make(0, 0));
				targetFrames.add(frame0);
			}
			CCAnimation animation = CCAnimation.animation("Target", 0.15f, targetFrames);
			CCAnimate ani_arrow = CCAnimate.action(animation);
			targetFrames.clear();
			target.runAction(CCRepeatForever.action(ani_arrow));
			// Normal levels get a rock on the thrower and the camera at x 0. Crane levels are
			// placed at Global.MyCCP(-430, 0), as in Game's constructor.
			if (isCraneLevel == false) {
				attachBullet(throwingBody.TT_rock);
				setPosition(CGPoint.ccp(0, 0));
				if (craneCar != null) {
					craneCar.setPosition(Global.MyCCP(565, 500));
				}
			} else {
				setPosition(Global.MyCCP(-430, 0));
			}
			// The repair sprites stay hidden until a tick finds the fence below 100. wallFix2
			// starts moving up at 200 units per second.
			isWallAniStart = false;
			wallFix1.setVisible(false);
			wallFix2.setVisible(false);
			velYfixBall = 200;

			// Clock, scan time and next spawn time start at 0, so the first tick spawns at once.
			gameTime = 0;
			endScanTime = 0;
			apperTime = 0;
			// Wall slope, about 0.14 with both scales 1.
			WallPosK = 66 * Global.scaleX / (470 * Global.scaleY);
			// Full fence and full zombie bar. updateHud gives the fence bar scaleX 100 * 138 / 100
			// = 138, and updateZombieHead with the full count gives the zombie bar the same.
			hudFence = 100;
			hudZombie = 100;
			updateHud();
			updateZombieHead(zombieAllCount);
			// onTime now runs every frame until gamePause unschedules it; levelSuccess and
			// showGameOver both reach gamePause.
			schedule("onTime");
		}

		/**
		 * Drops the texture's cache entry, then removes the sprite from its parent with cleanup.
		 */
		public void removeSprite(CCSprite sp) {
			CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
			sp.removeFromParentAndCleanup(true);
		}

		@Override
		public void draw(GL10 gl) {
			// Each frame, both background halves are built from their files, drawn with visit and
			// removed again along with their cache entries, and then each active zombie is
			// visited. The second half is placed one screen width to the right, so the layer spans
			// two screens.
			super.draw(gl);
			// zombie draw 및 배경도 그려 넣습니다.
			if (backgroundImageName1 != "") {
				background1 = CCSprite.sprite(backgroundImageName1);
				background1.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
				background1.setPosition(Global.MyCCP(0.0f, 0.0f));
				background1.setScaleX(Global.scaleX);
				background1.setScaleY(Global.scaleY);
				background1.visit(gl);
				removeSprite(background1);
			}
			if (backgroundImageName2 != "") {
				background2 = CCSprite.sprite(backgroundImageName2);
				background2.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
				background2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, 0));
				background2.setScaleX(Global.scaleX);
				background2.setScaleY(Global.scaleY);
				background2.visit(gl);
				removeSprite(background2);
			}

			// zombie
			if (arrayActiveZombies != null) {
				// Zombies are visited here, after the backgrounds.
				int activeZombiCount = arrayActiveZombies.size();
				for (int i = 0; i < activeZombiCount; i++) {
					Zombies zombi = arrayActiveZombies.get(i);
					zombi.visit(gl);
				}
			}
		}

		/**
		 * Runs when the first stone reaches the wall: the stone hides and the fence loses 1.
		 */
		public void selEffGeneralStone1() {
			generalStone1.setVisible(false);
			selCalcHudFence(1);
		}

		public void selEffGeneralStone2() {
			generalStone2.setVisible(false);
			selCalcHudFence(1);
		}

		public void selEffGeneralStone3() {
			generalStone3.setVisible(false);
			selCalcHudFence(1);
		}

		public void selFireBallHide() {

		}

		public void selBossFireBall(CGPoint realPos, int headNumber) {
		}

		/**
		 * Only ZT_zeneral throws stones. Each stone is put back at its spot above the screen and flies
		 * to the wall for 0.5 s. Its callback then hides it and takes 1 fence point, so one throw
		 * costs 3 in total.
		 */
		public void selHitWall() {
			switch (hitZombieType) {
			case Zombies.ZT_zeneral:
				generalStone1.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
				generalStone1.setVisible(true);
				generalStone2.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
				generalStone2.setVisible(true);
				generalStone3.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT * 1.1f));
				generalStone3.setVisible(true);

				// The three stones fly for 0.5 s to three points on the wall, at Global.MyCCP y
				// values 492, 324 and 82. Each callback then applies its point of damage.
				CCSequence seq = CCSequence.actions(CCMoveTo.action(0.5f, Global.MyCCP(508, 492)),
						CCCallFunc.action(this, "selEffGeneralStone1"));
				// Stopping first makes a new throw restart the stone's flight instead of running
				// two moves on it at once.
				generalStone1.stopAllActions();
				generalStone1.runAction(seq);

				seq = CCSequence.actions(CCMoveTo.action(0.5f, Global.MyCCP(500, 324)),
						CCCallFunc.action(this, "selEffGeneralStone2"));
				generalStone2.stopAllActions();
				generalStone2.runAction(seq);

				seq = CCSequence.actions(CCMoveTo.action(0.5f, Global.MyCCP(472, 82)),
						CCCallFunc.action(this, "selEffGeneralStone3"));
				generalStone3.stopAllActions();
				generalStone3.runAction(seq);
				break;
			}
		}
    	
    	/**
    	 * If the button for the current type is enabled, its timer is reset and the bullet is
    	 * attached. Otherwise the screen moves back to the start. Type values outside TT_rock to
    	 * TT_mini do nothing.
    	 */
    	public void selAttachBullet() {
    		// Scheduled 0.5 s after a body lands or hits. The rock button is enabled on every
    		// level, so a rock shot always reloads a rock. A weapon still loading sends the camera
    		// back instead, and the player picks the next body from the HUD.
    		Game g = (Game) getParent();
    		switch(curThrowBodyType) {
    		case throwingBody.TT_rock : 
    			if(g.btRock.isEnabled()) {
    				g.resetRockTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case throwingBody.TT_dividedRocks : 
    			if(g.btRocks.isEnabled()) {
    				g.resetRocksTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case throwingBody.TT_bomb : 
    			if(g.btBomb.isEnabled()) {
    				g.resetBombTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case throwingBody.TT_dividedBombs : 
    			if(g.btBombs.isEnabled()) {
    				g.resetBombsTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case throwingBody.TT_mines : 
    			if(g.btMine.isEnabled()) {
    				g.resetMineTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;
    			
    		case throwingBody.TT_freezingMines : 
    			if(g.btFreez.isEnabled()) {
    				g.resetFreezTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;    		    		
    		
    		case throwingBody.TT_rolling : 
    			if(g.btRoll.isEnabled()) {
    				g.resetRollTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;    
    			
    		case throwingBody.TT_mini : 
    			if(g.btNuke.isEnabled()) {
    				g.resetNukeTime();
    				attachBullet(curThrowBodyType);
    			} else {
    				screenMoveToStart();
    			}
    			break;     			
    		}
    	}
    	    	    
    	/**
    	 * Moves wallFix2 up or down by velYfixBall * dt. At wallFix1's y plus or minus half its
    	 * scaled height, the velocity reverses and wallFix2 is snapped onto that limit. If
    	 * wallFix1 is 100 units tall at y 384, wallFix2 travels from 334 to 434, taking 0.5 s each
    	 * way at 200 per second.
    	 */
    	public void wallfixMove(float dt) {
    		float step = velYfixBall * dt;
    		wallFix2.setPosition(CGPoint.ccpAdd( 
    				wallFix2.getPosition(), 
    				CGPoint.ccp(0, step)));
    		
    		if(wallFix2.getPosition().y >= 
    			wallFix1.getPosition().y + 
    			wallFix1.getContentSize().height * wallFix1.getScale() / 2) {
    			velYfixBall *= -1;
    			wallFix2.setPosition(CGPoint.ccp(
    				wallFix2.getPosition().x, 
    				wallFix1.getPosition().y + 
    				wallFix1.getContentSize().height * wallFix1.getScale() / 2));
    		} else if (wallFix2.getPosition().y <=
        			wallFix1.getPosition().y - 
        			wallFix1.getContentSize().height * wallFix1.getScale() / 2) {
        			velYfixBall *= -1;
        			wallFix2.setPosition(CGPoint.ccp(
        				wallFix2.getPosition().x, 
        				wallFix1.getPosition().y - 
        				wallFix1.getContentSize().height * wallFix1.getScale() / 2));   			
    		}
    	}    	
    	
    	/**
    	 * Advances every body in flight. moveStep returns true when a body lands; the body is then
    	 * marked by the target and moved to arrayLandingBullets, and on normal levels a reload is
    	 * scheduled 0.5 s later. The loop runs backwards so removing the current entry leaves the
    	 * rest in place.
    	 */
    	public void bulletsMove(float dt) {
    		int count = arrayBullets.size();
    		
    		for(int i = count - 1; i >= 0 ; i--) {
    			throwingBody bull = (throwingBody)arrayBullets.get(i);    		
    			boolean isLanding = bull.moveStep(dt);
    			
    			if(isLanding) {
    				target.setVisible(true);
    				target.setPosition(bull.getPosition());    				
    				target.setScale(bull.getScale());
    				
    				arrayLandingBullets.add(bull);    
    				arrayBullets.remove(bull);
    				
    				if(!isCraneLevel) {
    					runAction(CCSequence.actions(
        						CCDelayTime.action(0.5f), 
        						CCCallFunc.action(this, "selAttachBullet")));
    				}
    			}
    		}
    	}

    	/**
    	 * Each effect is preloaded before it plays. Types other than ZT_male to ZT_huge,
    	 * including ZT_boss, play no sound.
    	 */
    	public void appearZombiesSound(Zombies zombi) {		
    		switch(zombi.type) {
    		case Zombies.ZT_male : // male zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.zombie_male_brain_1);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.zombie_male_brain_1);
    			break;
    		case Zombies.ZT_student : // female student zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.student_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.student_zombie_entrance); 
    			break;
    		case Zombies.ZT_hot: // female zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.female_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.female_zombie_entrance); 
    			break;
    		case Zombies.ZT_fat : // male fat zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.fat_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fat_zombie_entrance); 
    			break;
    		case Zombies.ZT_zeneral :
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.general_zombie_loop_while_standing);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.general_zombie_loop_while_standing); 
    			break;    			
    		case Zombies.ZT_wild :
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.motorcycle_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.motorcycle_zombie_entrance); 
    			break;      
    		case Zombies.ZT_car : // car zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.car_zombie_sound);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.car_zombie_sound); 
    			break;      			    			
    		case Zombies.ZT_huge : // giant zombie		    
    			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.giant_zombie_entrance);
    			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.giant_zombie_entrance); 
    			break; 
    		}    		    		
    	}   
	/**
	 * Returns the level's wave size from a fixed table, for example 11 for level 10. The local
	 * genNum hides the field of the same name. For levels 1 to 19 the table matches the wave size
	 * appearZombies uses.
	 */
	public int largeWaveZombieCount() {		
		int genNum;	
		
		// level 31 and unknown levels fall back to 1
		switch(Global.GAME_INFO_curLevelNum) {
			case 1 : genNum = 3; break;
			case 2 : genNum = 5; break;
			case 3 : genNum = 6; break;
			case 4 : genNum = 6; break;
			case 5 : genNum = 7; break;
			case 6 : genNum = 10; break;
			case 7 : genNum = 10; break;
			case 8 : genNum = 10; break;
			case 9 : genNum = 10; break;
			case 10 : genNum = 11; break;
			case 11 : genNum = 11; break;
			case 12 : genNum = 11; break;
			case 13 : genNum = 12; break;
			case 14 : genNum = 13; break;
			case 15 : genNum = 14; break;
			case 16 : genNum = 14; break;
			case 17 : genNum = 14; break;
			case 18 : genNum = 15; break;
			case 19 : genNum = 15; break;
			case 20 : genNum = 15; break;
			case 21 : genNum = 16; break;
			case 22 : genNum = 16; break;
			case 23 : genNum = 17; break;
			case 24 : genNum = 17; break;
			case 25 : genNum = 18; break;
			case 26 : genNum = 19; break;
			case 27 : genNum = 19; break;
			case 28 : genNum = 20; break;
			case 29 : genNum = 22; break;
			case 30 : genNum = 25; break;
			default : genNum = 1; break;
		}
		
		return genNum;
	}
	
	// percent pos of large zombie wave 
	
	public float largeWavePersentPos() {		
		// Wave size as a share of all zombies: level 10 with 32 zombies gives 11 / 32 = 0.34375.
		// Both operands are floats, so a total of 0 gives Infinity rather than an exception.
		return (float)largeWaveZombieCount() / (float)zombieAllCount;				
	}
	
	// show zombie noti sound
    public void showNotiImageSound3(float dt) {    	
    	// Unschedules itself first so the scheduled call plays the wave sound only once.
    	unschedule("showNotiImageSound3");
    	int soundName = R.raw.when_large_wave_of_zombies_show_up;
		if(soundName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, soundName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, soundName);
		}    	
    }

    /**
     * Spawns zombies on a level-specific interval. Nothing spawns while a boss is active or before
     * gameTime reaches apperTime. A due call does one of four things: releases a large wave of
     * genNum random entries, spawns one random pending entry (showing the first-enemy notice if
     * nothing has spawned yet), or, once isBossPossible is set, spawns the next boss entry. The
     * zombie bar is then updated.
     */
    public void appearZombies() {    	    	   		
    	
		int zombieCount = arrayZombies.size();		
		
		if(isBossActive)
			return;		
    	    		
		// Intervals in seconds: 7 for levels up to 15 (4 for 9, 12 and 15), 6 for 16 to 20 (3 for
		// 19), 5 for 21 to 25, 4 for 26 to 31. Level 10 thus spawns at gameTime 0, 7, 14 and so
		// on. Each due call advances apperTime by one interval only.
		if(gameTime >= apperTime) {
			if(Global.GAME_INFO_curLevelNum<= 15)
			{
				if (Global.GAME_INFO_curLevelNum==9 ||
					Global.GAME_INFO_curLevelNum==12 ||
					Global.GAME_INFO_curLevelNum==15)
					apperTime +=4;
				else
					apperTime += 7;							
			}						
			else if(Global.GAME_INFO_curLevelNum>=16
					&& Global.GAME_INFO_curLevelNum<=20)
			{
				if(Global.GAME_INFO_curLevelNum==19)
					apperTime +=3;
				else
					apperTime += 6;
			}
			else if(Global.GAME_INFO_curLevelNum>=21
					&& Global.GAME_INFO_curLevelNum<=25)
			{
				apperTime += 5;
			}
			else if(Global.GAME_INFO_curLevelNum>=26
					&& Global.GAME_INFO_curLevelNum<=31)
			{
				apperTime += 4;
			}						
		} else {			
			
			return;					
		}							
		
		boolean isLargeWave = false;
		// genNum resets to 1 on each call. A single spawn is used unless the switch below marks a
		// large wave.
		genNum = 1;
		
		switch(Global.GAME_INFO_curLevelNum) {
		
						
		// Levels 1 to 19 release a wave only when the pending count equals genNum, so the last
		// genNum zombies come together. Level 1 spawns singles until 3 of its 12 remain, then
		// releases those 3 at once.
		case 1 : genNum = 3; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 2 : genNum = 5; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 3 : genNum = 6; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 4 : genNum = 6; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 5 : genNum = 7; if(genNum == zombieCount) isLargeWave = true; break;
		
		case 6 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		case 7 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		case 8 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		case 9 : genNum = 10; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 10 : genNum = 11; if(genNum == zombieCount) isLargeWave = true;; break;
		case 11 : genNum = 11; if(genNum == zombieCount) isLargeWave = true;; break;
		case 12 : genNum = 11; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 13 : genNum = 12; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 14 : genNum = 13; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 15 : genNum = 14; if(genNum == zombieCount) isLargeWave = true;; break;
		case 16 : genNum = 14; if(genNum == zombieCount) isLargeWave = true;; break;
		case 17 : genNum = 14; if(genNum == zombieCount) isLargeWave = true;; break;
		
		case 18 : genNum = 15; if(genNum == zombieCount) isLargeWave = true;; break;
		case 19 : genNum = 15; if(genNum == zombieCount) isLargeWave = true;; break;
		// Levels 20 to 30 first wait for a fixed pending count (30, 35 or 40) to release an
		// opening wave, then behave like the lower levels. Level 20 with 42 entries spawns singles
		// down to 30 and releases 7, leaving 23. It then spawns singles until 8 remain, and those
		// come together.
		case 20 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 7; 
						isFirstWave = false;
						isLargeWave = true;
						}
					} else {
						genNum = 8; if(genNum == zombieCount) isLargeWave = true;
					}
					break;
		
		case 21 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 8; if(genNum == zombieCount) isLargeWave = true;
					}
					break;
		case 22 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 8; if(genNum == zombieCount) isLargeWave = true;
				} break;
		case 23 : 	if (isFirstWave) {
						if(zombieCount==30) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
						} 
					} else {
					genNum = 9; if(genNum == zombieCount) isLargeWave = true;
				}break;
		
		case 24 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 8; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
						genNum = 9; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 25 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 9; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 9; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 26 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 9; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 10; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 27 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 9; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 10; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 28 : 	if (isFirstWave) {
						if(zombieCount==35) {
						genNum = 10; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 10; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 29 : 	if (isFirstWave) {
						if(zombieCount==40) {
						genNum = 11; 
						isFirstWave = false;
						isLargeWave = true;
					}
					} else {
					genNum = 11; if(genNum == zombieCount) isLargeWave = true;
				}break;
				
		case 30 : 	if (isFirstWave) {
						if(zombieCount==40) {
							genNum = 12; 
							isFirstWave = false;
							isLargeWave = true;
						}
					} else {
						genNum = 13; if(genNum == zombieCount) isLargeWave = true;
					}
					break;						
		
		// Level 31 fires a wave of 5 whenever gameTime passes 30, then winds gameTime and
		// apperTime back by 30, which keeps the spawn interval intact across the rewind.
		case 31 :   if(gameTime > 30) { 
						gameTime -= 30;
						apperTime -= 30;
						isLargeWave = true;
						genNum = 5; 
					}
		break;
		}				
		
		// A large wave schedules Game.showNotiImage3 for 2 s later, then spawns genNum entries
		// picked at random.
		if(isLargeWave) {
			if(zombieCount <= 0)
				return;
			
			// A wave spawns only if enough entries are pending; otherwise this due call spawns
			// nothing.
			if(genNum <= arrayZombies.size()) {
	    		Game parentLayer = (Game) getParent();
	    		parentLayer.schedule("showNotiImage3", 2.0f);
				
				for(int i = 0; i < genNum; i++) {				
					
					// An index from 0 to zombieCount - 1. zombieCount is refreshed after each
					// removal, so the next pick stays in range.
					int rand =  ( (int)(Math.random() * 1000000)) % zombieCount;
					ZombieData zombiData = arrayZombies.get(rand);		
					
					// A boss entry picked while a boss is active is skipped, so that slot of the
					// wave spawns nothing.
					if(zombiData.type == Zombies.ZT_boss && isBossActive)
						continue;
					
					Zombies zombie = Zombies.initWithType(zombiData.type);
					zombie.setPosition(zombiData.pos);				
					zombie.setScale(zombiData.scl);								
					
					// On crane levels this adjusts hp, speed and start x before the zombie is
					// added.
					updateZombieHpForCraneLevel(zombie);
					
					// The zombie is drawn at its lane's depth.
					addChild(zombie, zombiData.zOrder);			
					appearZombiesSound(zombie);
					arrayActiveZombies.add(zombie);		
					
					// Level 31 keeps spawned entries in the list, so its pending list never
					// empties.
					if(Global.GAME_INFO_curLevelNum != 31)
						arrayZombies.remove(zombiData);
					zombieCount = arrayZombies.size(); 
				}
			}
			
			if(arrayZombies.size() == 0) {
				isZombieLoadingEnded = true;
			}
		}
		else {
		// show the notice before the first zombie appears
		if (arrayZombies.size()+arrayBossZombies.size()==zombieAllCount)					
		{
			// Level 31 shows no first-enemy notice.
			if(Global.GAME_INFO_curLevelNum!=31) {				
				Game parentLayer = (Game) getParent();				
				parentLayer.showNotiImage(1);				
			}		
		}
		
		
		
		// Before bosses are possible, one normal entry is spawned and removed from the pending
		// list.
		if(!isBossPossible) {
			if(zombieCount <= 0)
				return;
						
			int rand =  ( (int)(Math.random() * 10)) % zombieCount;
			ZombieData zombiData = arrayZombies.get(rand);
			Zombies zombie = Zombies.initWithType(zombiData.type);
			zombie.setPosition(zombiData.pos);				
			zombie.setScale(zombiData.scl);		
			
			updateZombieHpForCraneLevel(zombie);
									
			addChild(zombie, zombiData.zOrder);		
			
			appearZombiesSound(zombie);
			
			arrayActiveZombies.add(zombie);					
			if(Global.GAME_INFO_curLevelNum != 31)	
				arrayZombies.remove(zombiData);
			zombieCount = arrayZombies.size();
			
		} else {
			// Once isBossPossible is set, entries come from arrayBossZombies; an empty boss list
			// spawns nothing.
			if(arrayBossZombies.size() <= 0)
				return;
			
			// Bosses spawn strictly in list order. Once a ZT_boss spawns, isBossActive makes
			// appearZombies return at its first check.
			ZombieData zombiData = arrayBossZombies.get(0);
			
			if(zombiData.type == Zombies.ZT_boss && isBossActive)
				return;
			
			Zombies zombie = Zombies.initWithType(zombiData.type);
			// Spawning a ZT_boss sets isBossActive. From the next call this stops all spawning and
			// leaves the other zombies hidden and still.
			if(zombie.type == Zombies.ZT_boss) {
				isBossActive = true;
			}
			
			zombie.setPosition(zombiData.pos);				
			zombie.setScale(zombiData.scl);
			
			updateZombieHpForCraneLevel(zombie);
			
			addChild(zombie, zombiData.zOrder);		
			
			appearZombiesSound(zombie);
			
			arrayActiveZombies.add(zombie);					
			arrayBossZombies.remove(zombiData);
			zombieCount = arrayZombies.size();				
		}		
		
		if(arrayZombies.size() == 0) {
				isZombieLoadingEnded = true;
			}
		}
    	// The zombie bar follows pending entries, not kills. On level 1 after four spawns, 8 of 12
    	// remain, giving 8 * 100 / 12 = 66 percent in integer math. Calls that return early skip
    	// this update.
    	updateZombieHead(arrayZombies.size());
	}
  
    /**
     * Calls resetSound on the sound engine. It is used before a restart and before leaving for the
     * menu.
     */
    public void releaseBackSound(){
    	SoundEngine.sharedEngine().resetSound();
    }    
    
	/**
	 * Win path. gamePause stops the tick and the zombie actions before Game shows the level-end
	 * overlay.
	 */
	public void levelSuccess() {
		gamePause();
		Game parentLayer = (Game) getParent();
		parentLayer.showSuccess();
	}	

        /**
         * Removes dead zombies, moves walkers, stops zombies at the wall, and checks each zombie
         * against bodies in flight. When no zombie was active at the start of the tick, it enables
         * bosses once the pending list is empty, and ends the level once the boss list is empty
         * too.
         */
        public void zombiesMove(float dt) {
            int arrayCount = arrayActiveZombies.size();

            // The sizes are read before this tick's removals, so the last-zombie notice can fire
            // while that zombie is already in ZB_STATE_die_end. The flag makes sure notice 2 is
            // shown only once per Play instance.
            if (isShowLastZombieKill == false
                    && arrayActiveZombies.size() == 1
                    && arrayZombies.size() == 0
                    && arrayBossZombies.size() == 0) {
                isShowLastZombieKill = true;
                ((Game) this.getParent()).showNotiImage(2);
            }

            // Walking backwards lets a zombie be removed at index i without skipping the next one.
            if (arrayCount > 0) {
                for (int i = arrayCount - 1; i >= 0; i--) {
                    final Zombies zombi = arrayActiveZombies.get(i);
                    // Every zombie is made visible first, then hidden again if a boss is active
                    // and it is not the boss.
                    zombi.setVisible(true);
                    if (isBossActive && zombi.type != Zombies.ZT_boss) {
                        // boss active: hide all other zombies
                        zombi.setVisible(false);
                    } else {
                        if (zombi.state == Zombies.ZB_STATE_die_end) {
                            // Removal is by object, not index; with the backward walk this is
                            // still index i. zombieRemainCount drops only here, once per zombie
                            // that reaches ZB_STATE_die_end.
                            arrayActiveZombies.remove(zombi);
                            zombi.removeFromParentAndCleanup(true);
                            zombieRemainCount--;
                            continue;
                        }
                        // A zombie in ZB_STATE_APPEA stays visible but is neither moved nor checked
                        // against bullets.
                        if (zombi.state == Zombies.ZB_STATE_APPEA)
                            continue;
                        if (zombi.state != Zombies.ZB_STATE_fire && zombi.state != Zombies.ZB_STATE_die
                                && zombi.state != Zombies.ZB_STATE_crane_die && zombi.state != Zombies.ZB_STATE_fire_die
                                && zombi.state != Zombies.ZB_STATE_fire_mine_ready_die) {
                            // A ZT_zeneral zombie stops short of the wall at a fixed line, 146 *
                            // scaleX + VELOCITY_6 + EXP_RADIO. Its y position plays no part. Every
                            // other zombie uses the slanted wall line below.
                            if (zombi.type == Zombies.ZT_zeneral && zombi.state == Zombies.ZB_STATE_walk) {
                                if (zombi.effectRect().origin.x <= 146 * Global.scaleX
                                        + (Global.VELOCITY_6
                                        + Global.EXP_RADIO)) {
                                    // switch state
                                    if (zombi.state == Zombies.ZB_STATE_walk
                                            && zombi.playSoundId > 0) {
                                        // The walking sound is stopped only when it is leaving
                                        // ZB_STATE_walk and a sound id above 0 was recorded.
                                        SoundEngine.sharedEngine().stopEffect(
                                                Global.mContext,
                                                zombi.playSoundId);
                                    }
                                    float deltaReal = zombi.effectRect().origin.x
                                            - zombi.getPosition().x;

                                    zombi.setPosition(CGPoint.ccp(146 * Global.scaleX
                                            + (Global.VELOCITY_6
                                            + Global.EXP_RADIO)
                                            - deltaReal, zombi.getPosition().y));
                                    // Setting ZB_STATE_fire in this same tick skips the walking step
                                    // below. It sends the zombie straight into the wall-attack
                                    // bullet check.
                                    zombi.setState(Zombies.ZB_STATE_fire);
                                }

                            } else {
                                // goal position: the wall
                                if (zombi.effectRect().origin.x <= 516 * Global.scaleX
                                        - WallPosK
                                        * (470 * Global.scaleY - zombi
                                        .getPosition().y)) {

                                    // switch state
                                    if (zombi.state == Zombies.ZB_STATE_walk
                                            && zombi.playSoundId > 0) {
                                        SoundEngine.sharedEngine().stopEffect(
                                                Global.mContext,
                                                zombi.playSoundId);
                                    }
                                    // Worked case with both scales 1: WallPosK is about 0.14, so a
                                    // zombie at y 270 meets the wall line at x 516 - 0.14 * 200 =
                                    // 488. deltaReal is the gap between the left edge of its
                                    // effect rect and its position, so the zombie is placed with
                                    // that edge exactly on 488.
                                    float deltaReal = zombi.effectRect().origin.x
                                            - zombi.getPosition().x;

                                    zombi.setPosition(CGPoint.ccp(516 * Global.scaleX
                                            - WallPosK
                                            * (470 * Global.scaleY - zombi
                                            .getPosition().y)
                                            - deltaReal, zombi.getPosition().y));

                                    // Same as the ZT_zeneral case: reaching the wall switches to
                                    // ZB_STATE_fire before the movement step runs.
                                    zombi.setState(Zombies.ZB_STATE_fire);
                                }
                            }
                        }

                        // A walker moves by Global.ZOMBIE_VEL_K * speed * dt along x each tick. A
                        // zombie just switched to ZB_STATE_fire above skips this step.
                        if (zombi.state == Zombies.ZB_STATE_walk) {
                            // walking: advance along the lane
                            zombi.setPosition(CGPoint.ccpAdd(zombi.getPosition(),
                                    CGPoint.ccp(Global.ZOMBIE_VEL_K * zombi.speed * dt, 0)));
                        }
                        // attacking the wall
                        if (zombi.state == Zombies.ZB_STATE_fire) {

                            // A zombie at the wall is checked against bullets here. It is checked
                            // again in the general pass below, because ZB_STATE_fire is not
                            // ZB_STATE_die.
                            int bulletCount = arrayBullets.size();
                            // Walks the bodies backwards, so those removed in this loop do not
                            // shift the ones still to check.
                            for (int j = bulletCount - 1; j >= 0; j--) {
                                final throwingBody bull = (throwingBody) arrayBullets
                                        .get(j);
                                // A crane car or stone hits only if it was dropped on this
                                // zombie's exact lane y and its rect meets the zombie's crane
                                // rect. isHitZombie later lets the landing step choose a hit
                                // sound.
                                if (isCraneLevel && (bull.type == throwingBody.TT_crane_car || bull.type == throwingBody.TT_crane_stone)
                                        && bull.launchPosY == zombi.getPosition().y
                                        && CGRect.intersects(bull.effectRect(), zombi.effectRectInCrane())) {
                                    target.setVisible(true);
                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));
                                    target.setScale(zombi.getScale());
                                    zombi.hp -= bull.damage;
                                    bull.isHitZombie = true;
                                    if (zombi.hp <= 0) {
                                        // A crane kill uses ZB_STATE_crane_die. Thrown-bullet kills
                                        // below use ZB_STATE_die or ZB_STATE_fire_die instead.
                                        zombi.setState(Zombies.ZB_STATE_crane_die);
                                    } else {
                                        zombi.hpAnimate();
                                    }
                                    // As in the general pass, one crane bullet a tick at most.
                                    break;
                                }


                                // In this wall-attack pass, only TT_rock to TT_dividedBombs with
                                // volumeValue above 0 are tested.
                                if (bull.volumeValue > 0
                                        && (bull.type == throwingBody.TT_rock || bull.type == throwingBody.TT_dividedRocks ||
                                            bull.type == throwingBody.TT_bomb || bull.type == throwingBody.TT_dividedBombs)
                                        && bull.launchPosY == zombi.getPosition().y) {
                                    if (Math.abs((int) (bull.launchPosY - zombi
                                            .effectRect().origin.y)) < 10000) {
                                        if (CGRect.intersects(
                                                bull.effectRect(),
                                                zombi.effectRect())) {
                                            target.setVisible(true);
                                            target.setPosition(CGPoint.ccp(zombi
                                                    .effectRect().origin.x
                                                    + zombi.effectRect().size.width / 2.0f,
                                                    zombi.effectRect().origin.y));
                                            target.setScale(zombi.getScale());

                                            // A hit schedules the same reload as a landing, 0.5 s
                                            // later.
                                            runAction(CCSequence
                                                    .actions(
                                                            CCDelayTime
                                                                    .action(0.5f),
                                                            CCCallFunc.action(
                                                                    this,
                                                                    "selAttachBullet")));

                                            // The body jumps to the zombie. For the explosion it
                                            // then shifts back by (260 * s - width / 2 * s, 50 *
                                            // s), where s is the zombie's scale; at s 1 and width
                                            // 200 that is (160, 50).
                                            bull.setPosition(zombi.getPosition());
                                            if (bull.type == throwingBody.TT_bomb || bull.type == throwingBody.TT_dividedBombs) {
                                                SoundEngine
                                                        .sharedEngine()
                                                        .preloadEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_rock_and_divided_rock_sound);
                                                SoundEngine
                                                        .sharedEngine()
                                                        .playEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_rock_and_divided_rock_sound);

                                                // set animation
                                                bull.setAnchorPoint(zombi
                                                        .getAnchorPoint());
                                                bull.setPosition(CGPoint
                                                        .ccpSub(bull
                                                                        .getPosition(),
                                                                CGPoint.ccp(
                                                                        260 * zombi.getScale()
                                                                                - zombi.getContentSize().width
                                                                                / 2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                // The body plays its own copy of the explosion and
                                                // then removes itself. It leaves arrayBullets now so
                                                // it is not tested again, but stays on screen until
                                                // the callback runs.
                                                bull.runAction(CCSequence
                                                        .actions(ani_exp
                                                                        .copy(),
                                                                CCCallFunc
                                                                        .action(bull,
                                                                                "selRemoveFromParent")));

                                                zombi.hp -= bull.damage;

                                                if (zombi.hp <= 0) {
                                                    // TT_bomb and TT_dividedBombs send ZT_boss to
                                                    // ZB_STATE_die and every other zombie to
                                                    // ZB_STATE_fire_die. TT_rock and TT_dividedRocks
                                                    // below always use ZB_STATE_die.
                                                    if (zombi.type == Zombies.ZT_boss) {
                                                        zombi.setState(Zombies.ZB_STATE_die);
                                                    } else {
                                                        zombi.setState(Zombies.ZB_STATE_fire_die);
                                                    }
                                                } else {
                                                    zombi.hpAnimate();
                                                }

                                                arrayBullets.remove(bull);
                                                // continue moves on to the next body, so a zombie
                                                // can be hit by several bodies in the same tick.
                                                continue;
                                            }

                                            if (bull.type == throwingBody.TT_rock || bull.type == throwingBody.TT_dividedRocks) {
                                                SoundEngine
                                                        .sharedEngine()
                                                        .preloadEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_bombs);
                                                SoundEngine
                                                        .sharedEngine()
                                                        .playEffect(
                                                                Global.mContext,
                                                                R.raw.thrown_bombs);

                                                // set animation
                                                bull.setAnchorPoint(zombi
                                                        .getAnchorPoint());
                                                bull.setPosition(CGPoint
                                                        .ccpSub(bull
                                                                        .getPosition(),
                                                                CGPoint.ccp(
                                                                        260 * zombi.getScale()
                                                                                -zombi.getContentSize().width
                                                                                /2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                bull.runAction(CCSequence
                                                        .actions(ani_stone_exp
                                                                        .copy(),
                                                                CCCallFunc
                                                                        .action(bull,
                                                                                "selRemoveFromParent")));

                                                zombi.hp -= bull.damage;

                                                if (zombi.hp <= 0) {
                                                    zombi.setState(Zombies.ZB_STATE_die);
                                                } else {
                                                    zombi.hpAnimate();
                                                }

                                                arrayBullets.remove(bull);
                                            } else {

                                                zombi.hp -= bull.damage;

                                                if (zombi.hp <= 0) {
                                                    zombi.setState(Zombies.ZB_STATE_die);
                                                } else {
                                                    zombi.hpAnimate();
                                                }
                                                arrayBullets.remove(bull);
                                                bull.removeFromParentAndCleanup(true);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // detect collisions
                        if (zombi.state != Zombies.ZB_STATE_die) {
                            // General pass for every zombie not in ZB_STATE_die, including walkers
                            // and zombies attacking the wall.
                            int bulletCount = arrayBullets.size();
                            for (int j = bulletCount - 1; j >= 0; j--) {
                                final throwingBody bull = (throwingBody) arrayBullets
                                        .get(j);

                                // Crane bullets ignore zombies in ZB_STATE_hp and
                                // ZB_STATE_crane_die.
                                if ((bull.type == throwingBody.TT_crane_car || bull.type == throwingBody.TT_crane_stone)
                                        && zombi.state != Zombies.ZB_STATE_hp && zombi.state != Zombies.ZB_STATE_crane_die) {
                                    if (bull.launchPosY == zombi.getPosition().y
                                            && CGRect.intersects(
                                            bull.effectRect(),
                                            zombi.effectRectInCrane())) {
                                        target.setVisible(true);
                                        target.setPosition(CGPoint.ccp(zombi
                                                .effectRect().origin.x
                                                + zombi.effectRect().size.width / 2.0f,
                                                zombi.effectRect().origin.y));
                                        target.setScale(zombi.getScale());
                                        zombi.hp -= bull.damage;
                                        bull.isHitZombie = true;

                                        if (zombi.state == Zombies.ZB_STATE_walk && zombi.playSoundId > 0) {
                                            SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
                                        }
                                        if (zombi.hp <= 0) {
                                            zombi.setState(Zombies.ZB_STATE_crane_die);
                                            // Each zombie takes at most one crane body per tick,
                                            // because the body loop stops at the first hit.
                                            break;
                                        }
                                        zombi.hpAnimate();
                                        break;
                                    }
                                } else if (bull.type == throwingBody.TT_rock || bull.type == throwingBody.TT_dividedRocks ||
                                        bull.type == throwingBody.TT_bomb || bull.type == throwingBody.TT_dividedBombs) {

                                    // A ZT_boss is hit by rocks and bombs thrown from lanes 2 to 5
                                    // (LANE_POS times scaleY), whatever its own y. If the lane
                                    // matches but the rects miss, no other branch is tried for
                                    // this body.
                                    if (zombi.type == Zombies.ZT_boss
                                            && (bull.launchPosY == Global.LANE_POS[2]
                                            * Global.scaleY
                                            || bull.launchPosY == Global.LANE_POS[3]
                                            * Global.scaleY
                                            || bull.launchPosY == Global.LANE_POS[4]
                                            * Global.scaleY
                                            || bull.launchPosY == Global.LANE_POS[5]
                                            * Global.scaleY)) {

                                            if (CGRect.intersects(
                                                    bull.effectRect(),
                                                    zombi.effectRect())) {
                                                target.setVisible(true);
                                                target.setPosition(CGPoint.ccp(
                                                        zombi.effectRect().origin.x
                                                                + zombi.effectRect().size.width / 2.0f,
                                                        zombi.effectRect().origin.y));

                                                target.setScale(zombi
                                                        .getScale());

                                                runAction(CCSequence
                                                        .actions(
                                                                CCDelayTime
                                                                        .action(0.5f),
                                                                CCCallFunc
                                                                        .action(this,
                                                                                "selAttachBullet")));

                                                bull.setPosition(zombi
                                                        .getPosition());

                                                if (bull.type == throwingBody.TT_bomb || bull.type == throwingBody.TT_dividedBombs) {

                                                    SoundEngine
                                                            .sharedEngine()
                                                            .preloadEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_rock_and_divided_rock_sound);
                                                    SoundEngine
                                                            .sharedEngine()
                                                            .playEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_rock_and_divided_rock_sound);

                                                    // set animation
                                                    bull.setAnchorPoint(zombi
                                                            .getAnchorPoint());
                                                    // The explosion's vertex Z is set one above the
                                                    // zombie's z order.
                                                    bull.setVertexZ(zombi.getZOrder() + 1);
                                                    bull.runAction(CCSequence
                                                            .actions(ani_exp
                                                                            .copy(),
                                                                    CCCallFunc
                                                                            .action(bull,
                                                                                    "selRemoveFromParent")));

                                                    zombi.hp -= bull.damage;

                                                    if (zombi.state == Zombies.ZB_STATE_walk
                                                            && zombi.playSoundId > 0) {

                                                        SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);

                                                    }

                                                    if (zombi.hp <= 0) {
                                                        if (zombi.type == Zombies.ZT_boss) {
                                                            zombi.setState(Zombies.ZB_STATE_die);
                                                        } else {
                                                            zombi.setState(Zombies.ZB_STATE_fire_die);
                                                        }
                                                    } else {
                                                        zombi.hpAnimate();
                                                    }

                                                    arrayBullets.remove(bull);
                                                    continue;
                                                }

                                                if (bull.type == throwingBody.TT_rock || bull.type == throwingBody.TT_dividedRocks) {
                                                    SoundEngine
                                                            .sharedEngine()
                                                            .preloadEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_bombs);
                                                    SoundEngine
                                                            .sharedEngine()
                                                            .playEffect(
                                                                    Global.mContext,
                                                                    R.raw.thrown_bombs);

                                                    // set animation
                                                    bull.setAnchorPoint(zombi
                                                            .getAnchorPoint());
                                                    bull.setVertexZ(zombi.getZOrder() + 1);

                                                    bull.runAction(CCSequence
                                                            .actions(ani_stone_exp
                                                                            .copy(),
                                                                    CCCallFunc
                                                                            .action(bull,
                                                                                    "selRemoveFromParent")));

                                                    zombi.hp -= bull.damage;

                                                    if (zombi.state == Zombies.ZB_STATE_walk
                                                            && zombi.playSoundId > 0) {

                                                        SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);

                                                    }

                                                    if (zombi.hp <= 0) {
                                                        zombi.setState(Zombies.ZB_STATE_die);
                                                    } else {
                                                        zombi.hpAnimate();
                                                    }
                                                    arrayBullets
                                                            .remove(bull);
                                                } else {
                                                    zombi.hp -= bull.damage;

                                                    if (zombi.hp <= 0) {
                                                        zombi.setState(Zombies.ZB_STATE_die);
                                                    } else {
                                                        zombi.hpAnimate();
                                                    }
                                                    arrayBullets.remove(bull);
                                                    bull.removeFromParentAndCleanup(true);
                                                }

                                                continue;
                                            }

                                    } else {
                                        // Zombies other than the boss need an exact lane match
                                        // between the body's launch y and the zombie's y before
                                        // the rect test.
                                        if (bull.launchPosY == zombi.getPosition().y) {
                                            Log.d("STONE", "bullet at same y as zombi");
                                            if (Math.abs((int) (bull.launchPosY - zombi
                                                    .effectRect().origin.y)) < 100000) {
                                                Log.d("STONE","PASSED DELTAY TEST");
                                                if (CGRect.intersects(bull.effectRect(),zombi.effectRect())) {
                                                    target.setVisible(true);
                                                    target.setPosition(CGPoint.ccp(zombi.effectRect().origin.x + zombi.effectRect().size.width / 2.0f,zombi.effectRect().origin.y));
                                                    target.setScale(zombi.getScale());
                                                    runAction(CCSequence.actions(CCDelayTime.action(0.5f),CCCallFunc.action(this,"selAttachBullet")));
                                                    bull.setPosition(zombi.getPosition());
                                                    if (bull.type == throwingBody.TT_bomb || bull.type == throwingBody.TT_dividedBombs) {
                                                        SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.thrown_rock_and_divided_rock_sound);
                                                        SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.thrown_rock_and_divided_rock_sound);
                                                        bull.setAnchorPoint(zombi.getAnchorPoint());
                                                        bull.setPosition(CGPoint.ccpSub(bull.getPosition(),CGPoint.ccp(260* zombi.getScale()-zombi.getContentSize().width/2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                        bull.runAction(CCSequence.actions(ani_exp.copy(),CCCallFunc.action(bull,"selRemoveFromParent")));
                                                        zombi.hp -= bull.damage;
                                                        if(zombi.state==Zombies.ZB_STATE_walk && zombi.playSoundId>0){
                                                            SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);
                                                        }

                                                        if (zombi.hp <= 0) {
                                                            if (zombi.type == Zombies.ZT_boss) {
                                                                zombi.setState(Zombies.ZB_STATE_die);
                                                            } else {
                                                                zombi.setState(Zombies.ZB_STATE_fire_die);
                                                            }
                                                        } else {
                                                            zombi.hpAnimate();
                                                        }
                                                        arrayBullets.remove(bull);
                                                        continue;
                                                    }

                                                    if (bull.type == throwingBody.TT_rock || bull.type == throwingBody.TT_dividedRocks) {
                                                        SoundEngine.sharedEngine().preloadEffect(Global.mContext,R.raw.thrown_bombs);
                                                            SoundEngine.sharedEngine().playEffect(Global.mContext,R.raw.thrown_bombs);

                                                        bull.setAnchorPoint(zombi.getAnchorPoint());
                                                        bull.setPosition(CGPoint.ccpSub(
                                                                bull.getPosition(),
                                                                CGPoint.ccp(260	* zombi.getScale()
                                                                                -zombi.getContentSize().width/2 * zombi.getScale(),
                                                                        50 * zombi.getScale())));
                                                        bull.runAction(CCSequence.actions(ani_stone_exp.copy(),
                                                                CCCallFunc.action(bull,"selRemoveFromParent")));
                                                        zombi.hp -= bull.damage;
                                                        if(zombi.state==Zombies.ZB_STATE_walk && zombi.playSoundId>0){
                                                            SoundEngine.sharedEngine().stopEffect(Global.mContext,zombi.playSoundId);
                                                        }

                                                        if (zombi.hp <= 0) {
                                                            zombi.setState(Zombies.ZB_STATE_die);
                                                        } else {
                                                            zombi.hpAnimate();
                                                        }
                                                        arrayBullets.remove(bull);
                                                    } else {
                                                        zombi.hp -= bull.damage;
                                                        if (zombi.hp <= 0) {
                                                            zombi.setState(Zombies.ZB_STATE_die);
                                                        } else {
                                                            zombi.hpAnimate();
                                                        }
                                                        arrayBullets.remove(bull);
                                                        bull.removeFromParentAndCleanup(true);
                                                    }
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                } else if (bull.type == throwingBody.TT_mines) {

                                    // TT_mines to TT_mini only move the target marker here; they
                                    // do no damage in this method.
                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));
                                    target.setScale(zombi.getScale());

                                } else if (bull.type == throwingBody.TT_freezingMines) {

                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));

                                    target.setScale(zombi.getScale());

                                } else if (bull.type == throwingBody.TT_rolling) {

                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));

                                    target.setScale(zombi.getScale());

                                } else if (bull.type == throwingBody.TT_mini) {

                                    target.setVisible(true);

                                    target.setPosition(CGPoint.ccp(zombi
                                            .effectRect().origin.x
                                            + zombi.effectRect().size.width / 2.0f,
                                            zombi.effectRect().origin.y));

                                    target.setScale(zombi.getScale());

                                }

                            }

                        }
                    }

                }

            } else {
                // Reached only when no zombie was active at the start of this tick. With no
                // pending normal entries, bosses become possible; with no boss entries either, the
                // level is won. Dead zombies are removed inside the loop, so the win comes on the
                // tick after the last removal.
                if (arrayCount == 0 && arrayZombies.size() == 0) {
                    isBossPossible = true;
                }
                if (arrayCount == 0 && arrayZombies.size() == 0 && arrayBossZombies
                        .size() == 0) {
                    levelSuccess();
                    return;


                }
            }

        }

		/**
		 * Handles landed bodies. Rocks, bombs, the TT_mini blast and crane drops resolve on the
		 * tick they land. Mines and freezing mines stay in the list until a zombie on their lane
		 * overlaps them. Rolling rocks move along x each tick until they pass GAME_SCREEN_WIDTH.
		 */
		public void landingBulletsProcess(float dt) {

			int arrayCount = arrayLandingBullets.size();
			// Walks backwards, so removing the current entry keeps the earlier ones in place.
			for (int i = arrayCount - 1; i >= 0; i--) {
				throwingBody bull = (throwingBody) arrayLandingBullets.get(i);
				
				int playSoundName = 0;

				switch (bull.type) {
				case throwingBody.TT_rock: // クラスター爆弾
				{
					playSoundName = R.raw.thrown_bombs;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    // Rocks and bombs shift by (-100 * s / 2.5, 100 * s), so at scale 1 the
				    // explosion is drawn 40 left of and 100 above the landing point. They deal no
				    // damage in this method.
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_stone_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);
				}
					break;
				case throwingBody.TT_dividedRocks: // ノーマルクラスター爆弾
				{
					playSoundName = R.raw.thrown_bombs;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_stone_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);
				}
					break;
				case throwingBody.TT_bomb: // 爆岩
				{
					playSoundName = R.raw.thrown_rock_and_divided_rock_sound;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);
				}
					break;
				case throwingBody.TT_dividedBombs: // 岩
				{
					playSoundName = R.raw.thrown_rock_and_divided_rock_sound;
					SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
					
				    bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(-100 * bull.getScale() / 2.5f, 100 * bull.getScale())));
					arrayLandingBullets.remove(bull);

					bull.runAction(CCSequence.actions(ani_exp.copy(),
					CCCallFunc.action(bull, "selRemoveFromParent") )
					);

				}
					break;
				case throwingBody.TT_mines: // ノーマル地雷/ガス地雷
				{
					// A mine checks the zombies every tick. The first one on its lane whose rect
					// overlaps it, walking back from the end of the list, sets it off.
					int arrayCount1 = arrayActiveZombies.size();

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);

							if (bull.launchPosY == zombi.getPosition().y
									&& CGRect.intersects(bull.effectRect(),
											zombi.effectRect())) {
								
							    SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.mine_bomb);
								SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.mine_bomb);
	
								// The zombie takes the damage at once, and its new state records
								// whether it will die. The explosion plays after 1 s, followed by
								// selAdjustPosMine and removal.
								zombi.hp -= bull.damage;
								
								if(zombi.state == Zombies.ZB_STATE_walk) {
									if(zombi.playSoundId > 0) {
										SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
									}
								}
								
								if(zombi.hp <= 0)
								{
								 zombi.setState (Zombies.ZB_STATE_fire_mine_ready_die);
								}else{
								 zombi.setState (Zombies.ZB_STATE_fire_mine_ready_hp);
								}
	
								arrayLandingBullets.remove(bull);

								bull.runAction(CCSequence.actions(CCDelayTime.action(1),
										ani_exp.copy(),
										CCCallFunc.action(bull, "selAdjustPosMine"),
										CCCallFunc.action(bull, "selRemoveFromParent")
										)
								);
								
								// Each mine affects only one zombie, and it leaves the landing
								// list so it cannot trigger again.
								break;
							}
						}
					}
				}
					break;
				case throwingBody.TT_freezingMines: // 氷地雷
				{
					int arrayCount1 = arrayActiveZombies.size();

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);
							
							if(zombi.type == Zombies.ZT_boss) { // ガスゾンビには凍らない
								continue;
							}

							if (bull.launchPosY == zombi.getPosition().y
									&& CGRect.intersects(bull.effectRect(),
											zombi.effectRect())) {
								
							    SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.freezing_mine);
								SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.freezing_mine);
	
								// The ice mine deals no damage. It clears the zombie's running
								// actions before switching it to ZB_STATE_ice.
								zombi.stopAllActions();

								zombi.setState (Zombies.ZB_STATE_ice);

								arrayLandingBullets.remove(bull);
								
								bull.runAction(
										CCCallFunc.action(bull, "selRemoveFromParent")
								);

								break;
							}
						}
					}
				}
				   break;
				case throwingBody.TT_rolling:
					// 転がる岩判定
				{
					bull.setPosition(CGPoint
							.ccpAdd(
									bull.getPosition(),
									CGPoint.ccp(bull.velocity.x * dt,
											0)));
					
					// A rolling rock leaves once its x passes GAME_SCREEN_WIDTH; the break ends
					// this case for that body.
					if(bull.getPosition().x > Global.GAME_SCREEN_WIDTH) {
						arrayLandingBullets.remove(bull);
						bull.removeFromParentAndCleanup(true);
						break;
					}

					// Zombie確認

					int arrayCount1 = arrayActiveZombies.size();

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);
							
							// isRollingActive is set on each hit, and zombies that have it set are
							// skipped. Each hit is followed by a call to the zombie's
							// selFreeRollingFlag 2 s later.
							if(zombi.isRollingActive) {
								continue;
							}

							// A ZT_boss zombie is hit by a rock from any of lanes 2 to 5, whatever
							// its own Y. If that lane test passes but the rectangles do not
							// overlap, the same-lane branch below is not tried.
							if ((bull.launchPosY == Global.LANE_POS[2] || bull.launchPosY == Global.LANE_POS[3] || bull.launchPosY == Global.LANE_POS[4] || bull.launchPosY == Global.LANE_POS[5]) && zombi.type == Zombies.ZT_boss ) // ガスゾンビはローが2 - 5 
							{
							 	// ZB_STATE_die is treated as dead here, so a dead zombie takes no
							 	// further damage.
							 	if(zombi.state != Zombies.ZB_STATE_die && CGRect.intersects(bull.effectRect(),
										zombi.effectRect())) {
									zombi.hp -= bull.damage;

									zombi.isRollingActive = true;
									zombi.runAction(CCSequence.actions(CCDelayTime.action(2),
										CCCallFunc.action(zombi, "selFreeRollingFlag")));

									if(zombi.state == Zombies.ZB_STATE_walk) {
										if(zombi.playSoundId > 0) {
											SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
										}
									}
									
									if (zombi.hp <= 0)
									// die
									{
										zombi.setState (Zombies.ZB_STATE_die);
									} else
									{
									 zombi.hpAnimate();
									}
								}
							}
							else
							if (bull.launchPosY == zombi.getPosition().y
									&& zombi.state != Zombies.ZB_STATE_die
									&& CGRect.intersects(bull.effectRect(),
											zombi.effectRect())) {

								// A same-lane hit on another zombie gets the same treatment as the
								// boss case: damage, the 2 s delayed flag call, and the walking
								// sound stopped.
								zombi.hp -= bull.damage;

								zombi.isRollingActive = true;
								zombi.runAction(CCSequence.actions(CCDelayTime.action(2),
									CCCallFunc.action(zombi, "selFreeRollingFlag")));
								
								if(zombi.state == Zombies.ZB_STATE_walk) {
									if(zombi.playSoundId > 0) {
										SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
									}
								}

								if (zombi.hp <= 0)
								// die
								{
								 zombi.setState (Zombies.ZB_STATE_die);
								} else
								{
								 zombi.hpAnimate();
								}
							}

						}
					}
				}
					break;
				case throwingBody.TT_mini: // 花開き斜線弾
				{
					int arrayCount1 = arrayActiveZombies.size();
					
					if(craneShadow != null) {
					 craneShadow.removeFromParentAndCleanup(true);
				     craneShadow = null;
					}

					if (arrayCount1 > 0) {
						for (int j = arrayCount1 - 1; j >= 0; j--) {
							Zombies zombi = arrayActiveZombies.get(j);
							
							if(zombi.state == Zombies.ZB_STATE_die) { // ゾンビ死んでいる
								continue;
							}
							
							// TT_mini hits every zombie not in ZB_STATE_die inside a box 6 *
							// FREEZ_RADIO_X wide and 6 * FREEZ_RADIO_Y tall, centred on the body,
							// on any lane. With radii 50 and 30 that is a 300 by 180 box.
							CGRect freezEffectRect = CGRect.make(
									bull.getPosition().x - Global.FREEZ_RADIO_X * 3.0f,
									bull.getPosition().y - Global.FREEZ_RADIO_Y * 3.0f,
									 Global.FREEZ_RADIO_X * 6.0f, Global.FREEZ_RADIO_Y * 6.0f
									 );

							if (CGRect.intersects(
									freezEffectRect,
											zombi.effectRect())) {

								zombi.hp -= bull.damage;
								
								if(zombi.state == Zombies.ZB_STATE_walk) {
									if(zombi.playSoundId > 0) {
										SoundEngine.sharedEngine().stopEffect(Global.mContext, zombi.playSoundId);
									}
								}
								
								if (zombi.hp <= 0)
								{
								 // A ZT_boss zombie killed by this bullet goes straight to
								 // ZB_STATE_die instead of the ZB_STATE_fire_die used for the others.
								 if(zombi.type == Zombies.ZT_boss) {
									 zombi.setState (Zombies.ZB_STATE_die); // ガスゾンビはもう凍らない
								 }
								 else {
								  zombi.setState (Zombies.ZB_STATE_fire_die);
								 }
								} else
								{
								 zombi.hpAnimate();
								}
							}
						}
					}
										
					arrayLandingBullets.remove(bull);
					
					// The blast is drawn 100 * scale above the landing point.
					bull.setPosition(CGPoint.ccpAdd(bull.getPosition(), CGPoint.ccp(0, 100 * bull.getScale())));

				    bull.runAction(CCSequence.actions(ani_exp.copy(),
			        CCCallFunc.action(bull, "selRemoveFromParent") )
			        );
				}
				break;
				case throwingBody.TT_crane_car: // 車当たり
				{
					if(bull.isHitZombie)
					{
					  // (int)(Math.random() * 10 % 2) is 0 or 1, about evenly, and chooses between
					  // the two hit sounds. A drop that hit nothing plays the miss sound.
					  if((int) (Math.random() * 10 % 2) == 0) {
				         playSoundName = R.raw.car_hit_random;
					  }
					  else {
					     playSoundName = R.raw.car_hit;
				      }
					}
					else
					{
						playSoundName = R.raw.car_missed;
					}
					
					if(playSoundName > 0) {
					    SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					    SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
				    }
					
					arrayLandingBullets.remove(bull);
					
					if(craneShadow != null) {
					 craneShadow.removeFromParentAndCleanup(true);
				     craneShadow = null;
					}
					
					// The crane body stays for 0.3 s, fades for 0.2 s and then removes itself.
					bull.runAction(
							CCSequence.actions(
									CCDelayTime.action(0.3f),
							        CCFadeOut.action(0.2f),
									CCCallFunc.action(bull, "selRemoveFromParent")
									)
									);

				}
				break;
				case throwingBody.TT_crane_stone: // 投石当たり
				{
					if(bull.isHitZombie)
					{
					  if((int) (Math.random() * 10 % 2) == 0) {
				         playSoundName = R.raw.stone_hit_random;
					  }
					  else {
					     playSoundName = R.raw.stone_hit;
				      }
					}
					else
					{
						playSoundName = R.raw.stone_missed;
					}
					
					if(playSoundName > 0) {
					    SoundEngine.sharedEngine().preloadEffect(Global.mContext, playSoundName);
					    SoundEngine.sharedEngine().playEffect(Global.mContext, playSoundName);
				    }
					
					arrayLandingBullets.remove(bull);
					
					if(craneShadow != null) {
					 craneShadow.removeFromParentAndCleanup(true);
				     craneShadow = null;	
					}				
					
					bull.runAction(
							CCSequence.actions(
									CCDelayTime.action(0.3f),
							        CCFadeOut.action(0.2f),
									CCCallFunc.action(bull, "selRemoveFromParent")
									)
									);
				}
					break;
				}

			}

		}

		/**
		 * Clamps the fence to 0 or more, then sets the bar's x scale in integer math: fence 55
		 * gives 55 * 138 / 100 = 75.
		 */
		public void updateHud() {
			Game gameLayer = (Game)getParent();

			if (hudFence < 0) {
				hudFence = 0;
			}

			gameLayer.scrolHudFence.setScaleX(hudFence * 138 / 100);
		}

		private void updateZombieHead(int reminderZombieCount) {
			Game gameLayer = (Game)getParent();

			// Integer percent of entries still pending. 8 of 12 gives 66, so the bar scale is 66 *
			// 138 / 100 = 91 and the head goes to 727 + 2 * 91 = 909. A full bar puts the head at
			// 1003, its loadHud position.
			hudZombie = reminderZombieCount * 100 / zombieAllCount;
			
			gameLayer.scrolHudZombie.setScaleX(hudZombie * 138 / 100);
			gameLayer.scrolHudZombieHead.setPosition(CGPoint.ccp(gameLayer.scrolHudZombie.getPosition().x + 2 * gameLayer.scrolHudZombie.getScaleX(),
					gameLayer.scrolHudZombieHead.getPosition().y) );
			
		}

		/**
		 * Per-frame game step. In order: advance zombie timers, the clock and the weapon timers;
		 * show the repair sprites if the fence is below 100 and bob them; move bodies in flight;
		 * resolve landings; spawn; then move zombies and test hits.
		 */
		public void onTime(final float dt) {
			int i = 0;
			int activeZombiCount = arrayActiveZombies.size();
			Zombies zombi;

			for (i = 0; i < activeZombiCount; i++) {
				zombi = arrayActiveZombies.get(i);
				// ボス出たらガスゾンビを除けて他のゾンビは止まる
				if (isBossActive == false || zombi.type == Zombies.ZT_boss) {
					zombi.zombieVisitTime(dt);
				}

			}
			
			gameTime += dt;
			
			Game parentLayer = (Game)getParent(); 
			parentLayer.bombTimeUpdate(dt);
			
			if(hudFence < 100) {
			  wallFix1.setVisible(true);
			  wallFix2.setVisible(true);
			}
			else
			{
			  wallFix1.setVisible(false);
			  wallFix2.setVisible(false);
			}
			
			wallfixMove(dt);

			bulletsMove(dt);

			landingBulletsProcess(dt);
						

			appearZombies();
			zombiesMove(dt);

		}

		public boolean isThrowerTouched(CGPoint touchPoint) {
			
			// Tests a copy shifted from screen to layer coordinates by removing this layer's
			// scroll offset; the caller's point stays as it was.
			CGPoint layerPoint = CGPoint.make(touchPoint.x - getPosition().x, touchPoint.y);
			
			if (CGRect.containsPoint(thrower.throwRect(),
					layerPoint)) {
				return true;
			}
			
			return false;
			

		}

		/**
		 * True when a body rests on the thrower and the touch, shifted into layer coordinates, is
		 * left of 700 * scaleX. With scaleX 1 and the layer at x -200, a touch at 600 is layer x
		 * 800 and gives false.
		 */
		public boolean isReadyBullet(float touchPosX) {
			if ((touchPosX + -getPosition().x) < 700.0f	* Global.scaleX
					&& bullet != null) {
				return true;
			}

			return false;
		}
		
		/**
		 * Forwards to Game, which shows kill image imageNumber (0 to 4) with its voice.
		 */
		public void showRndKillImage(int imageNumber) {
			
			Game parentLayer = (Game)getParent();
			
			parentLayer.showRndKillImage(imageNumber);
		}
		
		/**
		 * Repairs the fence by 2, capped at 100, when the touch falls inside wallFix2's scaled box
		 * while the fence is below 100. ccTouchesBegan passes the point already shifted into layer
		 * coordinates, the same space as wallFix2. At fence 99 a repair gives 100.
		 */
		public void fixWallScan(CGPoint touchPoint) {
			
			CGSize szFixWall = wallFix2.getContentSize();
			szFixWall.width *= wallFix2.getScale();
			szFixWall.height *= wallFix2.getScale();
			CGRect rtFixWall = CGRect.make(wallFix2.getPosition().x - (szFixWall.width / 2), wallFix2.getPosition().y - (szFixWall.height / 2), szFixWall.width, szFixWall.height);
			
            if(CGRect.containsPoint(rtFixWall,
					touchPoint) && hudFence < 100) {
            	
            	Game parentLayer = (Game)getParent();
            	// The label position adds the layer's x back, turning wallFix2's layer point into
            	// Game's coordinates.
            	CGPoint pt = CGPoint.make(wallFix2.getPosition().x + getPosition().x, wallFix2.getPosition().y);
            	parentLayer.showPlus2Fence(pt);
            	
       		    SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.fixing_the_fence);
       		    SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.fixing_the_fence);

            	hudFence += 2;
            	if (hudFence > 100) {
            		hudFence = 100;
            	} else if (hudFence < 0) {
            		hudFence = 0;
            	}

            	updateHud();
            }
		}
		
		/**
		 * Splits every divided body still in flight when a new touch begins. New pieces are
		 * appended while the loop walks backwards from the old last index, so they are not split
		 * again in this call.
		 */
		public void scanDevidedBody() {
			if (arrayBullets != null) {
				int bulletCount = arrayBullets.size();

				for (int i = bulletCount - 1; i >= 0; i--) {
					throwingBody bull = (throwingBody) arrayBullets.get(i);

					// TT_dividedRocks and TT_dividedBombs split into five pieces of TT_rock and
					// TT_bomb. The pieces have x
					// velocities -V, -V/2, 0, V/2 and V, all with the same upward
					// VELOCITY_DEVIDED. Each piece keeps the parent's position, scale, lane and
					// depth.
					if (bull.type == throwingBody.TT_dividedBombs || bull.type == throwingBody.TT_dividedRocks) // 岩 or カーゴベソ
					{
						throwingBody newBullet = null;
						if (bull.type == throwingBody.TT_dividedRocks) { // カーゴベソ
							newBullet = throwingBody.initWithType(throwingBody.TT_rock);
						} else if (bull.type == throwingBody.TT_dividedBombs) { // 岩
							newBullet = throwingBody.initWithType(throwingBody.TT_bomb);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									-Global.VELOCITY_DEVIDED_X,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == throwingBody.TT_dividedRocks) { // カーゴベソ
							newBullet = throwingBody.initWithType(throwingBody.TT_rock);
						} else if (bull.type == throwingBody.TT_dividedBombs) { // Rock
							newBullet = throwingBody.initWithType(throwingBody.TT_bomb);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									-Global.VELOCITY_DEVIDED_X / 2,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == throwingBody.TT_dividedRocks) { // カーゴベソ
							newBullet = throwingBody.initWithType(throwingBody.TT_rock);
						} else if (bull.type == throwingBody.TT_dividedBombs) { // Rock
							newBullet = throwingBody.initWithType(throwingBody.TT_bomb);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(0,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == throwingBody.TT_dividedRocks) { // カーゴベソ
							newBullet = throwingBody.initWithType(throwingBody.TT_rock);
						} else if (bull.type == throwingBody.TT_dividedBombs) { // Rock
							newBullet = throwingBody.initWithType(throwingBody.TT_bomb);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									Global.VELOCITY_DEVIDED_X / 2,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						newBullet = null;

						if (bull.type == throwingBody.TT_dividedRocks) { // カーゴベソ
							newBullet = throwingBody.initWithType(throwingBody.TT_rock);
						} else if (bull.type == throwingBody.TT_dividedBombs) { // Rock
							newBullet = throwingBody.initWithType(throwingBody.TT_bomb);
						}

						if (newBullet != null) {

							newBullet.setPosition(bull.getPosition());
							newBullet.setScale(bull.getScale());
							newBullet.launchPosY = bull.launchPosY;
							newBullet.velocity = CGPoint.ccp(
									Global.VELOCITY_DEVIDED_X,
									Global.VELOCITY_DEVIDED);
							addChild(newBullet);
							
							newBullet.setVertexZ(bull.getZOrder());

							arrayBullets.add(newBullet);
						}

						arrayBullets.remove(bull);
						bull.removeFromParentAndCleanup(true);
					}
				}
			}
			
		}
		
		@Override
		public boolean ccTouchesBegan(MotionEvent event) {
			Game layerParents = (Game)getParent();
			
			// GS_gameover and GS_complete block a new touch. Moved and Ended block only GS_gameover.
			if((layerParents.gameState == GS_gameover) || (layerParents.gameState == GS_complete))
				return false;	// 끝났어. 더 뭔가 진행되면 안 돼.
			
			// Touch y grows downward on screen; convertToGL turns the point into GL coordinates,
			// where y grows upward.
			CGPoint point = CGPoint.make(event.getX(), event.getY());
			point = CCDirector.sharedDirector().convertToGL(point);
			
			/**
			 Touch Begin 받은 시점, Touch events 받은 직후 터치위치를 기록해둠.
			 **/
			prevTouchPt = point;
			// prevTouchPt and point are the same object, so this shift into layer coordinates also
			// changes point, which fixWallScan receives later. startTouchPtPerRedy below shares
			// the object too, until a move assigns a new prevTouchPt.
			prevTouchPt.x -= getPosition().x;
			isTouchedMachine = false;
			
			isReady = false;
			
			// On crane levels, only a touch inside the crane's rect starts a drag. The crane is
			// null until a crane button is tapped.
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
						// A touch left of 700 * scaleX in layer space either grabs the thrower to
						// move it up and down or, if a body rests on it, starts a pull from this
						// point.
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
				
				// On a normal level, any touch splits the divided bodies in flight, wherever it
				// lands.
				scanDevidedBody();
			}
			
			// The repair check runs on every accepted touch, on both level types.
			fixWallScan(point);
			return true;
		}

		/** touchesMoved */
		@Override
		public boolean ccTouchesMoved(MotionEvent event) {
			Game layerParents = (Game)getParent();
			if(layerParents.gameState == GS_gameover) {
				// Game End!!
				return false;
			}
			
			CGPoint point = CGPoint.make(event.getX(), event.getY());
			point = CCDirector.sharedDirector().convertToGL(point);
			
			// Crane drag: the crane follows the finger by the change since the last event. Its y
			// is clamped between Crane.CRANE_START_Y and Crane.CRANE_END_Y, and its scale is
			// updated for the new height.
			if(isCraneLevel) {
				point.x -= getPosition().x;
				CGPoint deltaPt = CGPoint.make(point.x - prevTouchPt.x, point.y - prevTouchPt.y);	

				if(isTouchedCar) {
					// Crane 현재좌표 변경 발생.
					craneCar.setPosition( CGPoint.ccpAdd(craneCar.getPosition(),  deltaPt) );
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
				// Thrower drag: only y follows the finger, clamped between Thrower_start_Y and
				// Thrower_end_Y. calcPosPerY and calcScale then update the thrower for that
				// height.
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
					// current x of 220 gives 80. Both points are in layer coordinates.
					float deltaX = startTouchPtPerRedy.x - (point.x - getPosition().x);
					// The pull distance goes to the thrower on each move; the shot itself happens
					// on release.
					thrower.readyToThrowing(deltaX);
				}
			}

			return true;
		}

		/** touchesEnded */
		@Override
		public boolean ccTouchesEnded(MotionEvent event) {//Вызывается когда нажатый палeц отрывается от экрана
			Game layerParents = (Game)getParent();
			if(layerParents.gameState == GS_gameover) {
				return false;
			}
			
			if(isCraneLevel) {
				if(isTouchedCar) {
					// Release on a crane level: postPosY runs, the crane's body is attached on the
					// current lane, and the crane is removed. The next drop needs a new tap on a
					// crane button.
					craneCar.postPosY();
					
					attachCraneBody(); // 모듈들을 다시 결합시킨다.
					if(craneCar != null) {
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
					// A pull ends with thrower.shooting(). isReady is cleared first, so a later
					// touch must start a new pull.
					isReady = false;
					// 투척물이 각도를 가지고 발사 되도록 한다.
					thrower.shooting();
				}
			}
			return true;
		}
	}

	/**
	 * Scrolls the battlefield by deltaX and clamps it between SCREEN_WIDTH - 2048 * scaleX and 0.
	 * If SCREEN_WIDTH is 1024 and scaleX is 1, x stays in [-1024, 0], and dragging right by 50
	 * from 0 leaves it at 0.
	 */
	private void backgroundMove(float deltaX) {

		playLayer.setPosition(CGPoint.ccpAdd(playLayer.getPosition(), CGPoint.ccp(deltaX, 0)));
		if (playLayer.getPosition().x >= 0) {
			playLayer.setPosition(CGPoint.ccp(0, playLayer.getPosition().y));
		} else if (playLayer.getPosition().x + 2048 * Global.scaleX <= Global.SCREEN_WIDTH) {
			playLayer.setPosition(CGPoint.ccp(Global.SCREEN_WIDTH - 2048 * Global.scaleX, playLayer.getPosition().y));
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// gameState: GS_preview waits for a first touch, GS_active is play, GS_pause is set by
		// selPause, GS_gameover ignores touches, and in GS_complete any touch leaves for the level
		// screen.
		if (gameState == GS_gameover) {
			// touches are ignored in this state
		} else if (gameState == GS_complete) {
			// After a win, any touch frees Play's lists, purges unused textures and cached data,
			// plays the return sound and fades to the level list.
			playLayer.layerRelease();
			CCTextureCache.sharedTextureCache().removeUnusedTextures();
			CCDirector.sharedDirector().purgeCachedData();
			// Sound Effect
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.return_button);
			SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.return_button);

			CCDirector.sharedDirector().replaceScene(new CCFadeTransition(0.5f, Levels.scene()));
		} else if (gameState == GS_preview) {
			// The first touch in preview starts play: the pause button appears, startGame loads
			// the level and schedules onTime, and the preview items are hidden. This touch is not
			// passed on.
			gameState = GS_active;
			btPause.setVisible(true);
			btPause.setIsEnabled(true);
			playLayer.startGame();
			screenPause.setVisible(false);
			lbLevelNumber.setVisible(false);
			lbFenceP2.setVisible(false);
			if (previewBullet != null)
				previewBullet.setVisible(false);

		} else {

			// On normal levels a touch may scroll the view only if it is neither on the thrower
			// nor starting a pull. Either of those returns false at once, before super is called.
			if (!playLayer.isCraneLevel) {
				CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
				if (playLayer.isThrowerTouched(touchPoint)) {
					isTouched = false;
					return false;
				} else {
					if (playLayer.isReadyBullet(touchPoint.x)) {
						isTouched = false;
						return false;
					} else {
						isTouched = true;
						isPossibleMove = false;
						prevTouchPoint = touchPoint;
						System.out.println("@@@@ began pervtouch ==== " + prevTouchPoint.x + " touchPoint" + touchPoint.x);

					}
				}

			}
			// During play and pause the event is handed on to CCLayer.
			return super.ccTouchesBegan(event);
		}

		return false;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (gameState == GS_gameover) {
			// touches are ignored in this state
		} else {

			if (isTouched) {

				if (!playLayer.isCraneLevel) {
					CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
					// dx is the x change since the last event. Dragging right by 30 moves
					// playLayer right by 30 through backgroundMove, which clamps it.
					float dx = touchPoint.x - prevTouchPoint.x;
					prevTouchPoint = touchPoint;
					System.out.println("@@@@ began prev move ==== " + prevTouchPoint.x + "touchPoint" + touchPoint.x);

					// the first move after a touch only records the position
					if (isPossibleMove)
						backgroundMove(dx);
					else
						isPossibleMove = true;

				}
				return super.ccTouchesMoved(event);
			}
		}

		return false;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if (gameState == GS_gameover) {
			// touches are ignored in this state
		} else {
			// Ending a touch stops scrolling until the next began event sets isTouched again.
			isTouched = false;
			isPossibleMove = false;
			return super.ccTouchesEnded(event);
		}

		return false;
	}

	@Override
	public void onExit() {
		// Leaving for Help keeps everything; only super.onExit runs.
		if (isHelpShown) {
			super.onExit();
			// Cleared only after super.onExit, which reaches Play.onExit, because Play.onExit
			// reads this same flag to keep its children.
			isHelpShown = false;
			return;
		}
		// A real exit tears down Play's children through its onExit, then removes this layer's
		// children and unused textures.
		playLayer.onExit();
		removeAllChildren(true);

		CCTextureCache.sharedTextureCache().removeUnusedTextures();

		super.onExit();
	}

	// ---------------- Notification(Start)

	public void hideNiti_attack() {
		// Hide callbacks, run by CCCallFunc 2 s after each notice is shown.
		spNoti_attack.setVisible(false);
	}

	public void hideNiti_first_show() {
		spNoti_first_show.setVisible(false);
	}

	public void hideNiti_Large_wave() {
		spNoti_Large_wave.setVisible(false);
	}

	public void hideNiti_last_zombi() {
		spNoti_last_zombi.setVisible(false);
	}

	/**
	 * Scheduled by appearZombies 2 s after a large wave starts; unscheduling first makes it run
	 * once. It shows the large-wave notice the same way as showNotiImage(3).
	 */
	public void showNotiImage3(float dt) {
		unschedule("showNotiImage3");

		spNoti_attack.stopAllActions();
		spNoti_first_show.stopAllActions();
		spNoti_Large_wave.stopAllActions();
		spNoti_last_zombi.stopAllActions();

		spNoti_attack.setVisible(false);
		spNoti_first_show.setVisible(false);
		spNoti_Large_wave.setVisible(false);
		spNoti_last_zombi.setVisible(false);

		int soundName = 0;

		// Large
		soundName = R.raw.when_large_wave_of_zombies_show_up;
		spNoti_Large_wave.setVisible(true);
		spNoti_Large_wave.setOpacity(255);
		spNoti_Large_wave.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_Large_wave")));

		// sound effect
		if (soundName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, soundName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, soundName);
		}
	}

	public void showNotiImage(int imgNum) {

		// All four notices are stopped and hidden first. A new notice then replaces the old one,
		// and an earlier pending hide callback cannot hide it too soon.
		spNoti_attack.stopAllActions();
		spNoti_first_show.stopAllActions();
		spNoti_Large_wave.stopAllActions();
		spNoti_last_zombi.stopAllActions();

		spNoti_attack.setVisible(false);
		spNoti_first_show.setVisible(false);
		spNoti_Large_wave.setVisible(false);
		spNoti_last_zombi.setVisible(false);

		int soundName = 0;
		// 0 is fence under attack, 1 first enemy, 2 last zombie and 3 large wave. Any other value
		// only hides all four and plays nothing.
		switch (imgNum) {
		case 0:
			soundName = R.raw.when_fence_is_under_attack;
			spNoti_attack.setVisible(true);
			spNoti_attack.setOpacity(255);
			spNoti_attack.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_attack")));
			break;
		case 1:
			soundName = R.raw.when_first_enemy_shows_up;
			spNoti_first_show.setVisible(true);
			spNoti_first_show.setOpacity(255);
			spNoti_first_show.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_first_show")));
			break;
		case 2:
			soundName = R.raw.when_killing_the_last_zombie;
			spNoti_last_zombi.setVisible(true);
			spNoti_last_zombi.setOpacity(255);
			spNoti_last_zombi.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_last_zombi")));
			break;
		case 3:
			soundName = R.raw.when_large_wave_of_zombies_show_up;
			spNoti_Large_wave.setVisible(true);
			spNoti_Large_wave.setOpacity(255);
			spNoti_Large_wave.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideNiti_Large_wave")));
			break;
		default:
			break;
		}

		// sound effect
		if (soundName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, soundName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, soundName);
		}
	}

	public void showRndKillImage(int imgNum) {
		// Same pattern for the five kill images: stop and hide all, then show image imgNum (0 to
		// 4) for 2 s with its voice. Other values show nothing.
		spRndKill01.stopAllActions();
		spRndKill02.stopAllActions();
		spRndKill03.stopAllActions();
		spRndKill04.stopAllActions();
		spRndKill05.stopAllActions();

		spRndKill01.setVisible(false);
		spRndKill02.setVisible(false);
		spRndKill03.setVisible(false);
		spRndKill04.setVisible(false);
		spRndKill05.setVisible(false);

		int randSucName = 0;
		switch (imgNum) {
		case 0:
			randSucName = R.raw.random_successful_kill_voice_awesome;
			spRndKill01.setVisible(true);
			spRndKill01.setOpacity(255);
			spRndKill01.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill01")));
			break;
		case 1:
			randSucName = R.raw.random_successful_kill_voice_good_kill;
			spRndKill02.setVisible(true);
			spRndKill02.setOpacity(255);
			spRndKill02.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill02")));
			break;
		case 2:
			randSucName = R.raw.random_successful_kill_voice_good_shot;
			spRndKill03.setVisible(true);
			spRndKill03.setOpacity(255);
			spRndKill03.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill03")));
			break;
		case 3:
			randSucName = R.raw.random_successful_kill_voice_nice;
			spRndKill04.setVisible(true);
			spRndKill04.setOpacity(255);
			spRndKill04.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill04")));
			break;
		case 4:
			randSucName = R.raw.random_successful_kill_voice_whoa;
			spRndKill05.setVisible(true);
			spRndKill05.setOpacity(255);
			spRndKill05.runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "hideRndKill05")));
			break;
		default:
			break;
		}
		// sound effect
		if (randSucName > 0) {
			SoundEngine.sharedEngine().preloadEffect(Global.mContext, randSucName);
			SoundEngine.sharedEngine().playEffect(Global.mContext, randSucName);
		}
	}

	/**
	 * Hide callbacks for the kill images, run 2 s after each one is shown.
	 */
	public void hideRndKill01() {
		spRndKill01.setVisible(false);
	}

	public void hideRndKill02() {
		spRndKill02.setVisible(false);
	}

	public void hideRndKill03() {
		spRndKill03.setVisible(false);
	}

	public void hideRndKill04() {
		spRndKill04.setVisible(false);
	}

	public void hideRndKill05() {
		spRndKill05.setVisible(false);
	}

	// ---------------- Notification(End)

}
