/*
 * Preference screen for the wallpaper. It binds the widgets to the wallpaper's preference file,
 * copies each widget change into the GameState singleton through onSharedPreferenceChanged, and on
 * pause writes those fields under the storage keys that LiveWallpaper reads when it populates its
 * scene. Click listeners preset the list selections from GameState, and the theme list sets four
 * fields at once through applyTheme. Widget keys such as ilp_hats differ from storage keys such as
 * mCurHat; GameState is what links the two.
 */
package com.brimero.cupofowl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The shared singleton that every listener on this screen reads or writes.
     */
    GameState state = GameState.getInstance();
    private TouchInput touchInput = TouchInput.getInstance();

    /**
     * Opens the system chooser with a plain-text message holding the store page for the package
     * named by R.string.app_package.
     */
    final void shareApp(){
        final Intent shareIntent  = new Intent(android.content.Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        String text = "https://play.google.com/store/apps/details?id="+getString(R.string.app_package);

        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text );
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Check out my new live wallpaper <3");

        startActivity(Intent.createChooser(shareIntent, "Share via"));      

    }
    /**
     * Sets four fields as one group. Any index other than 0–2 leaves them as they are. Index 1
     * stores -1 in hat.
     */
    final void applyTheme(int index) {

        if ( index == 0 ) {
            state.background = 0;
            state.additionalElements = 3;
            state.hat = 2;
            state.cup = 1;

        }
        // The list widgets are not touched here; their click listeners read these fields the next
        // time each list opens.
        if ( index == 1 ) {
            state.background = 1;
            state.additionalElements = 1;
            state.hat = -1;
            state.cup = 2;

        }
        if ( index == 2 ) {
            state.background = 2;
            state.additionalElements = 2;
            state.hat = 1;
            state.cup = 0;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // prefFile is set from resources here too, so this screen has a file name even if the
        // wallpaper's setup has not run in this process.
        GameState.getInstance().prefFile = getString(R.string.pref_file);
        this.getSharedPreferences(GameState.getInstance().prefFile, Context.MODE_PRIVATE);
        // setTheme comes before super.onCreate and before any view is created.
        setTheme(android.R.style.Theme_Black);

        super.onCreate(savedInstanceState);
        // Points the preference widgets at the wallpaper's file, named by prefFile.
        getPreferenceManager().setSharedPreferencesName(this.state.prefFile);
        addPreferencesFromResource(R.xml.wallpaper_settings);
        setContentView(R.layout.main);
        // Registered here and removed in onDestroy, so widget changes reach state only while this
        // screen exists.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Marks the current version as seen, so the next wallpaper load stops forcing settingsShortcut
        // once onPause has saved it.
        GameState.getInstance().seenAppVersion = GameState.getInstance().appVersion;

        // Each key must exist in wallpaper_settings.xml; findPreference returns null for an
        // unknown key, and the next call would then throw.
        final Preference myPref15 = findPreference("cbp_share");
        myPref15.setOnPreferenceClickListener(new SharePreferenceClickListener(this));

        final Preference myPref16 = findPreference("aboutapofiss");
        myPref16.setOnPreferenceClickListener(new AboutPreferenceClickListener(this));

        final Preference myPref17 = findPreference("pref_interactiion_info");
        myPref17.setOnPreferenceClickListener(new InteractionInfoClickListener(this));


        final Preference myPref14 = findPreference("soundInfo");
        myPref14.setOnPreferenceClickListener(new SoundInfoClickListener(this));

        // A change listener runs before the new value is stored, so applyTheme sees the chosen
        // index as the choice is made.
        final ListPreference listPreference = (ListPreference) findPreference("lp_themes");
        listPreference.setOnPreferenceChangeListener(new ThemeChangeListener(this));

        // The four image lists use click listeners that preset their selection from state before
        // the dialog opens.
        final ListPreference myPref1 = (ListPreference) findPreference("ilp_hats");
        myPref1.setOnPreferenceClickListener(new HatPreferenceClickListener(this, myPref1));

        final ListPreference myPref2 = (ListPreference) findPreference("ilp_bg");
        myPref2.setOnPreferenceClickListener(new BackgroundPreferenceClickListener(this, myPref2));

        final ListPreference myPref20 = (ListPreference) findPreference("ilp_bg_additional");
        myPref20.setOnPreferenceClickListener(new AdditionalBackgroundPreferenceClickListener(this, myPref20));

        final ListPreference myPref7 = (ListPreference) findPreference("ilp_cups");
        myPref7.setOnPreferenceClickListener(new CupPreferenceClickListener(this, myPref7));

    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Writes every copied field back under the storage keys that the wallpaper's populate step
        // reads; commit is synchronous, so the file is current when onPause returns.
        final SharedPreferences.Editor first;
        first = this.getSharedPreferences(state.prefFile, Context.MODE_PRIVATE).edit();
        SpriteFactory.getInstance().log("Settings Pause mCurBackGround " + this.state.background);
        first.putBoolean("mTouch", state.touchOn);
        first.putBoolean("mSound", state.soundOn);
        first.putInt("mSleepingMode", state.sleepingMode);
        first.putInt("mAwakeTime", GameState.getInstance().awakeTime );
        first.putInt("mCurAppVersion", state.seenAppVersion);
        first.putInt("mButtonPlacement", state.buttonPlacement);
        first.putBoolean("mSettingsShortcut", state.settingsShortcut);
        first.putInt("mCurSettingsButton", state.settingsButton);
        first.putBoolean("mSettingsButtonTransparent", state.settingsButtonTransparent);
        first.putInt("mCurBackGround", state.background);
        first.putInt("mCurHat", state.hat);
        first.putBoolean("mPet", state.pet);
        first.putBoolean("mTalk", state.talk);
        first.putBoolean("mAngry", state.angry);
        first.putInt("mAddBackgroundElements", state.additionalElements);
        first.putInt("mCurCupSigh", state.cup);
        first.commit();

        // isPaused is set by LiveWallpaper's a() and onDestroy; in that case the managers are
        // refreshed here from the values just saved.
        if ( state.isPaused ) {


            SceneManager.getInstance().refresh();
            PetManager.getInstance().refresh();
        }
        // The shared touch state is reset to 0 on every pause.
        this.touchInput.state = 0;


    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The defaults given to getBoolean and getString apply only when the changed key no longer
        // has a stored value.
        if (key.equals("cbp_sound"))
            this.state.soundOn = sharedPreferences.getBoolean("cbp_sound", false);

        if (key.equals("cb_touch"))
            this.state.touchOn = sharedPreferences.getBoolean("cb_touch", false);

        if (key.equals("lp_sleepmode"))
            this.state.sleepingMode = Integer.parseInt(sharedPreferences.getString("lp_sleepmode", "1"));

        if (key.equals("lp_awaketime"))
            this.state.awakeTime = Integer.parseInt(sharedPreferences.getString("lp_awaketime", "10"));

        if (key.equals("cb_ss")) this.state.settingsShortcut = sharedPreferences.getBoolean("cb_ss", false);
        if (key.equals("cb_ss_transparent")) this.state.settingsButtonTransparent = sharedPreferences.getBoolean("cb_ss_transparent", false);

        if (key.equals("lp_icontype"))
            this.state.settingsButton = Integer.parseInt(sharedPreferences.getString("lp_icontype", "0"));

        if (key.equals("lp_buttons")) this.state.buttonPlacement = Integer.parseInt(sharedPreferences.getString("lp_buttons", "60"));

        // A stored "-1" (no hat) is not preset as a list index by HatPreferenceClickListener.
        if (key.equals("ilp_hats")) this.state.hat = Integer.parseInt(sharedPreferences.getString("ilp_hats", "-1"));

        if (key.equals("ilp_bg")) this.state.background = Integer.parseInt(sharedPreferences.getString("ilp_bg", "0"));

        if (key.equals("cb_pet")) this.state.pet = sharedPreferences.getBoolean("cb_pet", false);

        if (key.equals("cb_talk")) this.state.talk = sharedPreferences.getBoolean("cb_talk", false);

        if (key.equals("cb_angry")) this.state.angry = sharedPreferences.getBoolean("cb_angry", false);

        // Additional elements default to "1" and cups, below, to "1" when their keys have no
        // value, unlike the populate step's defaults of 3 and 2.
        if (key.equals("ilp_bg_additional")) this.state.additionalElements = Integer.parseInt(sharedPreferences.getString("ilp_bg_additional", "1"));

        if (key.equals("ilp_cups")) this.state.cup = Integer.parseInt(sharedPreferences.getString("ilp_cups", "1"));



    }

}
