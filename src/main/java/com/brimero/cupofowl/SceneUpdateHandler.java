package com.brimero.cupofowl;

/**
 * The scene's update handler, run once a frame. The touch action is cleared last, so one touch
 * counts in one frame.
 */
class SceneUpdateHandler implements org.andengine.engine.handler.IUpdateHandler {
	final LiveWallpaper wallpaper;

	SceneUpdateHandler(LiveWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		TouchInput.getInstance().update();
		SceneManager.getInstance().updateAll();
		SoundManager.getInstance().updatePlayingFlags();
		for (TouchButton button : PetManager.getInstance().buttons)
			if (button.onRelease())
				wallpaper.openSettings(Settings.class);
		LiveWallpaper.touchAction = "";
	}
}
