package com.quavitor;

import static com.quavitor.Global.LANE_POS;
import static com.quavitor.Global.SCREEN_WIDTH;
import static com.quavitor.Global.scaleY;
import static org.cocos2d.types.CGPoint.ccp;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;

public class Game extends CCLayer
{
	
	/**
	 * Holds the spawn rosters. Each loadZombiesPer method appends to arrayZombies and never clears
	 * it. The list must exist before the first call. Calling a loader twice, or two loaders in a
	 * row, leaves both rosters in the list.
	 */
	class Play extends CCLayer
	{
		/*-- load zombies --*/
		ArrayList<ZombieData> arrayZombies;
		
		/**
		 * Appends 34 entries: 7 each of types 0, 1 and 2, then 10 of type 3 and 3 of type 4.
		 */
		public void loadZombiesPer11()
		{
			int i = 0;
			
			// Every loop below follows this pattern and differs only in type and count. Index i
			// picks the lane, and the lane repeats every seven entries.
			for(i = 0; i < 7; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				// Every entry starts at the same x, twice SCREEN_WIDTH, so this roster sets no
				// horizontal spacing. The y value is the lane position times scaleY. Because of i
				// % 7, only the first seven LANE_POS elements are read, so LANE_POS needs at least
				// seven.
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);			
				// The scale is taken from the y that has already been multiplied by scaleY. This
				// line must stay after pos is assigned.
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				// The z order equals the lane index, so entries in the same lane share a z order.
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
			
			// Ten entries wrap around the seven lanes. For i = 7, 8 and 9 the lanes are 0, 1 and
			// 2, so those lanes get two type-3 entries and lanes 3 to 6 get one.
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
		 * Appends 40 entries: 3 of type 0, 17 of type 1, and 10 each of types 2 and 3. No type
		 * above 3 is added.
		 */
		public void loadZombiesPer12()
		{
			int i = 0;
			
			// With fewer than seven entries, lanes fill from 0 upward. Here lanes 3 to 6 get no
			// type-0 entry.
			for(i = 0; i < 3; i++)
			{
				ZombieData zombi = new ZombieData();
				zombi.type = 0;
				zombi.pos = ccp(SCREEN_WIDTH * 2.0f, LANE_POS[i % 7] * scaleY);
				zombi.scl = Zombies.calcScale(zombi.pos.y);
				zombi.zOrder = i % 7;
				arrayZombies.add(zombi);
			}
			
			// Seventeen entries wrap twice. Lanes 0 to 2 get three entries each and lanes 3 to 6
			// get two.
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
		 * Appends 38 entries: 5 of type 0, 7 of type 1, 6 of type 2, 10 of type 3, 4 of type 4 and
		 * 6 of type 5.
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
		 * Appends 40 entries: 5 of type 0, 7 each of types 1 and 2, 10 of type 3, 4 of type 4 and
		 * 7 of type 5.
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
		 * Appends 44 entries: 4 of type 0, 10 of type 1, 5 of type 2, 10 of type 3, 12 of type 5
		 * and 3 of type 6. Type 4 does not appear.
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
			
			// Twelve entries put two in lanes 0 to 4 and one in lanes 5 and 6.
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
		 * Appends 40 entries: 7 of type 0, 5 each of types 1 to 4, 8 of type 5 and 5 of type 6.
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
			
			// Eight entries put two in lane 0 and one in each other lane.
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
		 * Appends 44 entries: 5 each of types 0 to 4, 9 of type 5, and 5 each of types 6 and 7.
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
			
			// Nine entries put two in lanes 0 and 1 and one in lanes 2 to 6.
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
		 * Appends 42 entries: 5 each of types 0 to 3, 4 of type 4, 10 of type 5, 6 of type 6 and 2
		 * of type 7.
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
			
			// Only lanes 0 and 1 receive a type-7 entry.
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
	}
}
