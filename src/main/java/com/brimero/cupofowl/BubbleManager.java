/*
 * Animates a fixed pool of six bubbles. createBubbles gives each Bubble a sprite on
 * gameData.frontLayer. updateAll is called from SceneManager.updateAll, and it moves, fades and
 * sways each moving bubble, then copies its values to the sprite. A bubble whose y has dropped
 * below -sprite.u() - 15 stays parked until TouchInput's state is 3 and resetBubble finds room to
 * respawn it at y 110. createBubbles must run first, since updateAll reads every slot.
 */
package com.brimero.cupofowl;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.d.a_2;

public class BubbleManager {

	/**
	 * Static, so every BubbleManager instance shares these same six slots.
	 */
	public static Bubble[] bubbles = new Bubble[6];

	private GameState gameData = GameState.getInstance();
	private TouchInput touchState = TouchInput.getInstance();
	private Random random = new Random();
	
	private void resetBubble(Bubble pBubble) 
	{
		boolean shouldReset = true;
		for (int k = 0; k < 6; k++)
		{
			// Any bubble still above 110 - u() - 15 blocks the respawn; e.g. with u() 20 the line
			// is 75, so a bubble at y 90 keeps the others parked.
			if (bubbles[k].y > 110 - bubbles[k].sprite.u() - 15)
				shouldReset = false;
		}
		
		if (shouldReset == true)
		{
			pBubble.x = 350 + random.nextInt(30);
			pBubble.y = 110;
			pBubble.speed = 0.5f;
			pBubble.fade = 0.35f;
		}
	}
	
	/**
	 * Moves swayX back and forth between about -5 and 5 by speedFactor * (swayAmplitude + 10) per
	 * call, so it may overshoot by one step.
	 */
	private void swayBubble(Bubble pBubble) 
	{		
		if (pBubble.swayX > 5.0f)
		{
			pBubble.rising = true;
		}
			
		if (pBubble.swayX < -5.0f)
		{
			pBubble.rising = false;
		}
				
		if (pBubble.rising == true)
			pBubble.swayX -= LiveWallpaper.speedFactor * (pBubble.swayAmplitude + 10.0f);

		if (pBubble.rising == false)
			pBubble.swayX += LiveWallpaper.speedFactor * (pBubble.swayAmplitude + 10.0f);
	}
	
	public void updateAll() 
	{
		for (int i = 0; i < 6; i++) 
		{
			if (bubbles[i].y < -bubbles[i].sprite.u() - 15)
				if (TouchInput.getInstance().state == 3)
					resetBubble(bubbles[i]);

			if (bubbles[i].y > -bubbles[i].sprite.u() - 15)
			{
				bubbles[i].y -= 20.0f * LiveWallpaper.speedFactor;
	
				bubbles[i].speed += 0.05 * LiveWallpaper.speedFactor;
				bubbles[i].fade = (float) (bubbles[i].fade - 0.02 * LiveWallpaper.speedFactor);
				if (bubbles[i].fade < 0.0f)
					bubbles[i].fade = 0.01f;
				
				swayBubble(bubbles[i]);
				
				bubbles[i].sprite.e(bubbles[i].speed);
				bubbles[i].sprite.a_(bubbles[i].fade);
				bubbles[i].sprite.b(bubbles[i].swayX);
				bubbles[i].sprite.a_(bubbles[i].x, bubbles[i].y);
			}
			
			if (TouchInput.getInstance().state != 3)// fade out bubbles while not in state 3
				if (bubbles[i].fade - 0.1f * LiveWallpaper.speedFactor > 0.0f)
					bubbles[i].fade -= 0.1f * LiveWallpaper.speedFactor;
		}
	}

	public void createBubbles(org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		for (int i = 0; i < 6; i++)
		{
			bubbles[i] = new Bubble(this);
			bubbles[i].sprite = new a_2(0.0f, -50.0f, (org.andengine.opengl.c.c.b) GameState.getInstance().textures.get(7), pVertexBufferObjectManager);
			gameData.frontLayer.b(bubbles[i].sprite);
			bubbles[i].sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			bubbles[i].sprite.a_(0.3f); // for bubbles to be less visible, just to make the sprite a bit transparent
			bubbles[i].swayAmplitude = random.nextFloat() * 10f;
			bubbles[i].swayX = random.nextInt(10) - 5;
		}
	}
}
