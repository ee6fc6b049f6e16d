/*
 * Moves five cloud entries, held in a static array that every Clouds instance shares. Each frame,
 * a wind value in GameState rises during timed gusts and falls between them, and it scales each
 * cloud's rightward drift. Each cloud also moves down at a rate set by its scale, and a cloud past
 * the right or bottom bound goes back left of the screen with new speeds. init must run before
 * update or setVisible, since both index all five slots. update does nothing until
 * setVisible(true) is called.
 */
package com.brimero.cupofowl;

import java.util.Random;

import org.andengine.c.d.a_2;

public class Clouds {
	
	// constants
	final int cloudCount = 2;
	
	// data
	public static Cloud[] clouds = new Cloud[5];
	
	// references
	Random random = new Random();
	private boolean visible;
	float windTime = 0;
	private float nextGust = 3.0f, windDelta = 0.001f, baseScale;

	private float randomRange(float min, float max) {
		// Returns a value in [min, max), since nextFloat is in [0, 1); for (100, 300) a draw of
		// 0.5 gives 200.
		return min + (max - min) * random.nextFloat();
	}
	
	// wrap clouds and randomize attributes
	private Cloud wrapCloud(Cloud cloud) {
		if (cloud.x > GameState.getInstance().screenWidth - GameState.getInstance().cloudMarginX + cloud.sprite.t() ||
			cloud.y > GameState.getInstance().screenHeight + GameState.getInstance().cloudMarginY + cloud.sprite.u()) {
			// Only position, speed and spin speed are drawn again; scale, angle and opacity keep
			// their init values.
			cloud.x = -GameState.getInstance().cloudMarginX - randomRange(100, 300);
			cloud.y = randomRange(-200, 300) + GameState.getInstance().cloudMarginY;
			cloud.speed = randomRange(0.5f, 1.0f);
			cloud.spinSpeed = randomRange(20, 50);
		}
		return cloud;
	}
	

	// helper function for sprite scale
	private void scaleSprite(a_2 sprite, float scale) {
		sprite.g(sprite.t() * scale);
        sprite.h(sprite.u() * scale);
	}
	
	private void updateWind() {
		windTime += LiveWallpaper.speedFactor;
		// Gust cycle: once windTime passes nextGust, windDelta is 0.5 for 3 more time units. Then
		// the timer restarts, the next gust is drawn 20 to 30 units away, and windDelta is -0.2
		// until it comes.
		if (windTime > nextGust) {
			if (windTime < nextGust + 3) {
				windDelta = 0.5f;
			}
			if (windTime > nextGust + 3) {
				windTime = 0;
				nextGust = randomRange(20, 30);
				windDelta = -0.2f;
			}
		} 
		// The clamp keeps wind in [0.5, 2.0], so the factor windStrength * 2 used in update runs
		// from 1 to 4.
		GameState.getInstance().windStrength = Math.max(Math.min(GameState.getInstance().windStrength + windDelta * LiveWallpaper.speedFactor, 2.0f), 0.5f);
	}
	
	// update function
	public void update() {
		if (visible) {
				
			updateWind();
			// Each step x grows by speedFactor * scale * speed * 100 * windStrength * 2; with
			// 0.016, 1.5, 1 and wind 0.5 that is 2.4.
			for (int i = 0; i < 5; i++) {
				
				// update position and angle
				clouds[i].x += LiveWallpaper.speedFactor * clouds[i].scale * clouds[i].speed * 100 * (GameState.getInstance().windStrength * 2);
				clouds[i].y += LiveWallpaper.speedFactor * clouds[i].scale * 100;
				clouds[i].angle += LiveWallpaper.speedFactor * clouds[i].spinDirection * clouds[i].spinSpeed;
			
				clouds[i].sprite.a_(clouds[i].x, clouds[i].y);
				clouds[i].sprite.b(clouds[i].angle);
				
				clouds[i] = wrapCloud(clouds[i]);
			}
		}
	}
	
	public Clouds() {
	}
	
	// init
        @SuppressWarnings("unchecked")
		public void init(org.andengine.opengl.d.e bufferManager, float speed) {
		
        baseScale = (float) (LiveWallpaper.screenWidth * 0.25);
        
		// populate array
		for (int i = 0; i < 5; i++) {
			clouds[i] = new Cloud(this);
			clouds[i].x = random.nextInt(GameState.getInstance().screenWidth);
			clouds[i].y = random.nextInt(GameState.getInstance().screenHeight);
			clouds[i].scale = randomRange(1.5f, 2.0f);
			clouds[i].speed = (random.nextInt(10) * 0.1f) + speed;
			clouds[i].spinSpeed = randomRange(20, 50);
			clouds[i].angle = random.nextInt(360);
			clouds[i].spinDirection = random.nextInt(2) + 1;
			// Turns the draw of 1 or 2 into a spin of +1 or -1, each equally likely.
			if (clouds[i].spinDirection == 2) clouds[i].spinDirection = -1; 
			clouds[i].opacity = randomRange(0.7f, 0.9f);
			clouds[i].sprite = new a_2(clouds[i].x, clouds[i].y, (org.andengine.opengl.c.c.b) GameState.getInstance().textures.get(2), bufferManager);
			clouds[i].baseWidth = clouds[i].sprite.t();
			clouds[i].baseHeight = clouds[i].sprite.u();
			scaleSprite(clouds[i].sprite, clouds[i].scale);
			GameState.getInstance().frontLayer.b(clouds[i].sprite);
		}
	}
	
	public void setVisible(boolean visible) {
		for (int i = 0; i < 5; i++) {
			clouds[i].sprite.a(visible);
		}
		this.visible = visible;
    }
}
