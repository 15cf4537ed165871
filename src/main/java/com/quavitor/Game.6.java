package com.quavitor;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;

// Holds the inner Play layer; its loadZombiesPer methods fill the zombie list
// with preset groups of zombies, placed off screen to the right in the lanes.
public class Game extends CCLayer {

    /**
     * Builds the zombie list for a stage. Each loadZombiesPer method only appends, so the caller
     * decides whether the list is cleared first. Calling one twice doubles that stage's zombies.
     */
    class Play extends CCLayer {

        /**
         * Must be created before any loadZombiesPer call, since every loop adds to it directly.
         * Zombies are added group by group in the order the loops run, so the list order follows
         * the order of the loops.
         */
        ArrayList<ZombieData> arrayZombies;

        /**
         * Adds 50 zombies: 10 of type 1, 15 of type 3, 20 of type 5, 2 of type 6 and 3 of type 7.
         */
        public void loadZombiesPer19() {
            // Every loop in this class restarts i at 0, so every group begins in lane 0. With 10
            // zombies, i = 7, 8, 9 wrap to lanes 0, 1, 2. That puts two zombies in each of those
            // lanes and one in each of lanes 3 to 6.
            for (int i=0; i<10; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                // The x of twice the screen width places every zombie off screen to the right, and
                // all of them share that x. Only the lane sets y. i%7 picks one of seven lanes, so
                // LANE_POS needs at least seven entries. The lane value is multiplied by scaleY,
                // so y is in screen units, not design units.
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                // Must run after pos is set. calcScale reads the already scaled y, so the size
                // depends on the lane and on the screen height.
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                // The draw order equals the lane index, so zombies in the same lane share a
                // zOrder. The cast has no effect on an int.
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<15; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<20; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            // With only 2 zombies this group fills lanes 0 and 1 and leaves lanes 2 to 6 without a
            // type 6 zombie. Every group smaller than seven likewise uses only the lowest lanes.
            for (int i=0; i<2; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Adds 42 zombies: 5 of type 0, 8 of type 1, 3 of type 2, 7 of type 4, 12 of type 5, 3 of
         * type 6 and 4 of type 7.
         */
        public void loadZombiesPer20() {
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<8; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            // Exactly 7 zombies, so each lane gets one type 4 zombie.
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<12; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Adds 46 zombies: 6 of type 0, 5 of type 1, 4 of type 2, 5 of type 3, 7 of type 4, 12 of
         * type 5, 3 of type 6 and 4 of type 7.
         */
        public void loadZombiesPer21() {
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            // 12 zombies give lanes 0 to 4 two each and lanes 5 and 6 one each, since 12 = 7 + 5.
            for (int i=0; i<12; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Adds 50 zombies: 4 of type 0, 15 of type 1, 20 of type 5, 5 of type 6 and 6 of type 7.
         */
        public void loadZombiesPer22() {
            for (int i=0; i<4; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<15; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            // 20 zombies give lanes 0 to 5 three each and lane 6 two, since 20 = 2 × 7 + 6.
            for (int i=0; i<20; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Adds 46 zombies: 3 of type 0, 5 of type 1, 3 of type 2, 5 of type 3, 7 of type 4, 12 of
         * type 5, 5 of type 6 and 6 of type 7.
         */
        public void loadZombiesPer23() {
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<3; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 3;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 4;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<12; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Adds 46 zombies: 5 of type 0, 5 of type 1, 7 + 8 of type 2 from two loops, 10 of type 5,
         * 5 of type 6 and 6 of type 7.
         */
        public void loadZombiesPer24() {
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 0;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<7; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            // This loop restarts at lane 0 rather than carrying on from the loop above. Together
            // the two loops put three type 2 zombies in lane 0 and two in each other lane.
            for (int i=0; i<8; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 2;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<10; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<6; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }
        /**
         * Adds 50 zombies: 10 of type 1, 27 of type 5, 5 of type 6 and 8 of type 7.
         */
        public void loadZombiesPer25() {
            for (int i=0; i<10; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 1;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            // 27 zombies give lanes 0 to 5 four each and lane 6 three, since 27 = 3 × 7 + 6.
            for (int i=0; i<27; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 5;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<5; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 6;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
            for (int i=0; i<8; i++){
                ZombieData zombi = new ZombieData();
                zombi.type = 7;
                zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2, Global.LANE_POS[i%7] * Global.scaleY);
                zombi.scl = Zombies.calcScale(zombi.pos.y);
                zombi.zOrder = (int)i%7;
                arrayZombies.add(zombi);
            }
        }

    }
}
