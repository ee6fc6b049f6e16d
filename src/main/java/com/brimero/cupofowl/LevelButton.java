/*
 * Sprite used by MenuLayer for level slots 3..12; calling a_(float) on it also passes that same
 * value to all three arguments of a.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

class LevelButton extends a_2 {
	
	final MenuLayer menu;
	
	LevelButton(MenuLayer menu, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.menu = menu;
	}

	@Override
	public void a_(float pScaleX) 
	{
		super.a_(pScaleX);
		super.a(pScaleX, pScaleX, pScaleX);
	}
}
