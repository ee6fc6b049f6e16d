/*
 * Robolectric tests of the Settings activity: each preference must carry its value into GameState,
 * the list dialogs must show rows and store picks, pausing must write the preferences the
 * wallpaper reads back, and the share, about and info entries must open their screens. Dialogs are
 * reached by clicking a preference, idling the main looper and taking Robolectric's latest dialog.
 */
package com.brimero.cupofowl;

import static com.brimero.cupofowl.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	final GameState state = GameState.getInstance();
	final ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
	final Settings settings = controller.get();

	Dialog click(String key) {
		// The click posts work to the main looper, so it is idled before the dialog is read; a
		// click that shows no dialog yields the previous dialog, or null.
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	void pick(Dialog dialog, int row) {
		// Picks a row of an AlertDialog list as a user would, then lets the posted handling run.
		shadowOf((AlertDialog) dialog).clickOnItem(row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void change(String key, Object value) {
		// Sets a checkbox or list preference directly, with no dialog; list values are given as
		// strings.
		final Preference preference = settings.findPreference(key);
		if (value instanceof Boolean)
			((CheckBoxPreference) preference).setChecked((Boolean) value);
		else
			((ListPreference) preference).setValue((String) value);
	}

	@Test
	public void eachWidgetCarriesItsValueIntoGameState() {
		final Object[][] cases = {
				{ "cbp_sound", false, (Supplier<Object>) () -> state.soundOn },
				{ "cb_touch", false, (Supplier<Object>) () -> state.touchOn },
				{ "cb_ss", false, (Supplier<Object>) () -> state.settingsShortcut },
				{ "cb_ss_transparent", true, (Supplier<Object>) () -> state.settingsButtonTransparent },
				{ "cb_pet", false, (Supplier<Object>) () -> state.pet },
				{ "cb_talk", true, (Supplier<Object>) () -> state.talk },
				{ "cb_angry", false, (Supplier<Object>) () -> state.angry },
				{ "lp_sleepmode", "2", (Supplier<Object>) () -> state.sleepingMode },
				{ "lp_awaketime", "30", (Supplier<Object>) () -> state.awakeTime },
				{ "lp_icontype", "1", (Supplier<Object>) () -> state.settingsButton },
				{ "lp_buttons", "30", (Supplier<Object>) () -> state.buttonPlacement },
				{ "ilp_hats", "0", (Supplier<Object>) () -> state.hat },
				{ "ilp_bg", "2", (Supplier<Object>) () -> state.background },
				{ "ilp_bg_additional", "1", (Supplier<Object>) () -> state.additionalElements },
				{ "ilp_cups", "12", (Supplier<Object>) () -> state.cup } };
		for (Object[] c : cases) {
			change((String) c[0], c[1]);
			// List values are compared as integers, so "2" for lp_sleepmode expects sleepingMode
			// 2; booleans are compared as given.
			assertEquals(c[0].toString(), c[1] instanceof String ? Integer.valueOf((String) c[1]) : c[1], ((Supplier<?>) c[2]).get());
		}
	}

	@Test
	public void aThemeAppliesItsPresetAndTheHatsListStillOpens() {
		// Theme row 1 sets background 1, extra elements 1, hat −1 and cup 2 together; the hats
		// list must still open afterwards.
		pick(click("lp_themes"), 1);
		assertEquals(1, state.background);
		assertEquals(1, state.additionalElements);
		assertEquals(-1, state.hat);
		assertEquals(2, state.cup);
		assertTrue(click("ilp_hats").isShowing());
	}

	@Test
	public void eachImageListShowsImageRowsWithTheCurrentOneCheckedAndStoresThePick() {
		// Each image list is set to 1 first, so row 1 alone must be checked; every row needs an
		// image, and picking row 2 stores "2". The last list is ilp_cups, so the cup ends at 2.
		for (String key : new String[] { "ilp_hats", "ilp_bg", "ilp_bg_additional", "ilp_cups" }) {
			change(key, "1");
			final AlertDialog dialog = (AlertDialog) click(key);
			final android.widget.ListAdapter rows = dialog.getListView().getAdapter();
			for (int i = 0; i < rows.getCount(); i++) {
				final android.view.View row = rows.getView(i, null, dialog.getListView());
				assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
				assertEquals(i == 1, ((CheckedTextView) row.findViewById(R.id.check)).isChecked());
			}
			pick(dialog, 2);
			assertEquals("2", ((ListPreference) settings.findPreference(key)).getValue());
		}
		assertEquals(2, state.cup);
	}

	@Test
	public void pauseWritesTheKeysThatTheWallpaperReadsBackAndRefreshesIt() {
		// Settings opened before the wallpaper ran in the process
		state.prefFile = null;
		// Pausing this first Settings writes the keys; the wallpaper then reads background 2 and
		// pet off over the values put into GameState just before.
		final ActivityController<Settings> first = Robolectric.buildActivity(Settings.class).setup();
		((ListPreference) first.get().findPreference("ilp_bg")).setValue("2");
		((CheckBoxPreference) first.get().findPreference("cb_pet")).setChecked(false);
		first.pause();
		state.background = 0;
		state.pet = true;
		startWallpaper(1080, 1920);
		assertEquals(2, state.background);
		assertFalse(state.pet);
		assertTrue(SceneManager.getInstance().backgrounds[2].a_());
		// and again while it runs
		((ListPreference) settings.findPreference("ilp_bg")).setValue("1");
		((CheckBoxPreference) settings.findPreference("cb_ss")).setChecked(false);
		// Pausing while the wallpaper runs refreshes it at once: background 1 shows and the
		// shortcut button hides.
		controller.pause();
		assertTrue(SceneManager.getInstance().backgrounds[1].a_());
		assertFalse(PetManager.getInstance().buttons[0].a_());
		// This class has no @After, so the wallpaper is stopped here.
		stopWallpaper();
	}

	@Test
	public void shareStartsAChooserWithTheStoreLink() {
		click("cbp_share");
		final Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must end with an id query holding the app's package name.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.brimero.cupofowl"));
	}

	@Test
	public void aboutInteractionAndSoundInfoOpenTheirDialogs() {
		// versionName is read when About is clicked, so it is set first.
		state.versionName = "1.0";
		assertEquals("1.0", ((TextView) click("aboutapofiss").findViewById(R.id.version)).getText().toString());
		final Dialog interaction = click("pref_interactiion_info");
		assertTrue(interaction.isShowing());
		// The close view of the interaction dialog must dismiss it.
		interaction.findViewById(R.id.close).performClick();
		assertFalse(interaction.isShowing());
		assertTrue(click("soundInfo").isShowing());
	}
}
