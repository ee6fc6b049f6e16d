package com.brimero.cupofowl;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.TextView;

class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener{
    final Settings settings;
    AboutPreferenceClickListener(Settings settings) {
        this.settings = settings;
    }

    /**
     * Shows a cancelable dialog with the app's name and the version name that the wallpaper
     * stored in versionName.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
            final Dialog dialog = new Dialog(settings);
            dialog.setContentView(R.layout.layout_about);
            dialog.setTitle("About");
            dialog.setCancelable(true);
            ((TextView) dialog.findViewById(R.id.version)).setText(settings.state.versionName);
            dialog.show();

        return true;
    }

};
