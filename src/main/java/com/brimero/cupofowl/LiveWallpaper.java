/*
 * Runs the live wallpaper on the engine's live-wallpaper service, keeping shared values in the
 * GameState singleton and in static fields. The overridden a() fixes the logical screen size,
 * builds the camera and returns the engine options; the resource callback cuts two atlases into
 * regions; the scene callback creates six layers; the populate callback starts the managers, lays
 * out the screen and copies saved preferences into GameState. Surface changes recompute
 * orientation and layout, touches are kept in static fields, and onDestroy frees sounds and
 * empties the region lists.
 */
package com.brimero.cupofowl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.Calendar;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.c.a.a.a_2;

public class LiveWallpaper extends BaseLiveWallpaperService {
    /**
     * Logical portrait size in scene units; landscape swaps the two, so GameState.screenWidth and
     * screenHeight are 480x800 or 800x480 whatever the display's pixels.
     */
    public static int designWidth = 480;
    static int hourOfDay ;
    /**
     * Base names of the two atlases: each is loaded from name.png, and its region list from
     * name.txt.
     */
    private final String firstTextureName = "material0";
    private final String secondTextureName = "material1";
    public static int designHeight = 800;
	/**
	 * Physical display size in pixels, refreshed with every layout; scaleX and scaleY are derived
	 * from it.
	 */
	static int screenWidth;
    static int screenHeight;
	private GameState sharedState = GameState.getInstance();
    private Display display;
	TouchInput touchInput = TouchInput.getInstance();
    private SpriteFactory logger = SpriteFactory.getInstance();

    SceneManager animationManager = SceneManager.getInstance();
	PetManager petManager = PetManager.getInstance();
	SoundManager soundManager = SoundManager.getInstance();
	private org.andengine.b.a.a_2 camera;
	/**
	 * Multiplies every rain drop's per-update step in RainManager, so 0.1 gives a tenth of the raw
	 * distance.
	 */
	static float speedFactor = 0.1f;
	static org.andengine.c.e.a mainScene;
	/**
	 * The last touch in surface pixels, and its action ("down", "move" or "up") until the frame
	 * that counts it clears it.
	 */
	static float touchX, touchY, pointerX, pointerY;
	static String touchAction = "";
	static String tag;
	private a_2 atlas1;
	private a_2 atlas2;
	private org.andengine.opengl.c.c.c firstTextureRegion;
	private org.andengine.opengl.c.c.c secondTextureRegion;
	long creationTime = System.currentTimeMillis();
    /**
     * Region lists parsed from the .txt files; each entry's x, y, w and h cut one region out of
     * its atlas.
     */
    public ConfigLoader firstRegionList = new ConfigLoader();
    public ConfigLoader secondRegionList = new ConfigLoader();
    /**
     * Puts a SceneUpdateHandler bound to this service on the given scene; the populate step does
     * this before the first layout.
     */
    private void attachUpdateHandler (final org.andengine.c.b.e scene) {
    	scene.a(new SceneUpdateHandler(this));
    }

