package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

/**
 * Per-cloud state; baseWidth and baseHeight are read before scaleSprite, and spinDirection is 1 or
 * -1.
 */
public class Cloud {
	a_2 sprite; // sprite reference
	float baseWidth, baseHeight, scale, x, y, opacity, speed, spinSpeed, angle; // cloud attributes
	int spinDirection; // direction of spin
	
	// data reference
	final Clouds owner;
	
	public Cloud(Clouds owner) {
		this.owner = owner;
	}
}
