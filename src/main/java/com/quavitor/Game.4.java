package com.quavitor;

import java.util.ArrayList;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;

public class Game extends CCLayer {

    class Play extends CCLayer {

        Crane craneCar;
        String backgroundImageName1;
        String backgroundImageName2;
        CCSprite target;

        private void loadBackground() {

            // Names are cleared first, so any stage type other than 0, 1 or 2 leaves both null.
            backgroundImageName1 = null;
            backgroundImageName2 = null;

            switch (Global.GAME_INFO_stageType) {
                case 0: {
                    backgroundImageName1 = "BG/bg_city_2X_01.png";
                    backgroundImageName2 = "BG/bg_city_2X_02.png";
                }
                break;
                case 1: {
                    backgroundImageName1 = "BG/bg_forest_2X_01.png";
                    backgroundImageName2 = "BG/bg_forest_2X_02.png";
                }
                break;
                case 2: {
                    backgroundImageName1 = "BG/bg_wasetland_2X_01.png";
                    backgroundImageName2 = "BG/bg_wasetland_2X_02.png";
                }
                break;
                default:
                    break;
            }


            target = CCSprite.sprite("Target/Target01.png");
            // The point 68.53% up from the sprite's bottom edge, not its centre, is placed at the
            // screen middle.
            target.setAnchorPoint(CGPoint.ccp(0.5f, 0.6853f));
            target.setScale(Global.scaleX);
            target.setPosition(Global.MyCCP(Global.SCREEN_WIDTH / 2.0f, Global.SCREEN_HEIGHT / 2.0f));
            addChild(target, 0);
            // The target is added hidden and is not shown anywhere in this method.
            target.setVisible(false);

            // Only the cache entry is dropped. The sprite made above already holds its texture, so
            // a later load of the same file builds a new texture instead of reusing this one.
            CCTextureCache.sharedTextureCache().removeTexture(target.getTexture());

            switch (Global.GAME_INFO_curLevelNum) {
                default:
                    break;

            }
        }

        private void screenMoveToStart() {
            float moveSpeed = 1000.f;
            // Travel time grows with distance at 1000 units per second. The int cast drops the
            // fraction, so x = -1500.7 gives 1.5 s and x = 0 gives an instant move.
            float moveTime = Math.abs((int) getPosition().x) / moveSpeed;
            runAction(CCMoveTo.action(moveTime, CGPoint.ccp(0, 0)));
        }

