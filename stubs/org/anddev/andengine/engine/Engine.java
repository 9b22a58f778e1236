/* Stand-in for AndEngine's Engine: it renders nothing; it keeps its options, texture manager and
 * scene, runs between start and stop, and hands touches to the scene. It has no update thread, so
 * a runnable handed to runOnUpdateThread runs at once while the engine runs, and at start() if it
 * was handed over while the engine was stopped. */
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.List;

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
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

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
		for (final Runnable runnable : this.mUpdateThreadRunnables) {
			runnable.run();
		}
		this.mUpdateThreadRunnables.clear();
	}

	public void stop() {
		this.mRunning = false;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		// Unlike AndEngine, which queues the runnable for the update thread's next tick even while
		// running, this stub runs it on the caller's thread before returning.
		if (this.mRunning) {
			pRunnable.run();
		} else {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/** Returns whether the scene consumed the touch. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent));
	}
}
