package com.brimero.cupofowl;

import java.util.Random;

import org.andengine.c.d.a_2;

/**
 * Singleton. The constructor calls GameState.getInstance().
 */
public class SpriteFactory {
	
	// Singleton
	private static SpriteFactory instance = null;

	private GameState gameData;
	private Random random;
	long lastUpdate = 0, lastStart = 0;
	
	private SpriteFactory()
	{
		gameData = GameState.getInstance();
		random = new Random();
	}

	//
	// singleton instance
	//
	public static synchronized SpriteFactory getInstance()
	{
		if (instance == null)
			instance = new SpriteFactory();
		return instance;
	}

	/**
	 * returns a random float in range [min, max]
	 * 
	 * @param min
	 * @param max
	 * @return randomFloat
	 */
	public float randomFloat(float min, float max) 
	{
		// nextFloat never reaches 1, so max itself is never returned.
		return min + (random.nextFloat() * (max - min));
	}

	/**
	 * returns a random integer in range [min, max]
	 * 
	 * @param min
	 * @param max
	 * @return randomInt
	 */
	public int randomInt(int min, int max) 
	{
		// max must be at least min, otherwise nextInt gets a non-positive bound and throws.
		// randomInt(2, 4) returns 2, 3 or 4.
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * creates a new sprite from the given texture
	 * 
	 * @param pX
	 * @param pY
	 * @param pTextureRegion
	 * @param pVertexBufferObjectManager
	 * @return new sprite instance
	 */
	a_2 createSprite(int pX, int pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		// Sprites are built as FactorySprite so all of them share its draw override.
		return new FactorySprite(this, pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	/**
	 * logging hook, currently does nothing
	 * 
	 * @param s
	 */
	public void log(final String s) 
	{
	}
	
	/**
	 * multiplies the width and height of the given sprite by the given factor
	 * 
	 * @param pSprite
	 * @param scale
	 */
	public void scaleSprite(a_2 pSprite, float scale)
	{
		pSprite.g(pSprite.t() * scale);
		pSprite.h(pSprite.u() * scale);
	}
}
