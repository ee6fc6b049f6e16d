// Stand-in for AndEngine (no registry serves it): the texture manager, which keeps the textures loaded into it.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	public final ArrayList<ITexture> loaded = new ArrayList<>();

	public void a(final ITexture pTexture) {
		loaded.add(pTexture);
	}
}
