/*
 * When the service is created, the subclass hooks run once each, in a fixed order. The engine
 * comes first, then resources, then the scene, then completion. Every wallpaper engine the service
 * hands out shares the single mEngine field, so visibility and touches from any of them reach the
 * same AndEngine engine. onLoadEngine must return a usable engine, because setScene is called on
 * it straight away.
 */
package com.calverio.shivtrishullwp;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Joins an AndEngine engine to Android's WallpaperService. On create the engine, its resources and
 * its scene are loaded; the wallpaper resumes the engine while it is visible, pauses it while
 * hidden, and hands its touches to the engine.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {

	/**
	 * Set in onCreate and read by onResume, onPause and each wallpaper Engine. If onLoadEngine
	 * returns null, onCreate throws at setScene.
	 */
	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract void onUnloadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onPauseGame();

	public abstract void onResumeGame();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		// The scene is asked for only after onLoadResources has run, so scene building can use
		// what that hook loaded.
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy() {
		onUnloadResources();
		super.onDestroy();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new Engine();
	}

	/**
	 * The engine is started before the subclass hook runs, so the hook sees a running engine.
	 * onPause stops the engine before its hook in the same way.
	 */
	public void onResume() {
		mEngine.start();
		onResumeGame();
	}

	public void onPause() {
		mEngine.stop();
		onPauseGame();
	}

	/**
	 * The wallpaper's engine. Its name hides WallpaperService.Engine, and being private it is not
	 * inherited, so "Engine" in a subclass means the AndEngine class that the subclass imports.
	 */
	private class Engine extends WallpaperService.Engine {
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Every Engine instance drives the one shared mEngine, so hiding any of them stops it
			// for all.
			if (visible) {
				onResume();
			} else {
				onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// The boolean that the AndEngine engine returns is dropped, because the platform's
			// onTouchEvent returns nothing.
			mEngine.onTouch(event);
		}
	}
}
