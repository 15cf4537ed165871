package com.quavitor;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;

/**
 * Game layer. The inner Play layer fills the zombie list for each wave and sets
 * the zombie counts for the current level.
 */
public class Game extends CCLayer {
	/**
	 * Holds one level's spawn list and zombie counters. Each loadZombiesPer method appends one
	 * wave to arrayZombies, and loadZombiesCount sets the counters for the current level.
	 */
	class Play extends CCLayer {

		/**
		 * Spawn entries, kept in the order they were appended. The loaders add to this list and
		 * never remove from it.
		 */
		ArrayList<ZombieData> arrayZombies;
		/**
		 * Total for the level, set by loadZombiesCount, for example 49 on level 26 and 100 on
		 * level 31.
		 */
		int zombieAllCount;
		/**
		 * loadZombiesCount sets this equal to zombieAllCount whenever it matches a level.
		 */
		int zombieRemainCount;
		/**
		 * Appends 46 entries: 5, 5, 5, 3, 9, 10, 4 and 5 of types 0 to 7, in that order. The list
		 * is never cleared here, so calling this twice adds the wave twice. arrayZombies must
		 * already be non-null.
		 */
		public void loadZombiesPer26() {
			for (int i = 0; i < 5; ++i) {
				ZombieData zombi = new ZombieData();

				zombi.type = 0;
				// The x is twice the screen width, so every entry starts past the right edge. The
				// y is the lane height from LANE_POS, scaled to the device by scaleY. Indexing
				// with i % 7 only reads the first seven lane entries, so LANE_POS must hold at
				// least seven values.
				zombi.pos = CGPoint.ccp(Global.SCREEN_WIDTH * 2.0f,
						Global.LANE_POS[i % 7] * Global.scaleY);

				// calcScale reads pos.y, so pos has to be set before this line.
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				// The z order is the same lane index used for y, so an entry's layering always
				// matches its lane.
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
		 * Appends 46 entries: 3, 4, 4, 4, 10, 10, 6 and 5 of types 0 to 7. Like the other loaders,
		 * it only appends.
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
		 * Appends 50 entries of types 5, 6 and 7 only: 25, 10 and 15 of each.
		 */
		public void loadZombiesPer28() {
			// With 25 entries, i % 7 wraps three times. The values i = 0..6, 7..13 and 14..20 each
			// fill every lane, and i = 21..24 put one more on lanes 0 to 3.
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
		 * Appends 45 entries: 10 of type 0 and none of type 1. It then adds 5, 5, 8, 5, 5 and 7 of
		 * types 2 to 7.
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
		 * Appends 43 entries, and the types are not added in ascending order. The order is 5 of
		 * type 0, 6 of type 7, 5 of type 1, 10 of type 3, 5 of type 4 and 6 of type 5, then 6 more
		 * of type 7. Entries sit in the list in this loop order.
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

			// This loop starts at 6 so its lanes carry on from the earlier type 7 loop, which used
			// lanes 0 to 5. Here i runs 6 to 11, and i % 7 gives lanes 6, 0, 1, 2, 3 and 4.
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
		 * Appends 40 entries, 5 of each type from 0 to 7, and each group uses lanes 0 to 4.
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
		 * Sets the total and remaining counts from Global.GAME_INFO_curLevelNum. Only levels 1 to
		 * 31 have a case. Any other value leaves both fields as they were, because the switch has
		 * no default.
		 */
		public void loadZombiesCount() {
			switch (Global.GAME_INFO_curLevelNum) {
			case 1:
				zombieAllCount = 12;
				// Every case sets the remaining count equal to the new total, so a level starts
				// with nothing counted off.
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

	}
}
