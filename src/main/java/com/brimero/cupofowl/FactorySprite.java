/*
 * Sprite type returned by SpriteFactory.createSprite. Its override of a_(GL state, camera) calls
 * pGLState.d() before running the inherited a_, and it keeps a reference to the factory.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

class FactorySprite extends a_2 {
	
	final SpriteFactory factory;
	
	FactorySprite(SpriteFactory factory, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject)
	{
		super(x, y, textureRegion, pSpriteVertexBufferObject);
		this.factory = factory;
	}
	
	@Override
    protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera)
    {
        pGLState.d();
        super.a_(pGLState, pCamera);
    }
}
