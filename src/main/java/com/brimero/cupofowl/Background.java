package com.brimero.cupofowl;

import java.util.Random;

import org.andengine.c.a_2;

/**
 * Three parent sprites carry the slingshot, rope and indicators, and are zoomed and shifted
 * together from input.state.
 */
public class Background {
	
	// sprites
	private a_2 farSprite;
	private a_2 midSprite;
	private a_2 nearSprite;
	
	// offsets and transforms
	private float offsetX, offsetY;
	private float scale = 0.99f;
	static int direction = 1;
	
	// references
	private Random random = new Random();
	private GameState state = GameState.getInstance(); 
	private TouchInput input = TouchInput.getInstance();
	private Slingshot slingshot = new Slingshot();
	public Indicators indicators = new Indicators();
	private boolean rising;
	
	// timer
	private long lastChange = System.currentTimeMillis();
	private int changeInterval = 1000;
	private float swayRate = 5.0f;

	// zoom in while in state 5, zoom back out in state 0
	private void updateScale() {
		// Scale moves 0.09 per speedFactor unit and may pass 1.03 or 0.99 by one step.
		if (input.state == 5 && scale < 1.03) {
			
			scale += LiveWallpaper.speedFactor * 0.09f;
			if (offsetY > -5) offsetY -= LiveWallpaper.speedFactor * 30;
		}
		
		if (input.state == 0 && scale > 0.99f) { 
			scale -= LiveWallpaper.speedFactor * 0.09f;
		}
	}	
	
	// zoom in and out while in state 3
	private void pulseScale() {
		if (input.state == 3) {
			// rising flips at 1.02 and 1.00; in between it keeps its last value, which starts
			// false.
			if (scale > 1.02) rising = false;
			if (scale < 1.00) rising = true;
			
			if (offsetY > -5) offsetY -= LiveWallpaper.speedFactor * 15;
			
			// pulse zoom
			if (rising) scale += LiveWallpaper.speedFactor * 0.025f;		
			if (!rising) scale -= LiveWallpaper.speedFactor * 0.025f;				
		}
	}
	
	// sway up and down, changing direction at random intervals
	private void sway() {
		// Runs only while scale is under 0.99; init sets 0.999, and updateScale stops shrinking
		// once scale is at or below 0.99.
		if ((input.state == 0 || input.state == 1) && scale < 0.99f) {								
			if (System.currentTimeMillis() - lastChange > changeInterval) {
				lastChange = System.currentTimeMillis();
				changeInterval = SpriteFactory.getInstance().randomInt(500, 2000);
				swayRate = SpriteFactory.getInstance().randomFloat(5.0f, 20.0f);
				// direction is static, so every Background shares one sway direction.
				direction *= -1;
			}
			// A step applies only if offsetY stays inside -5 to 5; otherwise offsetY holds until
			// direction flips.
			if (offsetY + LiveWallpaper.speedFactor * swayRate * direction > -5 && offsetY + LiveWallpaper.speedFactor * swayRate * direction < 5)
				offsetY += LiveWallpaper.speedFactor * swayRate * direction;
		}
	}
	
	// update slingshot and indicators
	public void updateAll() {
		slingshot.showBands();		
		indicators.updateHighlight();
	}
	
	// init with parent layers
        @SuppressWarnings("unchecked")
		public void init(org.andengine.opengl.d.e bufferManager) {
	
		// anchor sprite in center
		farSprite = new a_2();
		farSprite.c(380, 420);
		farSprite.d(380, 290);
		state.middleLayer.b(farSprite);
		// anchor sprite in center
		midSprite = new a_2();
		midSprite.c(380, 420);
		midSprite.d(380, 290);
		state.middleLayer.b(midSprite);
		// anchor sprite in center
		nearSprite = new a_2();
		nearSprite.c(380, 420);
		nearSprite.d(380, 290);
		state.frontLayer.b(nearSprite);

		
		// parent layers
		slingshot.init(bufferManager, farSprite, midSprite);
		// The rope goes on farSprite so it moves and scales with the bands.
		state.owlSprite = SpriteFactory.getInstance().createSprite(167, 99, (org.andengine.opengl.c.c.c) state.textures.get(20), bufferManager);
		farSprite.b(state.owlSprite);
		indicators.init(bufferManager, midSprite, nearSprite);
			
		// zoom level during rest
		scale =  0.999f;
		
		// initial horizontal offset
		offsetX = -3;
	}
	
	// background element rendering
	public void render() {
		
		// pass pointer coords to slingshot
		slingshot.update(LiveWallpaper.pointerX * state.scaleX, LiveWallpaper.pointerY * state.scaleY, LiveWallpaper.tag);
				
		// transforms
		updateScale();
		pulseScale();
		sway();
		
		// apply parent position
		farSprite.c(scale * 0.98f);
		farSprite.d(scale);
		farSprite.a_(offsetX, offsetY);
		// All three parents get identical values, so their children stay aligned.
		midSprite.c(scale * 0.98f);
		midSprite.d(scale);
		midSprite.a_(offsetX, offsetY);
		nearSprite.c(scale * 0.98f);
		nearSprite.d(scale);
		nearSprite.a_(offsetX, offsetY);
	}
	
}
