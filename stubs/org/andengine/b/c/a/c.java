// Stand-in for AndEngine (no registry serves it): a fixed-ratio resolution policy.
package org.andengine.b.c.a;

public class c {
	public final float width, height;

	public c(final float pWidth, final float pHeight) {
		width = pWidth;
		height = pHeight;
	}
}
