package com.brimero.cupofowl;

/**
 * Settings shortcut on the wallpaper: one TouchButton per icon type, of which only the chosen one
 * shows, while the shortcut is on.
 */
public class PetManager {

	// Singleton
	private static PetManager instance = null;

	private GameState gameData = GameState.getInstance();

	TouchButton[] buttons = new TouchButton[3];

	private PetManager() {
	}

	public static synchronized PetManager getInstance() {
		if (instance == null)
			instance = new PetManager();
		return instance;
	}

	/**
	 * The icons are the material1 regions after the ten cups.
	 */
	public void init(org.andengine.opengl.d.e pVertexBufferObjectManager) {
		for (int i = 0; i < 3; i++)
			buttons[i] = new TouchButton(0, 0, (org.andengine.opengl.c.c.c) gameData.regions.get(10 + i), gameData.hudLayer, pVertexBufferObjectManager);
	}

	/**
	 * At the right edge of the part of the scene on screen, buttonPlacement percent down its free height.
	 */
	public void updateLayout() {
		for (int i = 0; i < 3; i++)
			buttons[i].setHomePosition(gameData.screenWidth - gameData.cloudMarginX - buttons[i].t(),
					gameData.cloudMarginY + (gameData.screenHeight - buttons[i].u()) * gameData.buttonPlacement / 100);
	}

	public void refresh() {
		for (int i = 0; i < 3; i++) {
			buttons[i].a(gameData.settingsShortcut && gameData.settingsButton == i);
			buttons[i].a_(gameData.settingsButtonTransparent ? 0.5f : 1.0f);
		}
	}
}
