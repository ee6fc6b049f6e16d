/*
 * Lazily created singleton that owns the scene: three backgrounds, the owl, the menu, and the
 * petal, bubble, rain, snow and cloud effects. init builds all their sprites and must run before
 * refresh or updateAll. refresh re-applies gameData's background, cup and additionalElements
 * choices. updateAll advances every effect by one step, then calls owl.render.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

public class SceneManager {
	
	// Singleton
	private static SceneManager instance = null;

	private GameState gameData;
	private TouchInput touchState;
	
	static float fadeAlpha = 0.0f;
	
	/**
	 * Only one background is shown at a time, chosen by gameData.background, which must be 0..2.
	 */
	public a_2[] backgrounds = new a_2[3]; // 3 backgrounds
	
	public Background owl = new Background();
	public MenuLayer cups = new MenuLayer();	
	public PetalSystem petals = new PetalSystem();
	public BubbleManager bubbles = new BubbleManager();
	public RainManager rain = new RainManager();	
	public SnowSystem snow = new SnowSystem();
	public Clouds clouds = new Clouds();
	
	private SceneManager()
	{ 	
		gameData = GameState.getInstance();
		touchState = TouchInput.getInstance();
	}

	//
	// singleton instance
	//
	public static synchronized SceneManager getInstance()
	{
		// synchronized keeps two threads from both seeing null and building two managers.
		if (instance == null)
			instance = new SceneManager();
		return instance;
	}
	
	public void init(org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		// 3 different backgrounds
		backgrounds[0] = SpriteFactory.getInstance().createSprite(0, 0, (org.andengine.opengl.c.c.c) gameData.textures.get(8), pVertexBufferObjectManager);
		backgrounds[1] = SpriteFactory.getInstance().createSprite(0, 0, (org.andengine.opengl.c.c.c) gameData.textures.get(9), pVertexBufferObjectManager);
		backgrounds[2] = SpriteFactory.getInstance().createSprite(0, 0, (org.andengine.opengl.c.c.c) gameData.textures.get(10), pVertexBufferObjectManager);
		// All three backgrounds stay on backLayer; refresh shows just one by toggling a(true) and
		// a(false).
		for (int i = 0; i < 3; i++) {
			gameData.backLayer.b(backgrounds[i]);
			backgrounds[i].g(800, 800);
		}
		
		// cups.init reads gameData.cup, and createBubbles fills the static bubble slots that
		// bubbles.updateAll reads, so init must finish before updateAll.
		owl.init(pVertexBufferObjectManager);
		cups.init(pVertexBufferObjectManager);	
		clouds.init(pVertexBufferObjectManager, 0.2f);
		petals.init(pVertexBufferObjectManager);
		bubbles.createBubbles(pVertexBufferObjectManager);
		rain.createDrops(pVertexBufferObjectManager);	
		snow.init(pVertexBufferObjectManager);
	}
	
	/**
	 * Hides everything, then shows the chosen background plus the single overlay for additionalElements 1, 2
	 * or 3. Any other value shows no overlay.
	 */
	public void refresh()
	{
		for (int i = 0; i < 3; i++)
			backgrounds[i].a(false);
	
		SpriteFactory.getInstance().log("Set mCurBackGround " + gameData.background);
		// A background value outside 0..2 throws ArrayIndexOutOfBoundsException.
		backgrounds[gameData.background].a(true);

		// Each effect is first hidden and at most one is shown again, so changing
		// additionalElements from 2 to 3 turns rain off and clouds on in one call.
		cups.updateButtons();
		owl.updateAll();
		snow.setVisible(false);
		rain.layoutDrops(false);
		clouds.setVisible(false);
		
		if (gameData.additionalElements == 1)
			snow.setVisible(true);

		if (gameData.additionalElements == 2)
			rain.layoutDrops(true);

		if (gameData.additionalElements == 3)
			clouds.setVisible(true);
	}

	public void onPause() {
	}

	/**
	 * bubbles.updateAll uses TouchInput's state as its latest update left it, and that state
	 * decides whether bubbles respawn.
	 */
	public void updateAll() 
	{
		petals.update();
		bubbles.updateAll();
		rain.update();
		snow.update();
		clouds.update();
		owl.render();
	}
}
