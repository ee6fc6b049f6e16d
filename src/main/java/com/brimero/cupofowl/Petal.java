/*
 * Holds one petal's position, scale, opacity and motion rates, which PetalSystem fills and moves.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

public class Petal {
	a_2 sprite; // sprite reference
	float alpha, scale, x, y, swaySpeed;
	float delay, spin, fallSpeed; // data
	
	// data reference
	final PetalSystem owner;

	public Petal(PetalSystem owner) {
		this.owner = owner;
	}
}
