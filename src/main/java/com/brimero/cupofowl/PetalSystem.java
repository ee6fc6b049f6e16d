/*
 * Runs 20 shared petals. init builds each sprite at (0, -50) on the front layer with random fall
 * and sway rates. update moves, grows and fades each petal still above a cut-off taken from its
 * sprite, and recycles petals below it only while touch state is 1. init must run first, since
 * update reads all 20 slots.
 */
package com.brimero.cupofowl;

import java.util.Random;

import org.andengine.c.d.a_2;

public class PetalSystem {

	// particle system data
	public static Petal[] petals = new Petal[20];
	
	// references
	private GameState state = GameState.getInstance();
	private TouchInput input = TouchInput.getInstance();
	private Random random = new Random();

	// check for free particles before resetting one
	private void resetPetal(Petal petal) {	
		// A reset happens only when no petal has y above 90. The reset petal is placed at y 110,
		// so it blocks further resets until it drops to 90 or below.
		boolean reset = true;
		for (int i = 0; i < 20; i++) {
			if (petals[i].y > 90) reset = false;
		}
	if (reset) {
			petal.x = random.nextInt(30) + 350;
			petal.y = 110;
			petal.scale = 0.5f;
			petal.alpha = 0.35f;
	}
}

// update loop
public void update() {
for (int i = 0; i < 20; i++) {
		
		// if below screen
		if (petals[i].y < -petals[i].sprite.u() - 15 && TouchInput.getInstance().state == 1) {
			
			// reset petal
			resetPetal(petals[i]);
		}
		
        if (petals[i].y > -petals[i].sprite.u() - 15) {
    		
        	// update position
			petals[i].x -= LiveWallpaper.speedFactor * petals[i].swaySpeed;
	    	petals[i].y -= LiveWallpaper.speedFactor * petals[i].fallSpeed;
	    	
	    	// grow and fade
	        petals[i].scale += 0.1 * LiveWallpaper.speedFactor;
	        // From a reset alpha of 0.35, losing 0.06 per time unit, alpha goes below zero after
	        // about 5.8 units and is then held at 0.01.
	        petals[i].alpha -= 0.06 * LiveWallpaper.speedFactor;
		
	        // final opacity must be low
	    	if (petals[i].alpha < 0) petals[i].alpha = 0.01f;
	    	
	    	// update position
	        petals[i].sprite.e(petals[i].scale);
	        petals[i].sprite.a_(petals[i].alpha);
	        petals[i].sprite.a_(petals[i].x, petals[i].y);
        }
		}
	}

	// petal system init
        @SuppressWarnings("unchecked")
		public void init(org.andengine.opengl.d.e bufferManager) {
        	
	// initial data
		for (int i = 0; i < 20; i++) {
			petals[i] = new Petal(this);
		petals[i].sprite = new a_2(0, -50, (org.andengine.opengl.c.c.b) GameState.getInstance().textures.get(6), bufferManager);
		state.frontLayer.b(petals[i].sprite);
		petals[i].sprite.a(770, 1);
		petals[i].sprite.a_(1.0f);
		
		// init attributes
		petals[i].delay = random.nextFloat() * 10;
		petals[i].spin = random.nextInt(10) - 5;
		petals[i].fallSpeed = random.nextInt(10) + 30;
		// Spin is -5 to 4, fall speed 30 to 39, and sway -25 to 20 in steps of 5; sway is
		// subtracted from x, so negative values move a petal right.
		petals[i].swaySpeed = (random.nextInt(10) - 5) * 5;
		}
	}
}
