package com.brimero.cupofowl;

import android.util.FloatMath;

import java.util.Random;

import org.andengine.c.d.a_2;

/**
 * Moves the bands each frame: toward the pointer while dragging, and when idle toward a nearby
 * flake, ring or cloud, chosen by state.additionalElements 1, 2 or 3.
 */
public class Slingshot {
	
	// constants
	protected final int count = 1;
	protected final int step = 1;
	protected final int launchSpeed = 10;
	protected final int stretchLimit = 50;
	final int rightOffset = 69;
	final int rightDistance = 130;
	final int anchorX = 99;
	final int anchorY = 34;
	
	// references
	private GameState state = GameState.getInstance(); 
	private TouchInput touch = TouchInput.getInstance();
	Random random = new Random();
	private Rope rope;
	
	// sprites
	public a_2[] leftBands;
	public a_2[] centerBands;
	public a_2[] rightBands;
	public a_2 arrowSprite;
	public a_2 hintSprite;
	
	// static data
	static boolean active = false;
	static float spriteWidth, spriteHeight;
	
	// transforms	
	public float halfWidth;
	public float reach;
	private int offsetX, offsetY;	

	// animation counters	
	private float aimX, aimY, bandX, bandY, rightBandX, rightBandY, rightTargetX, rightTargetY;
	public float cooldown = -1f;
	private float blinkTimer, flashTimer;
	private boolean flashing = false, flashOn = true;
	private int blinkCount = 3;
	
	// entities to be aimed at
	public int flakeTarget = -1, ringTarget = -1, pending = 0;
	int cloudTarget = -1;
	
	// spare data
	private float spareFloat = 0;
	private int spareInt = 0;
	private float savedWidth = 0, savedHeight = 0;

	// ctor
	public Slingshot() {
        leftBands = new a_2[count];
        centerBands = new a_2[count];
        rightBands = new a_2[count];
	}
	
