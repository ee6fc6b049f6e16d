// Stand-in for AndEngine (no registry serves it): an entity, which keeps what it is given and hands it back.
package org.andengine.c;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class a_2 {
	public float x, y, scaleX = 1, scaleY = 1, rotation, rotationCenterX, rotationCenterY, scaleCenterX, scaleCenterY;
	public float alpha = 1, red = 1, green = 1, blue = 1;
	public boolean visible = true;
	private a_2 parent;
	public final ArrayList<a_2> children = new ArrayList<>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();

	/**
	 * An entity that already has a parent is added anyway in this stub and stays in its old
	 * parent's children, unlike AndEngine, which throws an IllegalStateException.
	 */
	public void b(final a_2 pEntity) {
		children.add(pEntity);
		pEntity.parent = this;
	}

	public void c(final a_2 pEntity) {
		children.remove(pEntity);
		pEntity.parent = null;
	}

	public boolean f() {
		return parent != null;
	}

	public a_2 g() {
		return parent;
	}

	public void a(final boolean pVisible) {
		visible = pVisible;
	}

	public boolean a_() {
		return visible;
	}

	public void a_(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	public float i() {
		return x;
	}

	public float j() {
		return y;
	}

	public void c(final float pScaleX) {
		scaleX = pScaleX;
	}

	public void d(final float pScaleY) {
		scaleY = pScaleY;
	}

	public void e(final float pScale) {
		scaleX = scaleY = pScale;
	}

	public void c(final float pX, final float pY) {
		rotationCenterX = pX;
		rotationCenterY = pY;
	}

	public void d(final float pX, final float pY) {
		scaleCenterX = pX;
		scaleCenterY = pY;
	}

	public void b(final float pRotation) {
		rotation = pRotation;
	}

	public void a_(final float pAlpha) {
		alpha = pAlpha;
	}

	public void a(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public void a(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	/** One frame: this entity's update handlers, then those under it, depth first. */
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < updateHandlers.size(); i++)
			updateHandlers.get(i).onUpdate(pSecondsElapsed);
		for (int i = 0; i < children.size(); i++)
			children.get(i).onUpdate(pSecondsElapsed);
	}
}
