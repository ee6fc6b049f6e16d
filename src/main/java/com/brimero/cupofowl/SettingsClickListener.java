/*
 * Click handler that starts the Settings activity from AppRedirection's base context in a new
 * task, then finishes AppRedirection so it does not stay on the back stack.
 */
package com.brimero.cupofowl;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener 
{

	final AppRedirection redirection;

	SettingsClickListener(AppRedirection redirection)
	{
		this.redirection = redirection;
	}

	@Override
	public void onClick(View v) 
	{
		// navigate to settings
		Intent intent = new Intent(redirection.getBaseContext(),
				Settings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		redirection.startActivity(intent);
		redirection.finish();
	}
}
