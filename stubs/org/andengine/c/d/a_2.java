// Stand-in for AndEngine (no registry serves it): a sprite, sized by its texture region; nothing is drawn.
package org.andengine.c.d;

public class a_2 extends org.andengine.c.a_2 {
	public final org.andengine.opengl.c.c.b region;
	public float width, height;
	public int blendSource, blendDestination;

	public a_2(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		a_(pX, pY);
		region = pTextureRegion;
		width = pTextureRegion.b();
		height = pTextureRegion.getHeight();
	}

	public float t() {
		return width;
	}

	public float u() {
		return height;
	}

	public void g(final float pWidth, final float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public void g(final float pWidth) {
		width = pWidth;
	}

	public void h(final float pHeight) {
		height = pHeight;
	}

	public void a(final int pSource, final int pDestination) {
		blendSource = pSource;
		blendDestination = pDestination;
	}

	/** Draw hook; the stand-in draws nothing and never calls it. */
	protected void a_(final org.andengine.opengl.util.e pGLState, final org.andengine.b.a.a_2 pCamera) {
	}
}
