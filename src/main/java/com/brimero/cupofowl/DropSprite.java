/*
 * Sprite for one rain drop that keeps its RainManager; each a_ call passes the elapsed seconds to
 * the base a_ and then three times to the base a.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

class DropSprite extends a_2 {
final RainManager manager;

	DropSprite(RainManager manager, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBuffer) {
		super(x, y, textureRegion, vertexBuffer);
		this.manager =  manager;

	}

	@Override
	public void a_(float pSecondsElapsed){

		super.a_( pSecondsElapsed );
		super.a( pSecondsElapsed, pSecondsElapsed, pSecondsElapsed );

	}
}
