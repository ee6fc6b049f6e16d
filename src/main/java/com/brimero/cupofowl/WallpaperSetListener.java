/*
 * Handles the redirect screen's wallpaper button: it builds an intent for the system's
 * live-wallpaper screen, starts it from the AppRedirection activity and then finishes that
 * activity.
 */
package com.brimero.cupofowl;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class WallpaperSetListener implements View.OnClickListener {
    final AppRedirection activity;

    WallpaperSetListener ( final AppRedirection value ) {

        this.activity = value;
    }
    @Override
    public void onClick(final View v) {

        final Intent intent = new Intent();

        // From API 16 up, the intent names LiveWallpaper's component directly so that its preview
        // opens; older versions get the general chooser plus a toast asking the user to pick the
        // app by name.
        if (Build.VERSION.SDK_INT > 15) {
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            final String packageName = LiveWallpaper.class.getPackage().getName();
            final String className = LiveWallpaper.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(packageName, className));

        }else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

            Toast.makeText(this.activity.getApplicationContext(), "Please select '" + this.activity.appName + "'!", 10).show();
        }
        // finish runs right after the intent is started, so the redirect screen is already gone
        // when the user comes back.
        this.activity.startActivityForResult(intent, 0);
        this.activity.finish();
    }
};
