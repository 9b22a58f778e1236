/* Stand-in for AndEngine's BitmapTextureAtlas: the texture that regions are placed on. The
 * stand-in uploads nothing, so its size and options are not used. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	/**
	 * No power-of-two size check, unlike AndEngine.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
