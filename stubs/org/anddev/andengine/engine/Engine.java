/* Stand-in for AndEngine's Engine: it renders nothing; it keeps its options, texture manager and
 * scene, runs between start and stop, and hands touches to the scene. */
package org.anddev.andengine.engine;

import android.view.MotionEvent;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		this.mRunning = true;
	}

	public void stop() {
		this.mRunning = false;
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/** Returns whether the scene consumed the touch. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent));
	}
}
