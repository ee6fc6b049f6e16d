/*
 * Robolectric tests of the AppRedirection landing screen: its text and the two buttons that start
 * the next screen. JUnit makes a new instance for each test, so each test gets its own freshly
 * built and resumed activity.
 */
package com.brimero.cupofowl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {
	final AppRedirection landing = Robolectric.buildActivity(AppRedirection.class).setup().get();

	@Test
	public void theTextNamesTheApp() {
		assertTrue(((TextView) landing.findViewById(R.id.simpletext)).getText().toString().contains("'Owl Live Wallpaper'"));
	}

	@Test
	public void setWallpaperOpensTheLiveWallpaperScreenAndFinishes() {
		landing.findViewById(R.id.button1).performClick();
		final Intent intent = shadowOf(landing).getNextStartedActivity();
		// The set-wallpaper button must open the system live wallpaper change screen, aimed at
		// this app's LiveWallpaper through the WallpaperManager component extra.
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		assertEquals(LiveWallpaper.class.getName(), ((ComponentName) intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
		// isFinishing shows that the landing closes itself once it has started the next screen.
		assertTrue(landing.isFinishing());
	}

	@Test
	public void settingsOpensSettingsAndFinishes() {
		landing.findViewById(R.id.button2).performClick();
		assertEquals(Settings.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		assertTrue(landing.isFinishing());
	}
}
