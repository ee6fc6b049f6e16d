/*
 * Robolectric tests of the settings shortcut on the running wallpaper: which button shows, where
 * it sits, and what a tap on it starts.
 */
package com.brimero.cupofowl;

import static com.brimero.cupofowl.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetManagerTest {
	/**
	 * The array is the singleton's own field and init writes new buttons into it at each start, so
	 * elements read after startWallpaper are the current ones.
	 */
	final TouchButton[] buttons = PetManager.getInstance().buttons;

	@After
	public void stop() {
		stopWallpaper();
	}

	@Test
	public void tappingTheShortcutOpensSettings() {
		startWallpaper(1080, 1920);
		assertTrue(buttons[0].a_());
		tap(SHORTCUT_X, SHORTCUT_Y);
		final Intent intent = shadowOf(service).getNextStartedActivity();
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
		// Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void withTheShortcutOffNothingShowsOrOpens() {
		prefs().putBoolean("mSettingsShortcut", false).putInt("mCurAppVersion", 1).commit();
		startWallpaper(1080, 1920);
		for (TouchButton button : buttons)
			assertFalse(button.a_());
		tap(SHORTCUT_X, SHORTCUT_Y);
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void aNewVersionTurnsTheShortcutOn() {
		// A stored version of 0 turns the shortcut back on, while version 1 in the test above
		// leaves it off.
		prefs().putBoolean("mSettingsShortcut", false).putInt("mCurAppVersion", 0).commit();
		startWallpaper(1080, 1920);
		assertTrue(buttons[0].a_());
	}

	@Test
	public void iconTypeAndPlacementPickAndMoveTheButton() {
		prefs().putInt("mCurSettingsButton", 2).putInt("mButtonPlacement", 90).putBoolean("mSettingsButtonTransparent", true).commit();
		startWallpaper(1080, 1920);
		assertFalse(buttons[0].a_());
		assertFalse(buttons[1].a_());
		assertTrue(buttons[2].a_());
		assertEquals(0.5f, buttons[2].alpha, 0);
		// With a 64-unit button, portrait x = 480 − (−160) − 64 = 576 and y = 0 + (800 − 64) × 90
		// / 100; in landscape x = 800 − 0 − 64 and y = 160 + (480 − 64) × 0.9.
		assertEquals(640 - 64, buttons[2].i(), 1e-3);
		assertEquals((800 - 64) * 0.9f, buttons[2].j(), 1e-3);
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		assertEquals(800 - 64, buttons[2].i(), 1e-3);
		assertEquals(160 + (480 - 64) * 0.9f, buttons[2].j(), 1e-3);
	}
}
