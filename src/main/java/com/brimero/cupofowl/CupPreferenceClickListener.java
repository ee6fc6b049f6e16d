/*
 * Presets the cup list's selected row to settings.state.cup whenever it is clicked, then returns
 * false so the list dialog still opens with that row checked.
 */
package com.brimero.cupofowl;

import android.preference.ListPreference;
import android.preference.Preference;

class CupPreferenceClickListener implements Preference.OnPreferenceClickListener{
final Settings settings;
private final ListPreference preference;
    CupPreferenceClickListener( Settings settings, ListPreference preference ) {

        this.settings = settings;
        this.preference = preference;
}

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        preference.setValueIndex( settings.state.cup );

        return false;
}

};
