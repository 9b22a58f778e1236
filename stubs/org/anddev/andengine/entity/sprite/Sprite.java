/* Stand-in for AndEngine's Sprite: keeps its position and texture region; draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	/**
	 * Position is fixed here, whereas AndEngine sprites can move.
	 */
	private final float mX;
	private final float mY;
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this.mX = pX;
		this.mY = pY;
		this.mTextureRegion = pTextureRegion;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
