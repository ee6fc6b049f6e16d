// Stand-in for AndEngine (no registry serves it): a line entity from (x, y) to (x2, y2).
package org.andengine.entity.primitive;

public class Line extends org.andengine.c.a_2 {
	public float x2, y2;

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		a_(pX1, pY1);
		x2 = pX2;
		y2 = pY2;
	}
}
