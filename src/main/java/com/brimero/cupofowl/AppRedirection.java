/*
 * Thank-you screen shown after install, with two buttons: the first hands the click to
 * WallpaperSetListener, which opens the system live-wallpaper screen, and the second hands it to
 * SettingsClickListener.
 */
package com.brimero.cupofowl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class AppRedirection extends Activity {
 
    /**
     * Set in onCreate before any button can be clicked, because WallpaperSetListener reads it for
     * its toast.
     */
    String appName;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_redirect);
       
        appName = getString(R.string.app_name);
        TextView tv = (TextView) findViewById(R.id.simpletext);
        // The message quotes the app name and the labels of the two buttons below it.
        tv.setText("Thank you for installing '"+appName+"' live wallpaper! \n\nTap '"+"Set Wallpaper"+"' and select it from the following screen to use it or tap '"+"Settings"+"' to customize your wallpaper.");
       
       
        Button button1 = (Button) findViewById(R.id.button1);
        button1.setOnClickListener(new WallpaperSetListener(this));
 
        Button button2 = (Button) findViewById(R.id.button2);
        button2.setOnClickListener(new SettingsClickListener(this));
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();

    }
 
 

}
