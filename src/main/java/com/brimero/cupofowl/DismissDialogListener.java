/*
 * Click handler that dismisses the dialog passed to its constructor and keeps a reference to the
 * creating InteractionInfoClickListener as owner.
 */
package com.brimero.cupofowl;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener{
final InteractionInfoClickListener owner;
private final Dialog dialog;
    DismissDialogListener(InteractionInfoClickListener listener, Dialog dialog) {
        owner = listener;
        this.dialog = dialog;
}
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
};
