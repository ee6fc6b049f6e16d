// Stand-in for AndEngine (no registry serves it): a bitmap texture atlas.
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.texture.ITexture {
	public final int width, height;

	public a_2(final org.andengine.opengl.texture.TextureManager pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pOptions) {
		width = pWidth;
		height = pHeight;
	}
}
