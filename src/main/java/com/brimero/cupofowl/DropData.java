/*
 * Per-drop record for RainManager: position, size, motion values and the sprite that draws the
 * drop.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

class DropData {
	final RainManager owner;
	float x;
	float y;
	float width;
	float scale;
	float phase;
	a_2 sprite;
	boolean flipped;

	float speed;
	float	angle;
	int direction;

	DropData(RainManager owner) {
		this.owner = owner;
}

}
