/* Stand-in for AndEngine's TouchEvent: wraps the MotionEvent that the engine was handed. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final MotionEvent mMotionEvent;

	public TouchEvent(final MotionEvent pMotionEvent) {
		this.mMotionEvent = pMotionEvent;
	}

	public boolean isActionDown() {
		return this.mMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN;
	}
}
