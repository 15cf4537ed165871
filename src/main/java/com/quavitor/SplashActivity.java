/*
 * Hosts the cocos2d game in an Android activity. onCreate makes the window fullscreen and keeps
 * the screen on. It puts a CCGLSurfaceView in a RelativeLayout and stores the activity in the
 * static _instance and in Global, then preloads voice effects. onStart attaches the director to
 * that view and, on first start, runs a scene holding MainScene. MainScene shows the scaled splash
 * image and records screen size and scale factors in Global. It also loads saved settings from the
 * "Info" preferences, then fades to HomeScreen after ten drawn frames. The other lifecycle
 * callbacks forward pause, resume and shutdown to the director and sound engine.
 */
package com.quavitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;

public class SplashActivity extends Activity{


	public static final int PLAY_EFFECT = 100;

	private CCGLSurfaceView mGLSurfaceView;
	public static Handler m_handlerPlaySound;

	/**
	 * Preloads eleven effects so the first play does not wait on loading; it reads
	 * Global.mContext, so it must run after Global.setContext, as onCreate orders it.
	 */
	public void preloadAllEffecs() {
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.random_successful_kill_voice_awesome);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.random_successful_kill_voice_good_kill);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.random_successful_kill_voice_good_shot);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.random_successful_kill_voice_nice);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.random_successful_kill_voice_whoa);

		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.when_fence_is_under_attack);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.when_first_enemy_shows_up);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.when_killing_the_last_zombie);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.when_large_wave_of_zombies_show_up);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.zombie_lose);
		SoundEngine.sharedEngine().preloadEffect(Global.mContext,
				R.raw.zombie_win);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mGLSurfaceView = new CCGLSurfaceView(this);
		RelativeLayout relat = new RelativeLayout(this);
		setContentView(relat);
		relat.addView(mGLSurfaceView);

		// Must be set before onStart builds MainScene, whose loadUserInfo reaches the preferences
		// through getInstance().
		_instance = this;
		Global.setContext(this);
		preloadAllEffecs();
		RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		Params.addRule(RelativeLayout.CENTER_HORIZONTAL);

	}

	public static SplashActivity getInstance() {
		return _instance;
	}

	// Instance of itself
	public static SplashActivity _instance = null;

	@Override
	public void onBackPressed() {
		// Not cancelable, so only the two buttons close it; YES ends the process at once instead
		// of finishing the activity, and Cancel just lets the dialog dismiss.
		AlertDialog dialogexit = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setCancelable(false)
				.setTitle("Wasteland Zombie")
				.setMessage("Are you sure you want to exit the game?")
				.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								android.os.Process
										.killProcess(android.os.Process.myPid());
							}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).create();
		dialogexit.show();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The director is attached on every onStart, but the splash scene runs only when no scene
		// does yet, so returning from the background goes on where the game was.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		// landscape orientation
		CCDirector.sharedDirector().setDeviceOrientation(2);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// An interval of 1/60 second targets 60 frames per second, which is what MainScene's tick
		// count is measured against.
		CCDirector.sharedDirector().setAnimationInterval(
				1.0f / 60);

		if (CCDirector.sharedDirector().getRunningScene() != null)
			return;
		CCScene splashScene = CCScene.node();
		// MainScene is the scene's only child, at z-order -1.
		splashScene.addChild(new MainScene(), -1);
		CCDirector.sharedDirector().runWithScene(splashScene);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The director's frame loop is paused and resumed together with the activity.
		CCDirector.sharedDirector().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops background sound and ends the director before the GL view goes away; adView may be
		// null, so it is checked first.
		SoundEngine.sharedEngine().pauseSound();
		CCDirector.sharedDirector().end();
		mGLSurfaceView.destroyDrawingCache();
		if (adView != null)
			adView.destroy();

	}

	/**
	 * startActivity throws ActivityNotFoundException if no installed app handles the URI.
	 */
	public void openUrl(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);

	}

	private AdView adView;

	static class MainScene extends CCLayer {

		private int m_nTick = 0;

		public MainScene() {

			float winWidth = CCDirector.sharedDirector().winSize().width;
			float winHeight = CCDirector.sharedDirector().winSize().height;
			float scaleX, scaleY;
			// Each axis is scaled separately, so the splash fills the window even when its aspect
			// ratio differs from the base size; a window twice BASE_WIDTH wide gives scaleX 2.
			scaleX = winWidth / Global.BASE_WIDTH;
			scaleY = winHeight / Global.BASE_HEIGHT;
			// background
			CCSprite background = CCSprite.sprite("splash.png");
			background.setPosition(winWidth / 2, winHeight / 2);
			background.setScaleX(scaleX);
			background.setScaleY(scaleY);
			this.addChild(background);

			// Runs in the constructor, so Global screen values and scale factors are in place
			// before HomeScreen or any Paddle is created.
			game_initialize();
		}

		@Override
		public void draw(GL10 gl) {
			// The tick counts draw calls rather than time, so at 60 fps the splash lasts about a
			// sixth of a second; the check uses equality, so goToHomeScreen runs only once.
			m_nTick++;
			// leave the splash after a fixed number of frames
			if (m_nTick == 10)
				goToHomeScreen();
		}

		/**
		 * Builds a new scene with HomeScreen at z-order -1 and cross-fades to it over half a
		 * second, replacing the splash scene.
		 */
		private void goToHomeScreen() {

			CCScene homeScene = CCScene.node();
			HomeScreen layer = new HomeScreen();
			homeScene.addChild(layer, -1);
			CCDirector.sharedDirector().replaceScene(
					new CCFadeTransition(0.5f, homeScene));
		}

		/**
		 * Missing keys fall back to video shown, level 1 for both level values, the street stage,
		 * music volume 0.7 and sound volume 1.0. Sound volume goes to effects and music volume to
		 * the engine's background sound.
		 */
		void loadUserInfo() {
			SharedPreferences myPrefs = SplashActivity.getInstance()
					.getSharedPreferences("Info", Context.MODE_PRIVATE);
			Global.GAME_INFO_isShowVideo = myPrefs.getBoolean("isShowVideo",
					true);
			Global.GAME_INFO_curLevelNum = myPrefs.getInt("curLevelNum", 1);
			Global.GAME_INFO_maxLevelNum = myPrefs.getInt("maxLevelNum", 1);
			Global.GAME_INFO_stageType = myPrefs
					.getInt("stageType", Global.STAGE_TYPE_street);
			Global.GAME_INFO_musicVolume = myPrefs.getFloat("musicVolume", 0.7f);
			Global.GAME_INFO_soundVolume = myPrefs.getFloat("soundVolume", 1f);
			SoundEngine.sharedEngine().setEffectsVolume(
					Global.GAME_INFO_soundVolume);
			SoundEngine.sharedEngine().setSoundVolume(
					Global.GAME_INFO_musicVolume);
		}

		/**
		 * Uses the same width/base and height/base formula as the constructor, but stores the
		 * factors in Global for later screens; it always returns true.
		 */
		private boolean game_initialize() {

			Global.SCREEN_WIDTH = CCDirector.sharedDirector().winSize().width;
			Global.SCREEN_HEIGHT = CCDirector.sharedDirector().winSize().height;
			Global.scaleY = Global.SCREEN_HEIGHT / Global.BASE_HEIGHT;
			Global.scaleX = Global.SCREEN_WIDTH / Global.BASE_WIDTH;

			loadUserInfo();
			return true;
		}
		

	}

}
