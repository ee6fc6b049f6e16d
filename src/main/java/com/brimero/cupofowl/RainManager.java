/*
 * Animates 150 rain drops held in a static array. createDrops must run first to build each
 * DropData and its DropSprite from GameState.textures index 4; layoutDrops then scatters them over
 * the margin-shifted screen, sizes them and gives each to the back or front layer; update moves
 * the drops while active and respawns any that fall past the bottom.
 */
package com.brimero.cupofowl;

import java.util.Random;

public class RainManager {

	/**
	 * Static, so every RainManager shares the same drops; each loop repeats the count 150.
	 */
	public static DropData [] drops = new DropData[ 150 ];

	private boolean active;
	private org.andengine.opengl.c.c.c dropTexture;
	private GameState sharedState = GameState.getInstance();
	private Random random = new Random();

	/**
	 * Uniform float in [min, max); for example, 1 and 10 give a speed from 1 up to just under 10.
	 */
	private float randomBetween (final float min, final float max){
		return	min + random.nextFloat() * (max - min);
	}

	/**
	 * With speedFactor 0.1, a drop of scale 0.5 falls 0.1*0.5*160 = 8 units per call and drifts
	 * 0.4*speed units, right for direction 0 and left for direction 1.
	 */
	private void updateDrop ( final DropData drop ) {

		drop.y = drop.y + LiveWallpaper.speedFactor * ( drop.scale * 80.0f * 2.0f );

		if (drop.direction == 0) {
			drop.x = drop.x + LiveWallpaper.speedFactor * 2.0f * 2.0f * drop.speed;
		}
		if (drop.direction == 1) {
			drop.x = drop.x - LiveWallpaper.speedFactor * 2.0f * 2.0f * drop.speed;
		}
	}

	/**
	 * Respawns a drop once it is 20 units below the bottom edge, at a random x across the
	 * margin-shifted width and 20 units above the top margin.
	 */
	private void resetIfBelow ( final DropData drop, float width, float height ) {


		    if (drop.y > sharedState.screenHeight + sharedState.cloudMarginY + 20) {

			drop.x = randomBetween(-sharedState.cloudMarginX,sharedState.screenWidth-sharedState.cloudMarginX);
			drop.y = sharedState.cloudMarginY - 20 ;
			}

	}

	public void update(){

		// Nothing moves until layoutDrops has set active to true.
		if ( active ) {
			for( int c = 0; c<150; c++ ) {
				updateDrop( drops[ c ] );
				resetIfBelow( drops[ c ], drops[ c ].width, drops[ c ].width );
				drops[c].sprite.a_( drops[c].x ,drops[c].y );
			}
		}

	}

	public void createDrops(final org.andengine.opengl.d.e vbo) {

        this.dropTexture = (org.andengine.opengl.c.c.c) this.sharedState.textures.get(4);


		for (int i=0; i<150; i++) {
			drops[i] = new DropData(this);

			drops[i].scale = randomBetween(0.025f,0.1f)*2;
			drops[i].width = drops[i].scale * dropTexture.b();

			if ( random.nextInt(2) == 0 ) {
				drops[i].flipped = true;
			}

			if ( random.nextInt(2) == 1 ) {
				drops[i].flipped = false;
			}

			drops[i].phase = random.nextFloat();
			drops[i].speed = randomBetween(1.0f, 10f);
			drops[i].angle = (float) ( 1.56 + random.nextInt(100)*0.01) ;
			drops[i].direction = random.nextInt( 2 );
			drops[i].sprite =  new DropSprite(this, 0.0f, 0.0f, dropTexture, vbo);

		}

	}

	public void layoutDrops( final boolean active ) {

		for( int event = 0; event < 150 ; event++ ) {

			drops[ event ].x = randomBetween(-sharedState.cloudMarginX, sharedState.screenWidth-sharedState.cloudMarginX);
			drops[ event ].y = randomBetween( sharedState.cloudMarginY, sharedState.screenHeight+sharedState.cloudMarginY );

			// the first 105 drops are small, the rest large
			if ( event < 105 )
				drops[event].scale = randomBetween( 0.1f,  0.5f );
			else
				drops[event].scale = randomBetween(0.8f, 1.0f);

			// Passes 0.6 times the drop scale to the sprite's e; for example, 0.5 gives 0.3.
			drops[ event ].sprite.e(drops[ event ].scale * 2 * 0.3f);
			if (drops[event].sprite.f()){
				drops[event].sprite.g().c(drops[event].sprite);
			}

			// Small drops go to backLayer: only first-105 drops with scale below 0.3 qualify,
			// because the last 45 are at least 0.8.
			if ( drops[event].scale < 0.3 ) {
				sharedState.backLayer.b(drops[ event ].sprite);
			}else{
				sharedState.frontLayer.b( drops[ event ].sprite );
			}

			drops[ event ].sprite.a( active );
			// Set inside the loop, so active equals the argument once the loop ends.
			this.active = active;

		}
	}
}