	/**
	 * Returns 0 when the package lookup fails, and that 0 still goes into GameState.appVersion.
	 */
	private int getVersionCode() {

		int AppVersion = 0;
		try {
			AppVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return AppVersion;
	}

	/**
	 * Returns null, after logging the message, when the package lookup fails.
	 */
	private String getVersionName() {
		String AppVersion = null;
		try {
			AppVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			logger.log(e.getMessage());
		}
		return AppVersion;
	}

	/**
	 * Runs again on every surface change. The logical size is 480x800, or 800x480 when landscape is
	 * true. Scale is logical over physical: a 1080-wide portrait display gives scaleX = 480/1080 ≈
	 * 0.444.
	 */
	private void applyScreenLayout() {

		if (!sharedState.landscape) {
			GameState.getInstance().screenWidth = designWidth;
            GameState.getInstance().screenHeight = designHeight;
		}
		
		if (sharedState.landscape) {
			GameState.getInstance().screenWidth  = designHeight;
            GameState.getInstance().screenHeight = designWidth;
		}

		screenWidth = display.getWidth();
        screenHeight = display.getHeight();
		GameState.getInstance().scaleX  = GameState.getInstance().screenWidth/ (float) screenWidth;
		GameState.getInstance().scaleY = GameState.getInstance().screenHeight / (float) screenHeight;
		camera.a(0.0F, 0.0F, GameState.getInstance().screenWidth, GameState.getInstance().screenHeight);
		camera.a(400.0F, 400.0F);
		// Cloud margins shift the rain area. In portrait, drops spawn at x from 160 to 640, since
		// RainManager uses -cloudMarginX up to screenWidth-cloudMarginX; in landscape, y runs from
		// 160 to 640 and drops respawn once past 660.
		if (!sharedState.landscape) {

			GameState.getInstance().cloudMarginX = -160;
            GameState.getInstance().cloudMarginY = 0;

		}
		if (sharedState.landscape) {
			GameState.getInstance().cloudMarginX = 0;
            GameState.getInstance().cloudMarginY = 160;
		}
		logger.log("mCameraY " + GameState.getInstance().cloudMarginY);

		// Runs on each layout, so PetManager.updateLayout sees the scale and margins just set.
		if (petManager != null) {
			petManager.updateLayout();
		}

		if (animationManager != null) {
			animationManager.onPause();
		}

	}

    @Override
	public org.andengine.b.c.b a() {

// prefFile is the preferences file name that the populate step and Settings both open, so it
// must be set here first. appVersion holds the version code that the populate step compares against the
// stored one.
GameState.getInstance().isPaused = true;

        GameState.getInstance().appVersion = getVersionCode();
            GameState.getInstance().prefFile = getString(R.string.pref_file);

            GameState.getInstance().versionName = getVersionName();

		// Sizes and scale are worked out here as well as in applyScreenLayout, because that method
		// calls into the camera, which only exists once this method has built it.
		if (!sharedState.landscape) {

            GameState.getInstance().screenWidth = designWidth;
            GameState.getInstance().screenHeight = designHeight;
		}
		if (sharedState.landscape) {
            GameState.getInstance().screenWidth = designHeight;
            GameState.getInstance().screenHeight = designWidth;
		}

        display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        GameState.getInstance().scaleX = GameState.getInstance().screenWidth / (float) screenWidth;
        GameState.getInstance().scaleY = GameState.getInstance().screenHeight / (float) screenHeight;
		camera = new org.andengine.b.a.a_2(0.0F, 0.0F, GameState.getInstance().screenWidth,GameState.getInstance().screenHeight);
		camera.a(true);
		// The options are built from the logical size and the camera; the orientation argument is
		// PORTRAIT_FIXED even when landscape is true.
		final org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_FIXED,new org.andengine.b.c.a.c(GameState.getInstance().screenWidth, GameState.getInstance().screenHeight), camera);
		engineOptions.c().a(false);
		return engineOptions;
	}

