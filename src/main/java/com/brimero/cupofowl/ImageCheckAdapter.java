/*
 * Builds list rows that each pair an icon with a checkable label. Only the row whose position
 * equals the index given to the constructor is checked; if that index matches no position, every
 * row stays unchecked.
 */
package com.brimero.cupofowl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class ImageCheckAdapter extends ArrayAdapter {
  
  private int selectedIndex = 0;
  private int[] icons = null;
	    
  public ImageCheckAdapter(Context context, int textViewResourceId, CharSequence[] objects, int[] iconResources, int selected) {
    super(context, textViewResourceId, objects);
    this.selectedIndex = selected;
    this.icons = iconResources;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
		 
	    // always inflate a fresh row
	    View view = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.listitem, parent, false);

	    ImageView icon = (ImageView) view.findViewById(R.id.image);
	    // icons is indexed by the same position as the labels, so it needs at least as many
	    // entries.
	    icon.setImageResource(icons[position]);

	    CheckedTextView txtTitle = (CheckedTextView) view.findViewById(R.id.check);
	    txtTitle.setText((CharSequence) getItem(position));
		if (position == selectedIndex){
		    txtTitle.setChecked(true);
		}
	    
	    return view;
	  }
}
