/*
 * Holds the screen-scaling factors and game-wide constants that the scenes share, plus the player
 * settings that saveUserInfo writes to shared preferences. MyCCP turns positions given for the
 * 1024x768 base layout into screen points. setContext must run before saveUserInfo or any other
 * code that uses mContext.
 */
package com.quavitor;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.types.CGPoint;

public class Global {

	public static final int START_HUD = 100;
	public static final int GAME_TIME = 100;

	public static float scaleX = 1.0f;
	public static float scaleY = 1.0f;

	public static float SCREEN_WIDTH = 320;
	public static float SCREEN_HEIGHT = 480;

	public static final int LANE_NUM = 7;

	public static final int STAGE_TYPE_street = 0;
	public static final int STAGE_TYPE_park = 1;
	public static final int STAGE_TYPE_desert = 2;

	public static final int SOUND_COUNT = 5;

	public static float GAME_INFO_musicVolume;
	public static float GAME_INFO_soundVolume;
	public static int GAME_INFO_stageType;
	public static int GAME_INFO_maxLevelNum;
	public static int GAME_INFO_curLevelNum;
	public static boolean GAME_INFO_isShowVideo;

	public static final int BASE_WIDTH = 1024;
	public static final int BASE_HEIGHT = 768;

	/**
	 * Static finals like this one are computed once at class load, while scaleX still holds 1.0,
	 * so later changes to scaleX do not reach them.
	 */
	public static final float ZOMBIE_VEL_K = -9.f * scaleX;

	public static int currentThrowerLayer;
	static Context mContext;
	public static final float GAME_SCREEN_WIDTH = 2048.f * scaleX;
	public static final float DELTA5 = 250.f * scaleX;
	public static final float DELTA4 = 200.f * scaleX;
	public static final float DELTA3 = 150.f * scaleX;
	public static final float DELTA2 = 100.f * scaleX;
	public static final float DELTA1 = 50.f * scaleX;

	public static final CGPoint DELTA_BULLETE6 = CGPoint.make(-269, 111);
	public static final CGPoint DELTA_BULLETE5 = CGPoint.make(-227, 119);
	public static final CGPoint DELTA_BULLETE4 = CGPoint.make(-188, 123);
	public static final CGPoint DELTA_BULLETE3 = CGPoint.make(-148, 126);
	public static final CGPoint DELTA_BULLETE2 = CGPoint.make(-104, 131);
	public static final CGPoint DELTA_BULLETE1 = CGPoint.make(-62, 132);

	public static final int LOADING_TIME_BOMBS = 14;
	public static final int LOADING_TIME_ROLL = 15;

	public static final int LOADING_TIME_BOMB = 10;
	public static final int LOADING_TIME_NUKE = 35;
	public static final int LOADING_TIME_ROCKS = 5;
	public static final int LOADING_TIME_CRANE_BOMB = 35;
	public static final int LOADING_TIME_FREEZ = 15;

	public static final int LOADING_TIME_ROCK = 0;
	public static final int LOADING_TIME_CRANE_STONE = 4;

	public static final int LOADING_TIME_CRANE_CAR = 4;

	public static final int LOADING_TIME_MINE = 15;

	public static final float EXP_RADIO = 0.f * scaleX;
	public static final float EXP_WIDTH = 260.f;
	public static final float EXP_HEIGHT = 100.f;

	public static final float FREEZ_RADIO_Y = 70.f * scaleY;
	public static final float FREEZ_RADIO_X = 100.f * scaleX;

	public static final float VELOCITY_DEVIDED_X = 700.f * scaleX;
	public static final float VELOCITY_DEVIDED = 100.f * scaleX;
	public static final float VELOCITY_Y = 350.f * scaleY;

	public static final float VELOCITY_6 = 1280.f * scaleX;
	public static final float VELOCITY_5 = 1024.f * scaleX;
	public static final float VELOCITY_4 = 768.f * scaleX;
	public static final float VELOCITY_3 = 512.f * scaleX;
	public static final float VELOCITY_2 = 256.f * scaleX;
	public static final float VELOCITY_1 = 128.f * scaleX;

	public static final float REDUCER_Y = 700.f * scaleY;

	/**
	 * These are the base y values of the lanes, about 65 units apart from top to bottom;
	 * Crane.postPosY multiplies each one by scaleY before measuring distance.
	 */
	public static float LANE_POS[] = { 476, 411, 346, 281, 216, 151, (85.5f),
			(20) };

	/**
	 * Scales a base-layout coordinate to the screen; for example, with scaleX and scaleY both 0.5,
	 * (1024, 312) becomes (512, 156).
	 */
	public static CGPoint MyCCP(float x, float y) {

		return CGPoint.ccp(x * scaleX, y * scaleY);

	}

	/**
	 * Writes every GAME_INFO_ field to the private "Info" preferences file under its own key,
	 * using commit. It throws if setContext has not yet been called, because mContext is still
	 * null.
	 */
	public static void saveUserInfo() {
		SharedPreferences myPrefs = mContext.getSharedPreferences("Info",
				mContext.MODE_PRIVATE);

		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean("isShowVideo",
				Global.GAME_INFO_isShowVideo);
		prefsEditor.putInt("curLevelNum", Global.GAME_INFO_curLevelNum);
		prefsEditor.putInt("maxLevelNum", Global.GAME_INFO_maxLevelNum);
		prefsEditor.putInt("stageType", Global.GAME_INFO_stageType);
		prefsEditor.putFloat("soundVolume", Global.GAME_INFO_soundVolume);
		prefsEditor.putFloat("musicVolume", Global.GAME_INFO_musicVolume);
		prefsEditor.commit();
	}

	/**
	 * Keeps the application context rather than the one passed in, so the static field does not
	 * hold on to an activity.
	 */
	public static void setContext(Context cont) {
		mContext = cont.getApplicationContext();
	}
}
