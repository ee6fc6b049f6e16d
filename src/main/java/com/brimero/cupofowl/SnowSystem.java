/*
 * Animates 35 flakes. init gives each a random position, a scale from 0.1 to under 1.1, a speed of
 * three times scale, a kind that falls (0) or rises (1), and a sine or cosine sideways drift.
 * Flakes with scale under 0.5 go on the back layer, the rest on the front. Each update, only while
 * visible, moves, wraps and fades each flake in that order and then passes its x and y to its
 * sprite. init must run before update or setVisible.
 */
package com.brimero.cupofowl;

import java.util.Random;

import org.andengine.c.d.a_2;

public class SnowSystem {
	
    final int margin = 5;
	private org.andengine.opengl.c.c.c flakeTexture;
    public Flake[] flakes = new Flake[35];
	private boolean visible;

	// references
	private Random random = new Random();
	private GameState state = GameState.getInstance(); 
	
	// fade flake in and out
	private void fadeFlake(Flake flake) {

		// update fading
		if (flake.falling) flake.fade += LiveWallpaper.speedFactor;
		// fade swings between 0 and 1: while falling it climbs; past 1 it is clamped and falling
		// turns false, and below 0 it is clamped and falling turns true. Fade 0.95 plus 0.1 gives
		// 1.05, which is clamped to 1.
		if (!flake.falling) flake.fade -= LiveWallpaper.speedFactor;

		// adjust fade
		if (flake.fade > 1) {
			flake.falling = false;
			flake.fade = 1;
		}

		if (flake.fade < 0) {
			flake.falling = true;
			flake.fade = 0;
		}

		flake.sprite.a_(flake.fade);
	}
	
	private void wrapFlake(Flake flake, float realX, float realY) {
		// This local margin hides the field of the same name and uses GameState's cloud margins.
		// screenWidth minus these margins must stay positive, since nextInt rejects a bound of
		// zero or less.
		float margin = GameState.getInstance().cloudMarginX;
		float marginBottom = GameState.getInstance().cloudMarginY;
		
		// downward movement
		if (flake.kind == 0) {
			
		// if off screen left and right or off screen bottom
		if (flake.x > GameState.getInstance().screenWidth - margin || flake.x + realX - margin < 0
				 || flake.y - marginBottom > GameState.getInstance().screenHeight - margin) {
				
			flake.x = random.nextInt((int) (GameState.getInstance().screenWidth - margin));
			flake.y = -flake.spawnOffset;	
			flake.fade = random.nextFloat();						
			}
		}
		// upward movement

		if (flake.kind == 1) {
		// simple wrap flakes
		if (flake.x > GameState.getInstance().screenWidth - margin || flake.x + realX - margin < 0
				 || flake.y + realY - marginBottom < 0) {
				
			flake.x = random.nextInt((int) (GameState.getInstance().screenWidth  - marginBottom));
			flake.y = GameState.getInstance().screenHeight - marginBottom;
			flake.fade = random.nextFloat();
			}
		}
	}
		
	private void moveFlake(Flake flake) {
	
		// downward movement
		if (flake.kind == 0) {
			flake.y += LiveWallpaper.speedFactor * (flake.speed + 30);
			}
		
		// upward movement
		if (flake.kind == 1) {
			flake.y -= LiveWallpaper.speedFactor * (flake.speed + 30);
		}
		
		// movement sine
		flake.phase += LiveWallpaper.speedFactor * (flake.speed + 30) * 0.01;
		
		// angle differentiation
		if (flake.axis == 0) {
			// With scale 0.5, speed is 1.5 and the rate is 31.5, so phase grows 0.315 per time
			// unit and x moves by sin(phase) * amplitude * 7.875 per unit.
			flake.x += Math.sin(flake.phase) * flake.amplitude  * LiveWallpaper.speedFactor * (flake.speed + 30) * 0.25;
		}
		
		if (flake.axis == 1) {
			flake.x += Math.cos(flake.phase) * flake.amplitude  * LiveWallpaper.speedFactor * (flake.speed + 30) * 0.25;
		}
	}

	public SnowSystem() {
		
	}
	
	// snowsystem update loop
	public void update() {	
		if (visible) {
				
			// run updater functions
			for (int i = 0; i < 35; i++) {
				moveFlake(flakes[i]);
				wrapFlake(flakes[i], flakes[i].spawnOffset, flakes[i].spawnOffset);
				fadeFlake(flakes[i]);			
				flakes[i].sprite.a_(flakes[i].x, flakes[i].y);
			}
		}
	}
	
	// snowsystem init
        @SuppressWarnings("unchecked")
		public void init(org.andengine.opengl.d.e bufferManager) {

		flakeTexture = (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(5);

		
		// generate particle sprites and set initial properties
			for (int i = 0; i < 35; i++) { 
			flakes[i] = new Flake(this);
			flakes[i].x = random.nextInt(GameState.getInstance().screenWidth);
			flakes[i].y = random.nextInt(GameState.getInstance().screenHeight);
			flakes[i].scale = random.nextFloat() + 0.1f;
			flakes[i].spawnOffset = flakeTexture.b() * flakes[i].scale;
			flakes[i].speed = flakes[i].scale * 3;
			
			// initial movement direction
			if (random.nextInt(2) == 0) {				
				flakes[i].falling = true;
			}
			
			if (random.nextInt(2) == 1) {
				flakes[i].falling = false;
			}
			
			// various attributes
			flakes[i].fade = random.nextFloat();	
            flakes[i].kind = random.nextInt(2);
            flakes[i].amplitude = random.nextInt(20) * 0.5f;
            // Amplitude is 0 to 9.5 in steps of 0.5, and phase starts between 1.56 and 2.55.
            flakes[i].phase = random.nextInt(100) * 0.01 + 1.56;
            flakes[i].axis = random.nextInt(2);
			flakes[i].sprite = new a_2(flakes[i].x, flakes[i].y, flakeTexture, bufferManager);
			flakes[i].sprite.a(770, 1);
			flakes[i].sprite.e(flakes[i].scale);
						
			// distribute in background
			if (flakes[i].scale < 0.5f) GameState.getInstance().backLayer.b(flakes[i].sprite);
			else GameState.getInstance().frontLayer.b(flakes[i].sprite);
			}
            
	}
	
	public void setVisible(boolean visible) {
			
		this.visible = visible;	
		for (int i = 0; i < 35; i++) {
			flakes[i].sprite.a(visible);
		}
    }
}
