/*
 * Mutable per-bubble record that BubbleManager updates each frame and copies onto its sprite.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

public class Bubble {
	
	final BubbleManager manager;
	
	float x;
	float y;
	float speed;
	float fade;
	boolean rising;
	float swayX;
	float swayAmplitude;
	a_2 sprite;
	
	public Bubble(BubbleManager manager)
	{
		this.manager = manager;
	}
}