	// utility function for distance between two points
	public static float distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		return FloatMath.sqrt((dx * dx + dy * dy));
	}
	
	// helper function to scale sprites
	private void scaleSprite(a_2 sprite, float amount) {
		sprite.g(sprite.t() * amount);
        sprite.h(sprite.u() * amount);
	}

	// automatically aim at snowflakes if nearby when dragging
	private void aimAtFlake() {
		
		// find flake
		if (flakeTarget == -1) {
			// -1 means no target; with no match it stays -1 and the aim rests on the band.
			aimX = bandX;
			aimY = bandY; 			// search radius
			// A later match overwrites an earlier one, so the highest qualifying index wins, not
			// the nearest.
			for (int i = 0; i < 35; i++) {							
				if (distance(aimX, aimY, SceneManager.getInstance().snow.flakes[i].x, 	// get distance
						SceneManager.getInstance().snow.flakes[i].y) < 190f) {				// within search radius			
					if (SceneManager.getInstance().snow.flakes[i].scale > 0.5f) {			// is flake is big enough
					flakeTarget = i;																// keep index
					}
				}
			}
		}
		
		// aim at flake
		if (flakeTarget > -1) {
			float cx = SceneManager.getInstance().snow.flakes[flakeTarget].x;	// x position
			float cy = SceneManager.getInstance().snow.flakes[flakeTarget].y;	// y position
			state.targetX = cx;
			state.targetY = cy;
			computeAim(bandX, bandY, cx, cy, 10);

		
		// release aim if it gets too far
			if (distance(aimX, aimY, cx, cy) > 150) {
				// Resetting to -1 makes the next call search again; the distance is taken from
				// aimX, aimY, which computeAim has just set near the band.
				flakeTarget = -1;
			}
		}
	}
	
	// automatically aim at rings if nearby when dragging
	private void aimAtRing() {
		
		// find ring
		if (ringTarget == -1) {
			// Same scheme as aimAtFlake over 150 drops, with a 0.75 scale cutoff; the release
			// check below measures from the band, not from aimX.
			aimX = bandX;
			aimY = bandY; 			// search radius
			for (int i = 0; i < 150; i++) {							
				if (distance(aimX, aimY, SceneManager.getInstance().rain.drops[i].x, SceneManager.getInstance().rain.drops[i].y) < 190f) {	// get distance
					if (SceneManager.getInstance().rain.drops[i].scale > 0.75f) {												// is ring big enough
					ringTarget = i;																		// keep index
					}
				}
			}
		}
		
		// aim at ring
		if (ringTarget > -1) {
			float rx = SceneManager.getInstance().rain.drops[ringTarget].x;		// x position
			float ry = SceneManager.getInstance().rain.drops[ringTarget].y;		// y position
			state.targetX = rx;
			state.targetY = ry;
			computeAim(bandX, bandY, rx, ry, 10);
		
		// release aim if it gets too far
			if (distance(bandX, bandY, rx, ry) > 150) {
				ringTarget = -1;
			}
		}
	}
	
	// automatically aim at stationary clouds if nearby when dragging
	private void aimAtCloud() {
		
		// find cloud
		if (cloudTarget == -1) {
			// Same scheme over 5 clouds; cloudTarget starts at -1, so the first call searches.
			aimX = bandX;
			aimY = bandY; 			// search radius
			for (int i = 0; i < 5; i++) {							
				if (distance(aimX, aimY, SceneManager.getInstance().clouds.clouds[i].x, SceneManager.getInstance().clouds.clouds[i].y) < 190f) {	// get distance
					if (SceneManager.getInstance().clouds.clouds[i].scale > 0.75f) {										// is cloud big enough
					cloudTarget = i;															// keep index
					}
				}
			}
		}
		
		// aim at cloud
		if (cloudTarget > -1) {
			float cx = SceneManager.getInstance().clouds.clouds[cloudTarget].x;	// x position
			float cy = SceneManager.getInstance().clouds.clouds[cloudTarget].y;	// y position
			state.targetX = cx;
			state.targetY = cy;
			computeAim(bandX, bandY, cx, cy, 10);
		
		// release aim if it gets too far
			if (distance(bandX, bandY, cx, cy) > 150) {
				cloudTarget = -1;
			}
		}
	}	
	
	// helper function to show and hide slingshot bands
	public void showBands() {
		// Each sprite's last call is a(true), so all three bands end up in that state.
		for (int i = 0; i < count; i++) {
			leftBands[i].a(false); 	// hide left bands
			centerBands[i].a(false); // hide center bands
			rightBands[i].a(false); // hide right bands
		}
		
		leftBands[0].a(true); // show left bands
		centerBands[0].a(true); // show center bands
		rightBands[0].a(true); // show right bands
	}
	
	// blink slingshot for hint
	private void flickerHint() {
		// The threshold is redrawn each frame from 5 to 14, so the wait before a flash varies.
		if (blinkTimer < random.nextInt(10) + 5) {
			blinkTimer += LiveWallpaper.speedFactor;
		} 
			else {	
				flashing = true;
			}
				if (flashing) {
					if (flashOn && flashTimer < 0.2) {
					hintSprite.a(true); 
					flashTimer += LiveWallpaper.speedFactor;
					} 
					else {
			
					flashOn = false;
					flashTimer = 0;
				}
					// This runs in the same frame as the else branch above, so flashOn is never
					// left false between frames.
					if (!flashOn) {
				hintSprite.a(false);		
				flashOn = true;
				flashing = false;
				blinkTimer = 0;
					}
				}
	}

	// compute sling bands position 
	public void computeAim(float bx, float by, float cx, float cy, int pull) {
		// offsetX and offsetY are never assigned in this class, so they stay 0 and only the band
		// point is shifted by the anchor. For example, band (288, 250) and target (400, 250) give
		// a delta of (211, 34), length about 213.7, so the aim lands near (297.9, 251.6).
		bx -= anchorX; by -= anchorY; cx -= offsetX; cy -= offsetY;	// translate coords
		float deltaX = cx - bx;
		float deltaY = cy - by;
		// If the translated points coincide, the length is 0 and the aim becomes NaN.
		float scale = pull / FloatMath.sqrt((deltaX * deltaX + deltaY * deltaY));		// scale to size of pull
		aimX = deltaX * scale + bx + anchorX;
		aimY = deltaY * scale + by + anchorY;
	}
	
	// slingshot update loop
	public void update(float cx, float cy, String tag) {
		
		// Each drag frame sets cooldown to 2, so auto-aim waits about 2 speedFactor units after
		// the drag ends.
		if (cooldown > 0) cooldown -= LiveWallpaper.speedFactor;	// countdown cooldown timer
			
		if (touch.touchMove) { // if user dragging
		cooldown = 2;
		computeAim(bandX, bandY, cx, cy, 10); // pull
		}
		
		// Only one of the three phase checks can match, so at most one auto-aim runs per frame.
		if (!touch.touchMove && cooldown < 0 && touch.state == 0 && state.additionalElements == 2) {	// if ready to launch
			aimAtRing();	// automatically target a ring is close
		}
		if (!touch.touchMove && cooldown < 0 && touch.state == 0 && state.additionalElements == 3) {	// if ready to launch
			aimAtCloud();	// automatically target a cloud is close
		}
		if (!touch.touchMove && cooldown < 0 && touch.state == 0 && state.additionalElements == 1) {	// if ready to launch
			aimAtFlake();	// automatically target a flake is close
		}
		
		if (touch.state == 3) {
			hintSprite.a(true); // show hint
		}
		
		// updateHint runs before flickerHint, so a hint shown by flickerHint in state 0 stays up
		// until the next frame's updateHint.
		updateHint(); // show or hide hint
			
		// In these states the aim snaps back to rest 10 above bandY, overriding any drag or
		// auto-aim set earlier this frame.
		if (touch.state == 1 || touch.state == 2 || touch.state == 4 || touch.state == 5 || touch.state == 10) {
			aimX = bandX; 		// rest position of the band
			aimY = bandY - 10;
		}

		if (touch.state == 0) { // if ready to launch
			flickerHint();	// display a hint
		}

		// In state 6 both bands keep their last position.
		if (TouchInput.getInstance().state != 6) { 
		// center band follows the aim
		centerBands[0].a_(aimX, aimY);
		// At rest this gives 288 + 130 = 418, the right band's x in init.
		rightBands[0].a_(aimX + rightDistance, aimY); // moves with center band
		}

		// otherwise keep right band position
	}

	// slingshot init
	public void init(org.andengine.opengl.d.e bufferManager, org.andengine.c.a_2 backLayer, org.andengine.c.a_2 frontLayer) {
		
		// place left bands
		leftBands[0] = new a_2(257, 208, (org.andengine.opengl.c.c.b) state.textures.get(14), bufferManager);
		// Only the left band is scaled, by 2; the center and right bands keep their texture size.
		for (int i = 0; i < count; i++) {
			scaleSprite(leftBands[i], 2);
			backLayer.b(leftBands[i]);
		}
		// place center band
		centerBands[0] = new a_2(288, 250, (org.andengine.opengl.c.c.b) state.textures.get(16), bufferManager);
		backLayer.b(centerBands[0]);
		
		// place right band
		rightBands[0] = new a_2(418, 250, (org.andengine.opengl.c.c.b) state.textures.get(16), bufferManager);
		backLayer.b(rightBands[0]);
						
		// create arrow
		arrowSprite = new a_2(232, 187, (org.andengine.opengl.c.c.b) state.textures.get(15), bufferManager);
		arrowSprite.a(true);
		frontLayer.b(arrowSprite);
		
		// create hint
		hintSprite = new a_2(232, 187, (org.andengine.opengl.c.c.b) state.textures.get(13), bufferManager);
		hintSprite.a(false);
		frontLayer.b(hintSprite);
			
		// initial coords
		bandX = centerBands[0].i();
		bandY = centerBands[0].j();
		aimX = bandX;
		aimY = bandY;
		// right band coors
		rightBandX = rightBands[0].i();
		rightBandY = rightBands[0].j();
		rightTargetX = rightBandX;
		rightTargetY = rightBandY;
		// size of slingshot
		reach = 81f;
		halfWidth = centerBands[0].u() * 0.5f;
		spriteWidth = centerBands[0].t();
		spriteHeight = centerBands[0].u();
		savedWidth = spriteWidth;
		savedHeight = spriteHeight;
		// The rope is built last, after both bands it joins exist.
		rope = new Rope(backLayer, centerBands[0], rightBands[0]);
	}

	// show or hide the hint
	public void updateHint() {
		// Set first, then overridden in states 1, 4 and 5, so each frame ends with one definite
		// arrow state.
		arrowSprite.a(true); // show arrow by default
		if (touch.state == 1 || touch.state == 4 || touch.state == 5) {  
			arrowSprite.a(false); // hide arrow
		}
		if (touch.state != 1 && touch.state != 3) {
			hintSprite.a(false); // hint only stays in states 1 and 3
		}
	}
}
