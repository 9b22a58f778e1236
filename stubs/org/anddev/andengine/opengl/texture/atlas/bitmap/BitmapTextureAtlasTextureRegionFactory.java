/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens each image from the app's
 * assets to read its size and places a region of that size on the atlas; decodes no pixels. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY) {
		final String assetPath = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// Throws on a missing asset, unlike AndEngine, which logs it and gives a zero-size
			// region. The atlas is also never told of the source.
			throw new IllegalArgumentException("Failed loading asset " + assetPath, e);
		}
		return new TextureRegion(pBitmapTextureAtlas, assetPath, pTexturePositionX,
				pTexturePositionY, options.outWidth, options.outHeight);
	}
}
