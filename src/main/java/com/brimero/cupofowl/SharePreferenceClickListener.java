/*
 * Preference click handler that passes each click to the Settings activity's shareApp and reports
 * it as handled.
 */
package com.brimero.cupofowl;

import android.preference.Preference;

class SharePreferenceClickListener implements Preference.OnPreferenceClickListener{
    final Settings settings;
    SharePreferenceClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.shareApp();
        return true;
    }

};
