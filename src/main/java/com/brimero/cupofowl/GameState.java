package com.brimero.cupofowl;

import java.util.ArrayList;

import org.andengine.c.a_2;

// global shared data, accessed as a singleton
public class GameState {
	
	// screen measures
	int cloudMarginX, cloudMarginY;
	float scaleX, scaleY;
	
	// layers
	a_2 backLayer, middleLayer, cloudLayer, sceneLayer, frontLayer, hudLayer;
			
	// global state machine
	boolean isPaused;
	
	// chosen hat
	int hat;
	
	float targetX, targetY;
	org.andengine.c.d.a_2 owlSprite;
	int awakeTime;
	
	private GameState() {
		
	}
	
	// settings shortcut placement
	int buttonPlacement = 60;
	
	// stored settings
	int settingsButton, sleepingMode, background;
	int seenAppVersion = 1, cup = 1, appVersion = 0;
	String prefFile;
	boolean pet = false, angry = false, talk = false, touchOn = false, settingsShortcut, soundOn = false;
	int additionalElements;
	
	// screen dimensions
	int screenWidth = 480, screenHeight = 800;
	
	// static data
	ArrayList textures = new ArrayList<>();
	/**
	 * Callers cast texture entries by index (2, 5, 6, 13 to 20), so the list order must match
	 * those indexes.
	 */
	ArrayList regions = new ArrayList<>();
	org.andengine.c.b.e scene;
	String versionName = "";
	/**
	 * Clouds.updateWind keeps this within 0.5 to 2.0.
	 */
	float windStrength = 0.5f;	
	
	// preferences data
	boolean settingsButtonTransparent = true, landscape = true;
	
	// instance
	private static GameState instance;
	
	/**
	 * Lazy creation under the class lock, so threads calling this first still share one instance.
	 */
	public static synchronized GameState getInstance() {
		if (instance == null) {
			instance = new GameState();
		}
		return instance;
	}
	
}
