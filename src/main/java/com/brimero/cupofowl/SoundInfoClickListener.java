/*
 * When its preference is clicked, opens a cancelable dialog titled "Sound volume" built from
 * layout_sound_volume_info, and returns true so the click counts as handled.
 */
package com.brimero.cupofowl;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;

class SoundInfoClickListener implements Preference.OnPreferenceClickListener{
    final Settings settings;
    SoundInfoClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
            final Dialog dialog = new Dialog(settings);
            dialog.setContentView(R.layout.layout_sound_volume_info);
            dialog.setTitle("Sound volume");
            dialog.setCancelable(true);

            // The dialog's own window takes the full width.
            final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // FILL_PARENT is the older name for MATCH_PARENT and has the same value.
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            dialog.getWindow().setAttributes(params);

            dialog.show();

        return true;
    }

}
