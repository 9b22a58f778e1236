/* Stand-in for AndEngine's TextureRegion: the image it was made from and its place on the atlas. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	private final BitmapTextureAtlas mTexture;
	/**
	 * Kept only by this stub, since AndEngine's region holds no asset path.
	 */
	private final String mAssetPath;
	private final int mTexturePositionX;
	private final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY, final int pWidth,
			final int pHeight) {
		this.mTexture = pTexture;
		this.mAssetPath = pAssetPath;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public int getTexturePositionX() {
		return this.mTexturePositionX;
	}

	public int getTexturePositionY() {
		return this.mTexturePositionY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
