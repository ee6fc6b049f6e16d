/*
 * Presets the hat list's selected row to settings.state.hat when clicked and returns false so the
 * list dialog still opens; a hat of -1 leaves the row the widget already had.
 */
package com.brimero.cupofowl;

import android.preference.ListPreference;
import android.preference.Preference;

class HatPreferenceClickListener implements Preference.OnPreferenceClickListener{
    final Settings settings;
    private final ListPreference preference;
    HatPreferenceClickListener( Settings settings, ListPreference preference ) {

        this.settings = settings;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        // -1 is no hat, which the list has no row for.
        if ( settings.state.hat != -1 )
            preference.setValueIndex( settings.state.hat );

        return false;
    }

};