	/**
	 * The intent targets Settings; FLAG_ACTIVITY_NEW_TASK is needed because a service has no
	 * activity task to start into.
	 */
	public void openSettings(final Class cls) {

		final Intent intent = new Intent(getBaseContext(), Settings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void a(final org.andengine.c.b.e pScene, final org.andengine.ui.d onPopulateSceneCallback) {

		logger.log("onPopulateScene");

		// Both managers receive the engine's m() before the update handler and layout run, since
		// applyScreenLayout calls updateLayout and onPause on them.
		this.petManager.init(m());
		animationManager.init(m());

		attachUpdateHandler(pScene);
		applyScreenLayout();

		// Reads the file that Settings writes on pause. Each default applies when a key was never
		// saved, so a fresh install gets background 0, hat 2, cup 2 and additional elements 3.
		final SharedPreferences settings = this.getSharedPreferences(GameState.getInstance().prefFile, Context.MODE_PRIVATE);

        sharedState.touchOn = settings.getBoolean("mTouch", true);
        sharedState.soundOn = settings.getBoolean("mSound", true);
        sharedState.sleepingMode = settings.getInt("mSleepingMode", 1);
        sharedState.awakeTime = settings.getInt("mAwakeTime", 10);

        // This holds the version code that Settings stored as seenAppVersion.
        sharedState.seenAppVersion = settings.getInt("mCurAppVersion", 0);
        sharedState.settingsShortcut = settings.getBoolean("mSettingsShortcut", true);
        sharedState.buttonPlacement = settings.getInt("mButtonPlacement", 60);
        sharedState.settingsButton = settings.getInt("mCurSettingsButton", 0);
        sharedState.settingsButtonTransparent = settings.getBoolean("mSettingsButtonTransparent", false);
        sharedState.background = settings.getInt("mCurBackGround", 0);
        sharedState.hat = settings.getInt("mCurHat", 2);
        sharedState.pet = settings.getBoolean("mPet", true);
        sharedState.angry = settings.getBoolean("mAngry", true);
        sharedState.additionalElements = settings.getInt("mAddBackgroundElements", 3);
        sharedState.cup = settings.getInt("mCurCupSigh", 2);

		// When the app version changed since Settings last saved, settingsShortcut is forced true. It
		// stays forced until Settings sets seenAppVersion = appVersion and saves it on pause.
		if (sharedState.seenAppVersion != sharedState.appVersion) {
            // For example, with nothing saved, seenAppVersion reads 0, so any nonzero appVersion
            // forces the shortcut on.
            sharedState.settingsShortcut = true;
		}


		// The managers refresh only after every preference has been copied in, so they see the
		// loaded values.
		touchInput.state = 0;
		this.petManager.refresh();

        animationManager.refresh();

		// The callback's a() is called last, once state is loaded and both managers are refreshed.
		onPopulateSceneCallback.a();

	}

	@Override
	protected void onTouchEvent(final MotionEvent event) {
		touchX = pointerX = event.getX();
		touchY = pointerY = event.getY();
		// Any other action, such as ACTION_CANCEL, moves the coordinates but keeps the previous
		// touchAction. Coordinates are raw surface pixels; multiplying by scaleX and scaleY gives
		// logical units.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			touchAction = "down";
		if (event.getAction() == MotionEvent.ACTION_MOVE)
			touchAction = "move";
		if (event.getAction() == MotionEvent.ACTION_UP)
			touchAction = "up";
	}

	@Override
	public void a(final org.andengine.opengl.util.e pGLState, final int pWidth, final int pHeight) {
		// landscape is cleared and then set only when the surface is wider than tall. For example,
		// 1920x1080 gives true. applyScreenLayout picks its sizes from it.
		sharedState.landscape = false;
		if (pWidth > pHeight)
			sharedState.landscape = true;

		logger.log("onSurfaceChanged");
		logger.log("Landscape = " + sharedState.landscape);
		applyScreenLayout();
	}

	@Override
	public void a(final org.andengine.ui.b onCreateResourcesCallback) {

		// The first atlas is 1024x1024 and the second 1024x512; material0.png and material1.png
		// are loaded into them.
		this.atlas1 = new a_2(n(), 1024, 1024, org.andengine.opengl.c.f.f);
		this.atlas2 = new a_2(n(), 1024, 512, org.andengine.opengl.c.f.f);

		this.firstTextureRegion = org.andengine.opengl.c.a.a.b.a(this.atlas1, this, this.firstTextureName + ".png", 0, 0);
		this.secondTextureRegion = org.andengine.opengl.c.a.a.b.a(this.atlas2, this, this.secondTextureName+ ".png", 0, 0);

        this.firstRegionList.loadFile(this, this.firstTextureName+ ".txt");


		n().a(this.atlas1);
		// One region per entry of material0.txt goes into GameState.textures in entry order, so
		// list indices follow the file; RainManager takes its drop texture from index 4.
		for (int c = 0; c < this.firstRegionList.size(); c++) {
			final ConfigEntry region = this.firstRegionList.getEntry(c);

            GameState.getInstance().textures.add(new org.andengine.opengl.c.c.c(this.firstTextureRegion.a(), region.x, region.y, region.w, region.h) );

		}

        this.secondRegionList.loadFile(this, this.secondTextureName+ ".txt");


		n().a(this.atlas2);
		for (int c = 0; c < this.secondRegionList.size(); c++) {
			final ConfigEntry region = this.secondRegionList.getEntry(c);

            // material1 regions go to GameState.regions, a list separate from textures.
            GameState.getInstance().regions.add( new org.andengine.opengl.c.c.c(this.secondTextureRegion.a(), region.x, region.y, region.w, region.h) );

		}

		// The whole-atlas regions are not read again once every sub-region has been made from
		// them.
		this.firstTextureRegion = null;
		this.secondTextureRegion = null;


		// SoundManager gets this service as its context before the callback is called.
		SoundManager.getInstance().init(this);

        onCreateResourcesCallback.a();

	}

	@Override
	public void a(final org.andengine.ui.c onCreateSceneCallback) {
		logger.log("onCreateScene");
		mainScene = new org.andengine.c.e.a();
		camera.a(mainScene);
		// Each layer is created here and handed to the scene in order from backLayer to hudLayer;
		// RainManager later puts small drops on backLayer and large ones on frontLayer.
		GameState.getInstance().scene = new org.andengine.c.b.e();
		GameState.getInstance().scene.b(false);
		GameState.getInstance().backLayer = new org.andengine.c.a_2();
		GameState.getInstance().middleLayer = new org.andengine.c.a_2();
		GameState.getInstance().cloudLayer = new org.andengine.c.a_2();
		GameState.getInstance().sceneLayer = new org.andengine.c.a_2();
		GameState.getInstance().frontLayer = new org.andengine.c.a_2();
		GameState.getInstance().hudLayer = new org.andengine.c.a_2();

		GameState.getInstance().scene.b(GameState.getInstance().backLayer);
		GameState.getInstance().scene.b(GameState.getInstance().middleLayer);
		GameState.getInstance().scene.b(GameState.getInstance().cloudLayer);
		GameState.getInstance().scene.b(GameState.getInstance().sceneLayer);
		GameState.getInstance().scene.b(GameState.getInstance().frontLayer);
		GameState.getInstance().scene.b(GameState.getInstance().hudLayer);

		onCreateSceneCallback.a(GameState.getInstance().scene);
	}

    /**
     * Re-reads hourOfDay from the device clock each time b() runs, after the base class.
     */
    @Override
    public void b() {
        super.b();
        logger.log ("onResume");

        hourOfDay = getCurrentHour();
    }
    /**
     * Every sound SoundManager is playing is stopped after the base class's c().
     */
    @Override
    protected void c() {

                super.c();

        logger.log("onPause()");
        SoundManager.getInstance().stopAllSounds();

    }

	/**
	 * HOUR_OF_DAY is 0–23 in the device's default time zone, e.g. 14 at 2 pm.
	 */
	public int getCurrentHour() {
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		final Calendar c = Calendar.getInstance();
		return c.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Setting isPaused makes Settings.onPause refresh SceneManager and PetManager directly the
	 * next time it saves. The texture and region lists are emptied here, so a later resource
	 * callback starts from empty lists.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		SoundManager.getInstance().release();
		GameState.getInstance().textures.clear();
		this.firstRegionList.clear();

		GameState.getInstance().regions.clear();

        this.secondRegionList.clear();

		GameState.getInstance().isPaused = true;
	}

}
