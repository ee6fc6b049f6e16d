// Stand-in for AndEngine (no registry serves it): the region factory; a region covers the whole asset image, whose size is read from its bounds.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	public static org.andengine.opengl.c.c.c a(final a_2 pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException(pAssetPath, e);
		}
		return new org.andengine.opengl.c.c.c(pAtlas, pX, pY, options.outWidth, options.outHeight);
	}
}
