/* Stand-in for AndEngine's TextureManager: keeps the textures it is asked to load; uploads none. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final List<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<BitmapTextureAtlas>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		// Counts as loaded at once and adds repeats, whereas AndEngine uploads later and skips
		// repeats.
		this.mTexturesLoaded.add(pTexture);
	}

	public boolean isTextureLoaded(final BitmapTextureAtlas pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
