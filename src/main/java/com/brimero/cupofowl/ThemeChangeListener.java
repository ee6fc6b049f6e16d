/*
 * Applies the chosen theme through Settings.applyTheme; the new value arrives as a string such as
 * "1" and is parsed to an int, and returning true lets the list store it.
 */
package com.brimero.cupofowl;

import android.preference.Preference;

class ThemeChangeListener implements Preference.OnPreferenceChangeListener{
    final Settings settings;
    ThemeChangeListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SpriteFactory.getInstance().log("newValue " + newValue.toString() ) ;

        settings.applyTheme(Integer.parseInt(newValue.toString()));

        return true;
    }

};
