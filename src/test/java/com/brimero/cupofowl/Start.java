package com.brimero.cupofowl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: does the host's part, as Android would, and runs the app through its own classes.
 * Run with mvn -B -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** A point on the owl and one on the settings shortcut, in portrait surface pixels. */
	static final int OWL_X = 495, OWL_Y = 720, SHORTCUT_X = 1008, SHORTCUT_Y = 1135;
	static LiveWallpaper service;
	static WallpaperService.Engine engine;

	/** Robolectric plays no media: the host tells it each raw sound's length. */
	static void registerSounds() {
		final Context context = RuntimeEnvironment.getApplication();
		for (int id : new int[] { R.raw.angree_owl, R.raw.angry_owl_2, R.raw.happy_owl, R.raw.pop, R.raw.wakeup })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id), new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/** Creates the wallpaper service and its engine on a visible surface of the display's size. */
	static void startWallpaper(int width, int height) {
		registerSounds();
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp");
		service = Robolectric.setupService(LiveWallpaper.class);
		engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
	}

	static void stopWallpaper() {
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		service.onDestroy();
	}

	/** The wallpaper's own preferences file. */
	static SharedPreferences.Editor prefs() {
		final Context context = RuntimeEnvironment.getApplication();
		return context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE).edit();
	}

	/** The first entity of the scene, depth first, of the given class or drawn from the given region. */
	static org.andengine.c.a_2 find(Object what) {
		return find(GameState.getInstance().scene, what);
	}

	private static org.andengine.c.a_2 find(org.andengine.c.a_2 entity, Object what) {
		if (entity.getClass() == what || entity instanceof org.andengine.c.d.a_2 && ((org.andengine.c.d.a_2) entity).region == what)
			return entity;
		for (org.andengine.c.a_2 child : entity.children) {
			final org.andengine.c.a_2 found = find(child, what);
			if (found != null)
				return found;
		}
		return null;
	}

	static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** One touch event at surface pixels x, y, then a frame. */
	static void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		frames(17);
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void start() throws InterruptedException {
		final AppRedirection landing = Robolectric.buildActivity(AppRedirection.class).setup().get();
		System.out.println("Landing: " + ((TextView) landing.findViewById(R.id.simpletext)).getText());

		startWallpaper(1080, 1920);
		frames(1000);
		// a double tap on the owl, then a tap on the settings shortcut
		tap(OWL_X, OWL_Y);
		Thread.sleep(50);
		tap(OWL_X, OWL_Y);
		tap(SHORTCUT_X, SHORTCUT_Y);

		final GameState state = GameState.getInstance();
		System.out.println("Regions: " + state.textures.size() + " + " + state.regions.size());
		System.out.println("Background shown, of material0 regions 8 to 10: " + shown(state.textures, 8, 10));
		System.out.println("Hat shown, of material0 regions 17 to 19: " + shown(state.textures, 17, 19));
		System.out.println("Cup shown, of material0 regions 21, 23, 24: " + shown(state.textures, 21, 24) + ", of material1 regions 0 to 9: " + shown(state.regions, 0, 9));
		System.out.println("Snow " + SceneManager.getInstance().snow.flakes[0].sprite.a_() + ", rain " + RainManager.drops[0].sprite.a_() + ", clouds " + Clouds.clouds[0].sprite.a_());
		System.out.println("Owl state: " + TouchInput.getInstance().state);
		final Intent started = shadowOf(service).getNextStartedActivity();
		System.out.println("Started: " + (started == null ? "nothing" : started.getComponent().getClassName()));

		final Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		final StringBuilder keys = new StringBuilder();
		appendKeys(settings.getPreferenceScreen(), keys);
		System.out.println("Settings keys:" + keys);
	}

	/** The indexes, from first to last, of the regions whose sprites are shown. */
	private static String shown(java.util.List<?> regions, int first, int last) {
		final StringBuilder indexes = new StringBuilder();
		for (int i = first; i <= last; i++) {
			final org.andengine.c.a_2 sprite = find(regions.get(i));
			if (sprite != null && sprite.a_())
				indexes.append(' ').append(i);
		}
		return "[" + indexes.toString().trim() + "]";
	}

	private static void appendKeys(PreferenceGroup group, StringBuilder keys) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			final Preference preference = group.getPreference(i);
			if (preference instanceof PreferenceGroup)
				appendKeys((PreferenceGroup) preference, keys);
			else
				keys.append(' ').append(preference.getKey());
		}
	}
}
