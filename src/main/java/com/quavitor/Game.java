package com.quavitor;

import java.util.ArrayList;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Game extends CCLayer {

    // Sound / music slider layout
    final float SLODER_SOUND_POSY = 243.0f;
    final float SLODER_MUSIC_POSY = 145.0f;
    /**
     * Horizontal slider values are multiplied by Global.scaleX, while the two Y positions above
     * are not.
     */
    final float SLODER_START_POSX = 370.0f * Global.scaleX;
    final float SLODER_DEFAULT_LENGTH = 430.0f * Global.scaleX;

    final float LARGE_BOSS_POS_X = 1013.0f * Global.scaleX;
    final float LARGE_BOSS_POS_Y = 384.0f * Global.scaleX;

    // Game states
    final int GS_preview = 0;
    final int GS_active = 1;
    final int GS_pause = 2;
    final int GS_gameover = 3;
    final int GS_complete = 4;

    /**
     * Starts at the origin until the first touch is recorded.
     */
    CGPoint prevTouchPoint = CGPoint.zero();

    /**
     * Builds a new scene holding a single fresh Game layer.
     */
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        CCLayer layer = new Game();
        scene.addChild(layer);
        return scene;
    }

    /**
     * Steps run in order. playLayer must exist before the buttons are built, because isCraneLevel
     * and the HUD item callbacks both read it.
     */
    protected Game() {

        // General setting property
        this.isTouchEnabled_ = true;

        // Load animaition and UI
        loadAnimation();

        loadPlay();
        // Crane levels start with the play layer shifted 430 units to the left.
        if (playLayer.isCraneLevel)
            playLayer.setPosition(Global.MyCCP(-430, 0));

        loadButtons();
        previewLevel();
    }

    // =====================================================================
    // ----------------------[ Animaition management ]----------------------
    // =====================================================================
    public CCAnimate ani_exp;
    public CCAnimate ani_stone_exp;

    /**
     * Builds both explosion animations from one sprite sheet. The sheet has 4 frames of 256x159
     * per row, read left to right and then row by row. Always returns true.
     */
    private boolean loadAnimation() {

        // Explosion animation - 08 frames
        {
            // Load Explosion Array
            CCSpriteFrame f;
            ArrayList<CCSpriteFrame> expArray0 = new ArrayList<CCSpriteFrame>();
            CCTexture2D tex = CCTextureCache.sharedTextureCache().addImage("exp/expresion.png");
            final float spWidth = 256.0f;
            final float spHeight = 159.0f;
            float xExp = 0;
            float yExp = 0;
            // 8 frames fill rows 0 and 1. After the 8th frame, xExp wraps back to 0 and yExp
            // becomes 2 * 159 = 318.
            for (int i = 1; i <= 8; i++) {
                f = CCSpriteFrame.frame(tex, CGRect.make(xExp, yExp, spWidth, spHeight), CGPoint.make(0, 0));
                expArray0.add(f);
                xExp += spWidth;
                // Exact float comparison is reliable here: 256 is added four times, reaching
                // exactly 1024.
                if (xExp == 4 * spWidth) {
                    xExp = 0;
                    yExp += spHeight;
                }
            }
            CCAnimation animaition = CCAnimation.animation("expresion", 0.10f, expArray0);
            ani_exp = CCAnimate.action(animaition);
            expArray0.clear();

            // Stone explosion - 04 frames
            for (int i = 1; i <= 4; i++) {
                f = CCSpriteFrame.frame(tex, CGRect.make(xExp, yExp, spWidth, spHeight), CGPoint.make(0, 0));
                expArray0.add(f);
                xExp += spWidth;
                if (xExp == 4 * spWidth)
                    yExp += spHeight;
            }
            animaition = CCAnimation.animation("stone_expresion", 0.10f, expArray0);
            ani_stone_exp = CCAnimate.action(animaition);
            expArray0.clear();
        }
        return true;
    }

    // ===========================================================================
    // ---------------------------[ HUD - content ]-------------------------------
    // ===========================================================================
    CCSprite gameHud;
    CCSprite gameHudArrow;

    CCSprite scrolHudFence;
    CCSprite scrolHudZombie;
    CCSprite scrolHudZombieHead;

    CCMenuItem btMenu;
    CCMenuItem btHelp;

    // Crane level
    CCMenuItem btCraneCar;
    CCMenuItem btCraneStone;
    CCMenuItem btCraneBomb;

    // Normal level
    CCMenuItem btRock, btRocks;
    CCMenuItem btBomb, btBombs, btMine, btFreez, btRoll, btNuke;
    CCSprite rocksMask, bombMask, bombsMask, mineMask, freezMask, rollMask, nukeMask;

    // Item timers
    float timeRock, timeRocks, timeBomb, timeBombs, timeMine, timeFreez, timeRoll, timeNuke;
    float timeCraneCar, timeCraneStone, timeCraneBomb;

    /**
     * Builds the HUD bar, the scroll indicator and the item buttons. It reads playLayer, so it
     * must run after loadPlay.
     */
    private void loadHud() {
        gameHud = CCSprite.sprite("bg_HUD.png");
        gameHud.setScale(Global.scaleX);
        gameHud.setPosition(Global.MyCCP(513, 708));
        addChild(gameHud);
        // Drops the cache entry for this texture. The sprite still holds its own texture reference
        // and keeps drawing it.
        CCTextureCache.sharedTextureCache().removeTexture(gameHud.getTexture());

        // ---------------------------[ Scrol manager ]-------------------------------
        {
            // Fence
            scrolHudFence = CCSprite.sprite("scrol_hud_fence.png");
            // Children of gameHud use the HUD's own unscaled coordinates. The parent's
            // Global.scaleX scale is applied to them.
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
            // The head is centred on its point, while the fence and zombie bars are anchored at
            // their bottom-left corner.
            scrolHudZombieHead.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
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
            btRock.setPosition(CGPoint.ccp(45, 62));
            // The second child image of the item is shrunk to 90%.
            CCSprite sp = (CCSprite) btRock.getChildren().get(1);
            sp.setScale(0.90f);
            btRocks = CCMenuItemImage.item("icon_hud_rocks.png", "icon_hud_rocks.png",
                    playLayer, "selRocks");
            btRocks.setPosition(CGPoint.ccp(135, 62));
            sp = (CCSprite) btRocks.getChildren().get(1);
            sp.setScale(0.90f);
            // In every branch below the item starts disabled. The level number only decides
            // whether it is shown. The rock is always shown; the others appear from levels 2, 4,
            // 6, 8, 9, 11 and 17.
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
            // The menu sits at the HUD origin, so the item positions above are HUD coordinates.
            menuGame.setPosition(CGPoint.ccp(0, 0));
            gameHud.addChild(menuGame);

            // Done after the items are built, since it reads their child sprites.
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
            btCraneCar.setPosition(CGPoint.ccp(135, 62));
            CCSprite sp = (CCSprite) btCraneCar.getChildren().get(1);
            sp.setScale(0.90f);
            btCraneCar.setIsEnabled(false);

            btCraneStone = CCMenuItemImage.item("icon_hud_stone.png", "icon_hud_stone.png",
                    playLayer, "selCraneStone");
            btCraneStone.setPosition(CGPoint.ccp(225, 62));
            sp = (CCSprite) btCraneStone.getChildren().get(1);
            sp.setScale(0.90f);
            btCraneStone.setIsEnabled(false);
            // The stone appears from level 6 and the bomb from level 12. The crane car is always
            // shown.
            if (Global.GAME_INFO_curLevelNum >= 6) {
                btCraneStone.setVisible(true);
                btCraneStone.setIsEnabled(false);
            } else {
                btCraneStone.setVisible(false);
                btCraneStone.setIsEnabled(false);
            }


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
        rocksMask.setAnchorPoint(CGPoint.ccp(0.5f, 0));
        rocksMask.setPosition(CGPoint.ccp(135, 14));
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
     * All notification sprites start hidden. They are added to this layer rather than the HUD, so
     * each one is scaled by Global.scaleX on its own.
     */
    private void loadNotifyImages() {
        // In game Characters' warnings
        spNoti_attack = CCSprite.sprite("notify/In game Characters  warnings/When fence is under attack.png");
        spNoti_attack.setScale(Global.scaleX);
        // Warnings are anchored at their bottom-right corner, which places them in the
        // bottom-right corner of the screen.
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
        // Kill messages are anchored at their bottom-left corner, which places them at the screen
        // origin.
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
    CCLabel lbFenceP2;
    int gameState;
    int stageType;
    Play playLayer;

    boolean isPossibleMove;
    boolean isRevelStart;
    boolean isTouched;

    CCSprite iconRock;
    CCSprite previewBullet;
    CCSprite previewZombie;

    // Pause / game over / level end screens
    CCMenuItem btPause;
    CCMenuItem btRestart;
    CCMenuItem btResume;
    CCSprite pause;
    CCSprite screenPause;
    CCSprite gameover;
    CCSprite levelEnd;

    // Sound / music sliders
    CCSprite spSoundBack;
    CCSprite spMusicBack;
    CCSprite spSliderSound;
    CCSprite spSliderMusic;
    Paddle sliderSoundPaddle;
    Paddle sliderMusicPaddle;

    private void setPosHudArrow() {
    }

    /**
     * Expects the item to have at least two CCSprite children. It removes the cache entries for
     * both the first and the second image.
     */
    private void removeMenuTextureCache(CCMenuItem item) {
        CCSprite sp = (CCSprite) item.getChildren().get(0);
        removeSpriteTextureCache(sp);
        sp = (CCSprite) item.getChildren().get(1);
        removeSpriteTextureCache(sp);
    }
}
