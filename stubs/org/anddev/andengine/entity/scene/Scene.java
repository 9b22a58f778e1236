/* Stand-in for AndEngine's Scene: keeps its background and touch listener, and hands each touch to
 * that listener. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private IOnSceneTouchListener mOnSceneTouchListener;

	public ColorBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Returns whether the listener consumed the touch; false without a listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Goes straight to the listener, unlike AndEngine, which first offers the touch to child
		// scenes and touch areas.
		return this.mOnSceneTouchListener != null
				&& this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
