package com.brimero.cupofowl;

import org.andengine.c.d.a_2;
import org.andengine.entity.primitive.Line;

/**
 * Line from the centre of one band to the centre of the other, moved with them on every update of
 * the layer it is on.
 */
class Rope implements org.andengine.engine.handler.IUpdateHandler {
	private final Line line = new Line();
	private final a_2 from;
	private final a_2 to;

	Rope(org.andengine.c.a_2 layer, a_2 from, a_2 to) {
		this.from = from;
		this.to = to;
		layer.b(line);
		layer.a(this);
		onUpdate(0);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		line.setPosition(from.i() + from.t() / 2, from.j() + from.u() / 2, to.i() + to.t() / 2, to.j() + to.u() / 2);
	}
}
