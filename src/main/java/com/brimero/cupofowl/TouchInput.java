/*
 * Lazily created singleton that turns LiveWallpaper's current touch into owl behaviour held in the
 * integer state. Each update call reads the touch flags, tracks double taps and tests the touch
 * against GameState.owlSprite. It then applies the transitions in order: moves over the owl with
 * pet on push swingOffset past 1.5 into state 1, and idle time in state 0 leads to state 3.
 * Touching the owl in state 3 starts state 4, and a double tap on the owl in state 0 with angry on
 * starts state 5 with a random sound. Touch flags stay false while touchOn is false.
 */
package com.brimero.cupofowl;

import java.util.Random;

import org.andengine.c.d.a_2;

public class TouchInput {
	
	// Singleton
	private static TouchInput instance = null;
	
	boolean touching;
	public long firstTapTime = 0;
	private long secondTapTime = 0;
	private int tapCount;
	public float swingOffset;

	private TouchInput() {
	}

	public static synchronized TouchInput getInstance()
	{
		if (instance == null)
			instance = new TouchInput();
		return instance;
	}
	
	/**
	 * The touch is scaled into scene space and the sprite box is shifted by the cloud margins, as
	 * TouchButton shifts the touch (box X + cloudMarginX, box Y - cloudMarginY). The test is
	 * strict, so a touch exactly on an edge misses. A null sprite gives false.
	 */
	public boolean isTouchingSprite(a_2 pSprite) {
		boolean result = false;
		
		if (pSprite != null)
		{
			float touchX = LiveWallpaper.touchX * GameState.getInstance().scaleX;
			float touchY = LiveWallpaper.touchY * GameState.getInstance().scaleY;

			float imgX1 = pSprite.i() + GameState.getInstance().cloudMarginX;
			float imgY1 = pSprite.j() - GameState.getInstance().cloudMarginY;
			
			float imgX2 = imgX1 + pSprite.t();
			float imgY2 = imgY1 + pSprite.u();
			
			if (touchX > imgX1 && touchX < imgX2 && touchY > imgY1 && touchY < imgY2)
			{
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Indexed by animIndex, 0 or 1, which also picks the sound played.
	 */
	private float [] animDurations = { 2.2f, 1.1f };

	boolean[] animRunning = new boolean[2];
	private int animIndex;

	boolean touchUp;
	boolean touchMove, touchDown;
	boolean wasTouched;
	boolean doubleTap = false;
	boolean touchedOwl;
	boolean hasTouch;
	boolean holding;
	boolean changed;

	// flags
	boolean flagQ;
	
	private float stateTimer;

	private Random random = new Random();
	
	int state = 0;
	
	private String touchAction = "";
	
	static int maxState = 4;

	static float bounceX = 0.0f;
	static float bounceY = 0.0f;
	static float waitTimer = 0.0f;
	static float threshold = 50.0f;
	public float tapPhase;
	static float offsetX = 0.0f;
	static float offsetY = 0.0f;

	//
	//
	//
	public void update() 
	{
		touchAction = LiveWallpaper.touchAction; 

		touchDown = false;
		if (GameState.getInstance().touchOn == true)
			if (LiveWallpaper.touchAction.equals("down") == true) {
				touchDown = true;
			}
		
		touchMove = false;
		if (GameState.getInstance().touchOn == true)
			if (LiveWallpaper.touchAction.equals("move") == true) {
				touchMove = true;
			}
		
		touchDown = false;
		if (GameState.getInstance().touchOn == true)
			if (LiveWallpaper.touchAction.equals("down") == true) {
				touchDown = true;
			}
		
		touchUp = false;
		if (GameState.getInstance().touchOn == true)
			if (LiveWallpaper.touchAction.equals("up") == true) {
				touchUp = true;
			}

		// A double tap stays set for one update call only; the next call clears it along with both
		// tap times.
		if (doubleTap == true) {
			doubleTap = false;
			firstTapTime = 0;
			secondTapTime = 0;
		}

		// Each up counts a tap, and a second up more than 10 and less than 500 ms after the first
		// sets doubleTap; e.g. ups at 1000 and 1300 ms differ by 300, a double tap.
		if (touchUp == true) {
			tapCount++;
			if (tapCount == 1) {
				firstTapTime = System.currentTimeMillis();
			}
			if (tapCount == 2) {
				secondTapTime = System.currentTimeMillis();
				tapCount = 0;
			}
			if (secondTapTime - firstTapTime > 10
					&& secondTapTime - firstTapTime < 500) {
				doubleTap = true;
			}
		}
		// More than 500 ms after the first tap the count restarts; with no pending tap
		// firstTapTime is 0, so this resets on every call.
		if (System.currentTimeMillis() - firstTapTime > 500) {
			tapCount = 0;
			firstTapTime = 0;
			secondTapTime = 0;
		}
		
		if (GameState.getInstance().touchOn)
		{
			touchedOwl = isTouchingSprite(GameState.getInstance().owlSprite);
		}
		
		if (state == 1)
			if (swingOffset < 0.0f)
			{
				state = 0;
				SoundManager.getInstance().stopSound(2);
			}

		if (state == 0 || state == 1)
		{
			if (touchedOwl == true && touchMove == true && GameState.getInstance().pet == true)
			{
				if (swingOffset < 1.5f)
				{
					swingOffset += LiveWallpaper.speedFactor;
				}
			}
		}

		// Without a move, swingOffset decays by 0.8 * speedFactor; with speedFactor 0.4, four move
		// calls from 0 reach about 1.6 and enter state 1.
		if (touchMove == false)
			if (swingOffset > 0.0f)
			{
				swingOffset -= LiveWallpaper.speedFactor * 0.8f;				
			}

		if (swingOffset > 1.5f)
			if (state != 1)
			{	
				changed = true;
				state = 1;
				offsetY = 0.0f;
			}
		
		// Repeated on each call in state 1; SoundManager ignores it while the flag for sound 2 is
		// set.
		if (state == 1)
			SoundManager.getInstance().playSound(2);
	
		if (GameState.getInstance().sleepingMode != 2)
			if (state == 0)
			{
				if (GameState.getInstance().sleepingMode == 0)
					if ((LiveWallpaper.hourOfDay > 0 && LiveWallpaper.hourOfDay < 7) || LiveWallpaper.hourOfDay > 20)
						if (state == 0)
							waitTimer += LiveWallpaper.speedFactor;
	
				if (GameState.getInstance().sleepingMode == 1)
					waitTimer += LiveWallpaper.speedFactor;
				
				// awakeTime is how long state 0 lasts before state 3. Sleeping mode 0 counts only during
				// hours 1..6 and 21..23, mode 1 counts always, and mode 2 never counts.
				if (waitTimer > GameState.getInstance().awakeTime)
					if (state == 0)
					{
						state = 3;
						waitTimer = 0.0f;
					}
			}
		
		// State 4 lasts until tapPhase passes 1.0; e.g. speedFactor 0.25 takes five calls, since
		// 1.0 is not above 1.0.
		if (state == 4)
		{
			tapPhase += LiveWallpaper.speedFactor;
			if (tapPhase > 1.0f)
			{
				tapPhase = 0.0f;
				state = 0;
			}
		}
		
		// This runs after the state 4 check, so a state 4 entered here first advances on the next
		// call.
		if (touchMove == true || touchDown == true) // touch for waking up owl
			if (state == 3)
				if (touchedOwl) 
				{
					SoundManager.getInstance().playSound(4);// start sound
					state = 4;
				}

		
		// State 5 lasts animDurations[animIndex] in summed speedFactor: 2.2 after sound 0 and 1.1
		// after sound 1.
		if (state == 5)
		{
			stateTimer += LiveWallpaper.speedFactor;
			if (stateTimer > animDurations[animIndex])
			{
				stateTimer = 0.0f;
				state = 0;
			}
		}
		
		if (state == 0) // owl taps for animation
			if (touchedOwl)
				if (doubleTap == true)
					if (GameState.getInstance().angry == true)
					{
						animIndex = random.nextInt(2);
						SoundManager.getInstance().playSound(animIndex);
						changed = true;
						state = 5;
						stateTimer = 0.0f;
					}
	}	
}
