/*
 * updateHighlight first hides all three sprites, then shows the one whose index equals
 * GameState.hat, so hat must be -1 or in 0 to 2.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

/**
 * Three highlight sprites, at most one shown, picked by GameState.hat; init must run
 * first.
 */
public class Indicators {
	
	
	// constants
	final int count = 3;
	
	// references 
	private a_2[] sprites = new a_2[count];
	
	// update display
	public void updateHighlight() {
		for (int i = 0; i < count; i++) {
			sprites[i].a(false);
		}
		
		if (GameState.getInstance().hat != -1) {
		sprites[GameState.getInstance().hat].a(true);
		}
	}
	
	// init with parent layer
        @SuppressWarnings("unchecked")
		public void init(org.andengine.opengl.d.e bufferManager, org.andengine.c.a_2 backLayer, org.andengine.c.a_2 frontLayer) {
		
		// place sprites
		sprites[0] = SpriteFactory.getInstance().createSprite(183, 31, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(17), bufferManager);
		SpriteFactory.getInstance().scaleSprite(sprites[0], 1.5f);
		// Sprites 0 and 2 go under the backLayer argument and sprite 1 under frontLayer. Each uses
		// the texture at index 17, 18 or 19, in turn, and is scaled by 1.5.
		backLayer.b(sprites[0]);
		sprites[1] = SpriteFactory.getInstance().createSprite(267, 68, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(18), bufferManager);
		SpriteFactory.getInstance().scaleSprite(sprites[1], 1.5f);
		frontLayer.b(sprites[1]);
		sprites[2] = SpriteFactory.getInstance().createSprite(174, 24, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(19), bufferManager);
		SpriteFactory.getInstance().scaleSprite(sprites[2], 1.5f);
		backLayer.b(sprites[2]);

	}

}
