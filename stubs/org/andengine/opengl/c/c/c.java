// Stand-in for AndEngine (no registry serves it): a texture region, a rectangle of a texture.
package org.andengine.opengl.c.c;

public class c implements b {
	private final org.andengine.opengl.texture.ITexture texture;
	public final float x, y, width, height;

	public c(final org.andengine.opengl.texture.ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public org.andengine.opengl.texture.ITexture a() {
		return texture;
	}

	public float b() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
