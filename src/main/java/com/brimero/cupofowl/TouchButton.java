/*
 * Sprite that adds itself to the given scene and works as a push button on LiveWallpaper's current
 * touch. A "down" inside its box nudges it to home + (2, 2) and marks it pressed, and a later "up"
 * moves it back home and reports a release. setHomePosition moves both the sprite and the home
 * point.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

public class TouchButton extends a_2 {
		
	private boolean released;
	private boolean pressed;
	private boolean clicked;
	private boolean hitTestResult;
	private float homeX;
	private float homeY;
	
	public TouchButton(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.c.a_2 pScene, org.andengine.opengl.d.e pVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		
		pScene.b(this);
		
		homeX = pX;
		homeY = pY;
	}
	
	/**
	 * As in TouchInput.isTouchingSprite, the margins shift the touch point: X subtracts
	 * cloudMarginX and Y adds cloudMarginY. Only tested when a_() is true.
	 */
	private boolean hitTest() 
	{
		hitTestResult = false;
		if (a_() == true)
		{
			float touchX = LiveWallpaper.touchX * GameState.getInstance().scaleX - GameState.getInstance().cloudMarginX;
			float touchY = LiveWallpaper.touchY * GameState.getInstance().scaleY + GameState.getInstance().cloudMarginY;
	
			float imgX1 = i();
			float imgY1 = j();
			
			float imgX2 = imgX1 + t();
			float imgY2 = imgY1 + u();
			
			if (touchX > imgX1 && touchX < imgX2 && touchY > imgY1 && touchY < imgY2)
			{
				hitTestResult = true;
			}
		}
		return hitTestResult;
	}
	
	public void setHomePosition(float x, float y) 
	{
		a_(x, y);
		homeX = x;
		homeY = y;
	}
	
	public boolean onPress() 
	{
		clicked = false;
		if (LiveWallpaper.touchAction.equals("down"))
			if (hitTest() == true)
			{
				pressed = true;
				a_(homeX + 2, homeY + 2);
				clicked = true;
			}
		return clicked;
	}
	
	public boolean onRelease() 
	{
		// onPress runs first, so a single onRelease call per frame handles both press and release;
		// it returns true only on the up that ends a press.
		onPress();
		
		released = false;
		
		if (LiveWallpaper.touchAction.equals("up"))
			if (pressed == true)
			{
				pressed = false;
				a_(homeX, homeY);
				released = true;
			}
		return released;
	}
}