        private void attachBullet(int throwBodyType) {
            screenMoveToStart();

            // Only one thrown body is held at a time. The previous one is detached with cleanup
            // before the new type is made.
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
         * Builds a body dropped by the crane and its ground shadow. newBullet is assigned only
         * inside the three cases, so the shared setup after the switch requires isTouchedCar to be
         * true and craneCar.type to be 1, 2 or 3.
         */
        private void attachCraneBody() {

            throwingBody newBullet = null;

           if (isTouchedCar) {
                switch (craneCar.type) {
                    case 2: // drop_car

                        newBullet = throwingBody.initWithType(8);
                        newBullet.setPosition(craneCar.craneRect().origin);
                        // The drop point is offset from the crane rect origin by (134, 51) in
                        // unscaled crane units. At a crane scale of 0.5 that adds (67, 25.5).
                        newBullet.setPosition(CGPoint.ccpAdd(newBullet.getPosition(),
                                    CGPoint.ccpMult(CGPoint.ccp(134f, 51f), craneCar.getScale()
                                    )));
                        newBullet.setScale(craneCar.getScale());

                        // Only one crane shadow exists at a time. The previous one is detached and
                        // cleaned up before a new one is made.
                        if (craneShadow != null) {
                            craneShadow.removeFromParentAndCleanup(true);
                            craneShadow = null;
                        }

                        craneShadow = CCSprite.sprite("drop_car_shadow.png");

                        // The shadow keeps the body's x but sits on the lane line. That is the
                        // same y later stored as launchPosY, so the body starts above its shadow
                        // and the two are vertically apart.
                        craneShadow.setPosition(CGPoint.ccp(
                                    newBullet.getPosition().x, Global.LANE_POS[Global.currentThrowerLayer] * Global.scaleY
                               ));
                        craneShadow.setScale(craneCar.getScale());
                        
                        addChild(craneShadow, Global.currentThrowerLayer);
                        break;

                    case 1: // drop_stone
                        newBullet = throwingBody.initWithType(9);
                        newBullet.setPosition(craneCar.craneRect().origin);
                        // Same placement as the car drop, but with an x offset of 92 instead of
                        // 134.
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

                    case 3: // drop_nuke
                            SoundEngine.sharedEngine().preloadEffect(Global.mContext, R.raw.mini_nuke);
                            SoundEngine.sharedEngine().playEffect(Global.mContext, R.raw.mini_nuke);

                        newBullet = throwingBody.initWithType(7);
                        // Unlike the other two drops, the nuke starts at the crane's own position
                        // with no offset.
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

            // Crane drops start at rest. They are added with the thrower lane as z-order, so they
            // draw at that lane's depth, as their shadows do.
            newBullet.velocity = CGPoint.ccp(0, 0);
            newBullet.launchPosY = Global.LANE_POS[Global.currentThrowerLayer] * Global.scaleY;
            newBullet.volumeValue = 2;
            addChild(newBullet, Global.currentThrowerLayer);

            // Crane drops are tracked in arrayBullets, which is declared over CCSprite, so
            // throwingBody must be a CCSprite subtype. The body made by attachBullet is held only
            // in the bullet field.
            arrayBullets.add(newBullet);
        }

        /**
         * Each selector resets its own timer on the parent, then swaps in the thrown body. Play
         * must be a direct child of Game or the cast fails. Types 0 to 7 follow the selector order
         * rock, rocks, bomb, bombs, mine, freez, roll, nuke.
         */
        public void selRock(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetRockTime();

            attachBullet(0);
        }

        public void selRocks(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetRocksTime();

            attachBullet(1);
        }

        public void selBomb(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetBombTime();

            attachBullet(2);
        }

        public void selBombs(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetBombsTime();

            attachBullet(3);
        }

        public void selMine(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetMineTime();

            attachBullet(4);
        }

        public void selFreez(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetFreezTime();

            attachBullet(5);
        }

        public void selRoll(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetRollTime();

            attachBullet(6);
        }

        public void selNuke(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetNukeTime();

            attachBullet(7);
        }

        /**
         * Crane selectors pass the craneCar.type values handled in attachCraneBody: 2 for the car,
         * 1 for the stone and 3 for the bomb, which is the drop_nuke case.
         */
        public void selCraneCar(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetCraneCarTime();

            loadCrane(2);
        }

        public void selCraneStone(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetCraneStoneTime();

            loadCrane(1);
        }

        public void selCraneBomb(Object pSender) {
            Game parent = (Game) getParent();
            parent.resetCraneBombTime();

            loadCrane(3);
        }

        /**
         * Only crane levels change stats. Types 6 and 3 get 2 hp, and type 6 also moves twice as
         * fast. Type 7 gets 5 hp and every other type gets 1.
         */
        private void updateZombieHpForCraneLevel(Zombies zombi) {
            if (isCraneLevel == true) {
                switch (zombi.type) {
                    case 6: {
                        zombi.hp = 2;
                        zombi.speed *= 2.f;
                    }
                    break;
                    case 3: {
                        zombi.hp = 2;
                    }
                    break;
                    case 7: {
                        zombi.hp = 5;
                    }
                    break;
                    default:
                        zombi.hp = 1;
                        break;
                }

                // Each call shifts the zombie left by another half screen width, so this must run
                // once per zombie. With a width of 480, x = 960 becomes 720.
                zombi.setPosition(CGPoint.ccpSub(zombi.getPosition(),
                        CGPoint.ccp(Global.SCREEN_WIDTH / 2.f, 0)));
            }
        }

        /**
         * Queues spawn data only, no sprites. Every zombie starts at twice the screen width and
         * cycles through lanes 0 to 6, so LANE_POS needs at least 7 entries; idx 9 gives lane 2
         * and z-order 2. Entries are appended, so calling a loader twice doubles the wave. This
         * wave is 12 type-0 zombies.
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

        public void loadZombiesPer2() {

            ZombieData zombi;
            // 16 type-0 zombies: lanes 0 and 1 get three each, the other lanes two.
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
         * Same pattern, with 12 type-0 then 12 type-1 zombies. Each loop restarts idx at 0, so
         * every type begins in lane 0.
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
         * Same 24 zombies as loadZombiesPer3.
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
         * 10 type-0 then 7 type-1 zombies. The 7 type-1 zombies fill each lane exactly once.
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
         * 5 of type 0, 18 of type 1 and 9 of type 2, 32 in all.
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
         * 9, 5, 10 and 4 zombies of types 0 to 3, 28 in all.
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
         * 8, 6, 7 and 7 zombies of types 0 to 3, 28 in all.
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
         * 4, 12, 6 and 12 zombies of types 0 to 3, 34 in all.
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
         * 8, 7, 7 and 8 zombies of types 0 to 3, plus 2 of type 4 in lanes 0 and 1, 32 in all.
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
         * arrayZombies holds the spawn data filled by the loaders. arrayBullets holds the crane
         * drops.
         */
        ArrayList<ZombieData> arrayZombies;
        ArrayList<CCSprite> arrayBullets;

        int curThrowBodyType;
        throwingBody bullet;
        CCSprite craneShadow;

        boolean isTouchedCar;
        boolean isCraneLevel;

    }

}
