// Stand-in for AndEngine (no registry serves it): the camera, which keeps its bounds, centre and HUD.
package org.andengine.b.a;

public class a_2 {
	public float xMin, yMin, xMax, yMax, centerX, centerY;
	public org.andengine.c.e.a hud;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		a(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void a(final boolean pEnabled) {
	}

	public void a(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		xMin = pXMin;
		yMin = pYMin;
		xMax = pXMax;
		yMax = pYMax;
	}

	public void a(final float pCenterX, final float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}

	public void a(final org.andengine.c.e.a pHUD) {
		hud = pHUD;
	}
}
