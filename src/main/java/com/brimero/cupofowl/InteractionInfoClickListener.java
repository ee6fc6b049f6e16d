/*
 * Preference click handler that builds a dialog on the Settings activity from the interaction-info
 * layout, gives its close view a DismissDialogListener holding this handler and the dialog, and
 * shows it.
 */
package com.brimero.cupofowl;

import android.app.Dialog;
import android.preference.Preference;

class InteractionInfoClickListener implements Preference.OnPreferenceClickListener{
    final Settings settings;
    InteractionInfoClickListener(Settings settings) {
        this.settings = settings;
    }

    /**
     * Shows a dialog that tells the touches; its button closes it.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
            final Dialog dialog = new Dialog(settings);
            dialog.setContentView(R.layout.layout_interaction_info);
            dialog.setTitle("Interaction");
            dialog.findViewById(R.id.close).setOnClickListener(new DismissDialogListener(this, dialog));
            dialog.show();

        // Returning true marks the click as handled.
        return true;
    }

};
