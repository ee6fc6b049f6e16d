/*
 * Builds the menu sprites once in init and keeps 13 level-button slots, of which at most one,
 * gameData.cup, is shown. Slots 0..2 are plain sprites from fixed textures, and slots 3..12 are
 * LevelButtons from gameData.regions placed at one shared position. updateButtons is called from
 * SceneManager.refresh and re-applies the shown slot, and it needs init to have filled every slot
 * first.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

public class MenuLayer {
	
	/**
	 * Must equal the 3 texture slots plus the 10 region slots filled in init.
	 */
	final int buttonCount = 13;

	private GameState gameData;
	
	private a_2 playButton;
	private a_2 shopButton;
	private a_2 rateButton;
	private a_2 tipButton;
	
	private a_2[] levelButtons;
	
	public MenuLayer()
	{
		gameData = GameState.getInstance();
		
		levelButtons = new a_2[buttonCount];
	}
	
	/**
	 * Region slots go through here so that a_(float) on them also updates a, via LevelButton.
	 */
	private a_2 createLevelButton(int pX, int pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		return new LevelButton(this, pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	/**
	 * Hides every slot, then shows only cup. -1 shows none, and any other value must be
	 * 0..12.
	 */
	public void updateButtons()
	{
		for (int i = 0; i < buttonCount; i++)
			levelButtons[i].a(false);
		
		if (gameData.cup != -1)
			levelButtons[gameData.cup].a(true);
	}
	
	public void init(org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		playButton = new a_2(214, 343, (org.andengine.opengl.c.c.b) gameData.textures.get(25), pVertexBufferObjectManager);
		gameData.backLayer.b(playButton);

		shopButton = new a_2(527, 347, (org.andengine.opengl.c.c.b) gameData.textures.get(26), pVertexBufferObjectManager);
		gameData.backLayer.b(shopButton);
		
		// rateButton comes from SpriteFactory, so it is a FactorySprite, and it goes on
		// middleLayer, unlike the play and shop buttons on backLayer.
		rateButton = SpriteFactory.getInstance().createSprite(167, 295, (org.andengine.opengl.c.c.c) gameData.textures.get(11), pVertexBufferObjectManager);
		gameData.middleLayer.b(rateButton);

		levelButtons[0] = new a_2(285, 425, (org.andengine.opengl.c.c.b) gameData.textures.get(21), pVertexBufferObjectManager);
		levelButtons[1] = new a_2(271, 450, (org.andengine.opengl.c.c.b) gameData.textures.get(23), pVertexBufferObjectManager);
		levelButtons[2] = new a_2(286, 427, (org.andengine.opengl.c.c.b) gameData.textures.get(24), pVertexBufferObjectManager);
		
		// k walks gameData.regions 0..9, so slot n takes region n - 3; e.g. slot 3 gets region 0
		// and slot 12 gets region 9, so regions needs at least 10 entries.
		int k = 0;
		levelButtons[2 + 1] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 2] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 3] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 4] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 5] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 6] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 7] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 8] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 9] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		levelButtons[2 + 10] = createLevelButton(302, 435, (org.andengine.opengl.c.c.c) gameData.regions.get(k++), pVertexBufferObjectManager);
		
		// Every slot starts hidden; only the region slots, index above 2, get a_(0.65f), which
		// LevelButton also passes on as a(0.65f, 0.65f, 0.65f).
		for (int i = 0; i < buttonCount; i++)
		{
			gameData.middleLayer.b(levelButtons[i]);
			levelButtons[i].a(false);
			if (i > 2)
				levelButtons[i].a_(0.65f);
		}
		
		// Same rule as updateButtons: -1 shows nothing, and a cup outside -1..12 throws
		// ArrayIndexOutOfBoundsException.
		if (gameData.cup != -1)
			levelButtons[gameData.cup].a(true);

		tipButton = new a_2(255, 393, (org.andengine.opengl.c.c.b) gameData.textures.get(12), pVertexBufferObjectManager);
		gameData.middleLayer.b(tipButton);
	}
}
