/* Stand-in for AndEngine's Camera: the bounds it is given and their centre. */
package org.anddev.andengine.engine.camera;

/**
 * Bounds here stay as constructed; AndEngine's Camera can move via setCenter.
 */
public class Camera {
	private final float mMinX;
	private final float mMaxX;
	private final float mMinY;
	private final float mMaxY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMaxX = pX + pWidth;
		this.mMinY = pY;
		this.mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return this.mMinX;
	}

	public float getMaxX() {
		return this.mMaxX;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getMaxY() {
		return this.mMaxY;
	}

	public float getCenterX() {
		return (this.mMinX + this.mMaxX) / 2;
	}

	public float getCenterY() {
		return (this.mMinY + this.mMaxY) / 2;
	}
}
