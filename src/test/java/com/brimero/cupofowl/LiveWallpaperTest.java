/*
 * Robolectric tests that start the wallpaper through Start's helpers and check the scene, layout,
 * touches, sounds and lifecycle through the GameState, TouchInput and manager singletons. Each
 * test writes the preferences it needs before startWallpaper, because the service reads them when
 * it starts, and the @After stops it again. Frames advance by idling the main looper for a number
 * of milliseconds.
 */
package com.brimero.cupofowl;

import static com.brimero.cupofowl.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.andengine.entity.primitive.Line;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	final GameState state = GameState.getInstance();
	final TouchInput input = TouchInput.getInstance();

	@After
	public void stop() {
		stopWallpaper();
	}

	/**
	 * Reads SoundManager's private soundPool by reflection and wraps it in Robolectric's shadow,
	 * which counts playbacks per raw resource; renaming the field makes this throw
	 * NoSuchFieldException.
	 */
	static ShadowSoundPool sounds() throws Exception {
		final Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(SoundManager.getInstance()));
	}

	@Test
	public void startBuildsTheSceneWithTheStoredSettings() {
		prefs().putInt("mCurBackGround", 2).putInt("mCurHat", 0).putInt("mAddBackgroundElements", 2).putInt("mCurCupSigh", 5).commit();
		startWallpaper(1080, 1920);
		// 27 and 13 are the sizes of the two region lists; the second needs at least 13 because
		// PetManager takes its three icons from indexes 10 to 12.
		assertEquals(27, state.textures.size());
		assertEquals(13, state.regions.size());
		assertEquals(2, service.n().loaded.size());
		assertSame(LiveWallpaper.mainScene, service.engineOptions.camera.hud);
		assertSame(state.scene, service.scene);
		assertEquals(6, state.scene.children.size());
		final SceneManager scene = SceneManager.getInstance();
		// With elements set to 2 only the rain is visible, the same element that phase 2 moves in
		// the next test.
		assertFalse(scene.backgrounds[0].a_());
		assertTrue(scene.backgrounds[2].a_());
		assertTrue(find(state.textures.get(17)).a_());
		assertFalse(find(state.textures.get(18)).a_());
		assertTrue(find(state.regions.get(2)).a_());
		assertFalse(find(state.regions.get(3)).a_());
		assertTrue(RainManager.drops[0].sprite.a_());
		assertFalse(Clouds.clouds[0].sprite.a_());
		assertFalse(scene.snow.flakes[0].sprite.a_());
	}

	@Test
	public void surfaceChangeSetsSizesScaleCameraAndMargins() {
		startWallpaper(1080, 1920);
		// Landscape gives an 800 by 480 view of the scene with a vertical margin of (800 − 480) /
		// 2 = 160; scaleX divides by the 1080 width the wallpaper started with, not by the new
		// 1920.
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		assertEquals(800, state.screenWidth);
		assertEquals(480, state.screenHeight);
		assertEquals(800f / 1080, state.scaleX, 1e-4);
		assertEquals(0, state.cloudMarginX);
		assertEquals(160, state.cloudMarginY);
		assertEquals(800, service.engineOptions.camera.xMax, 0);
		assertEquals(480, service.engineOptions.camera.yMax, 0);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		assertEquals(480, state.screenWidth);
		assertEquals(800, state.screenHeight);
		assertEquals(480f / 1080, state.scaleX, 1e-4);
		assertEquals(800f / 1920, state.scaleY, 1e-4);
		assertEquals(-160, state.cloudMarginX);
		assertEquals(0, state.cloudMarginY);
		assertEquals(480, service.engineOptions.camera.xMax, 0);
		assertEquals(400, service.engineOptions.camera.centerX, 0);
	}

	@Test
	public void framesMoveOnlyTheChosenElements() {
		startWallpaper(1080, 1920);
		// Phase 1 is snow, 2 rain and 3 clouds; after 100 ms only the chosen element's y may have
		// changed.
		for (int phase = 1; phase <= 3; phase++) {
			state.additionalElements = phase;
			SceneManager.getInstance().refresh();
			final float flake = SceneManager.getInstance().snow.flakes[0].sprite.j();
			final float drop = RainManager.drops[0].sprite.j();
			final float cloud = Clouds.clouds[0].sprite.j();
			frames(100);
			assertEquals(phase == 1, flake != SceneManager.getInstance().snow.flakes[0].sprite.j());
			assertEquals(phase == 2, drop != RainManager.drops[0].sprite.j());
			assertEquals(phase == 3, cloud != Clouds.clouds[0].sprite.j());
		}
	}

	/**
	 * A press on the owl, then the given number of moves at the same point, each event followed by
	 * a 17 ms frame.
	 */
	static void drag(int frames) {
		touch(MotionEvent.ACTION_DOWN, OWL_X, OWL_Y);
		for (int i = 0; i < frames; i++)
			touch(MotionEvent.ACTION_MOVE, OWL_X, OWL_Y);
	}

	@Test
	public void dragOnTheOwlSwingsItWithPetOnAndPlaysTheHappySoundOnce() throws Exception {
		prefs().putInt("mSleepingMode", 2).commit();
		startWallpaper(1080, 1920);
		// 19 events of 17 ms keep the finger down for 323 ms; state 1 then holds with one happy
		// sound, and falls back to 0 within another 500 ms.
		drag(18);
		frames(100);
		assertEquals(1, input.state);
		assertEquals(1, sounds().getResourcePlaybacks(R.raw.happy_owl).size());
		frames(500);
		assertEquals(0, input.state);
	}

	@Test
	public void idleEyesLookOnlyAtABigFlakeDropOrCloudNearby() {
		prefs().putInt("mSleepingMode", 2).commit();
		startWallpaper(1080, 1920);
		final SceneManager scene = SceneManager.getInstance();
		final org.andengine.c.d.a_2 band = (org.andengine.c.d.a_2) find(state.textures.get(16));
		for (int phase = 1; phase <= 3; phase++) {
			state.additionalElements = phase;
			scene.refresh();
			// every flake, drop and cloud small and far from the eyes, then one big one near them
			for (Flake flake : scene.snow.flakes) {
				flake.scale = 0.1f;
				flake.x = -1000;
			}
			for (DropData drop : RainManager.drops) {
				drop.scale = 0.1f;
				drop.x = -1000;
			}
			for (Cloud cloud : Clouds.clouds) {
				cloud.scale = 0.1f;
				cloud.x = -1000;
			}
			frames(500);
			// With everything small and far away, 500 ms let the band settle exactly on its rest
			// point (288, 250).
			assertEquals(0, Slingshot.distance(band.i(), band.j(), 288, 250), 1e-3);
			scene.snow.flakes[0].scale = RainManager.drops[0].scale = Clouds.clouds[0].scale = 1;
			// A scale-1 element at (330, 250), 42 units right of the rest point, must move the
			// band to 10 units from rest within one 17 ms frame, in each of the three phases.
			scene.snow.flakes[0].x = RainManager.drops[0].x = Clouds.clouds[0].x = 330;
			scene.snow.flakes[0].y = RainManager.drops[0].y = Clouds.clouds[0].y = 250;
			frames(17);
			assertEquals(10, Slingshot.distance(band.i(), band.j(), 288, 250), 1e-3);
		}
		// the rope joins the centres of the eye bands
		final Line rope = (Line) find(Line.class);
		// The rope must start at this band's centre and end 130 units further right, at the other
		// band's centre.
		assertEquals(band.i() + band.t() / 2, rope.i(), 1e-3);
		assertEquals(band.j() + band.u() / 2, rope.j(), 1e-3);
		assertEquals(rope.i() + 130, rope.x2, 1e-3);
	}

	@Test
	public void noSwingWithPetOffAndNoSoundWithSoundOff() throws Exception {
		prefs().putInt("mSleepingMode", 2).putBoolean("mPet", false).commit();
		startWallpaper(1080, 1920);
		// With pet off the drag leaves state 0; the wallpaper is then restarted so the changed
		// preferences are read, and with sound off the swing happens but the happy sound never
		// plays.
		drag(18);
		assertEquals(0, input.state);
		stopWallpaper();
		prefs().putBoolean("mPet", true).putBoolean("mSound", false).commit();
		startWallpaper(1080, 1920);
		drag(18);
		assertEquals(1, input.state);
		assertFalse(sounds().wasResourcePlayed(R.raw.happy_owl));
	}

	@Test
	public void doubleTapOnTheOwlMakesItAngryAndASingleTapDoesNot() throws Exception {
		prefs().putInt("mSleepingMode", 2).commit();
		startWallpaper(1080, 1920);
		// two taps count as a double tap within 500 ms of real time
		Thread.sleep(600);
		// A lone tap leaves the state at 0; the next 600 ms sleep keeps the following pair apart
		// from it, and two taps 20 ms apart give the angry state 5.
		tap(OWL_X, OWL_Y);
		frames(100);
		assertEquals(0, input.state);
		Thread.sleep(600);
		tap(OWL_X, OWL_Y);
		Thread.sleep(20);
		tap(OWL_X, OWL_Y);
		assertEquals(5, input.state);
	}

	@Test
	public void theOwlSleepsAfterTheAwakeTimeAndATouchWakesItInLandscape() throws Exception {
		prefs().putInt("mSleepingMode", 1).putInt("mAwakeTime", 10).commit();
		startWallpaper(1920, 1080);
		// Sleeping mode 1 with an awake time of 10 puts the owl in state 3 within 2000 ms of
		// frames.
		frames(2000);
		assertEquals(3, input.state);
		// the owl in landscape, scene (380, 200)
		touch(MotionEvent.ACTION_DOWN, 380 * 1920 / 800, 200 * 1080 / 480);
		// 380 × 1920 / 800 = 912 and 200 × 1080 / 480 = 450; that touch moves the owl to state 4
		// and plays the wakeup sound.
		assertEquals(4, input.state);
		assertTrue(sounds().wasResourcePlayed(R.raw.wakeup));
	}

	@Test
	public void withTouchOffNoTouchCounts() throws Exception {
		prefs().putInt("mSleepingMode", 2).putBoolean("mTouch", false).commit();
		startWallpaper(1080, 1920);
		tap(OWL_X, OWL_Y);
		Thread.sleep(20);
		tap(OWL_X, OWL_Y);
		drag(18);
		assertEquals(0, input.state);
		assertEquals(0, input.swingOffset, 0);
	}

	@Test
	public void pauseStopsTheSoundsAndDestroyClearsTheLists() throws Exception {
		startWallpaper(1080, 1920);
		// Sound 2 is happy_owl: a second request straight after the first adds no playback, but
		// after the engine is hidden the same request plays again.
		SoundManager.getInstance().playSound(2);
		SoundManager.getInstance().playSound(2);
		assertEquals(1, sounds().getResourcePlaybacks(R.raw.happy_owl).size());
		engine.onVisibilityChanged(false);
		SoundManager.getInstance().playSound(2);
		assertEquals(2, sounds().getResourcePlaybacks(R.raw.happy_owl).size());
		engine.onVisibilityChanged(true);
		// Becoming visible again reloads hourOfDay from the clock; destroying the service empties
		// every region list.
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY), LiveWallpaper.hourOfDay);
		service.onDestroy();
		assertTrue(state.textures.isEmpty());
		assertTrue(state.regions.isEmpty());
		assertEquals(0, service.firstRegionList.size());
		assertEquals(0, service.secondRegionList.size());
	}
}
