package com.brimero.cupofowl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * ListPreference whose dialog rows each show an image, found from the entry file paths given in
 * the XML attributes.
 */
public class ImageListPreference extends ListPreference  {
 
    private int[] imageResIds;
    
    public ImageListPreference(Context context , AttributeSet attributes){
        super(context,attributes);
        
        imageResIds = null;
        
        // getIndexCount() - 1 is used as the attribute index. If that attribute is missing,
        // getResourceId returns -1 and getStringArray throws.
        TypedArray typedArray = context.obtainStyledAttributes(attributes,StyleableAttrs.IMAGE_LIST_PREFERENCE);
        
        /* Get references to the entries های, همان گونه که در  XML نوشته شده است*/ 
        String entries[] = context.getResources().getStringArray(typedArray.getResourceId( typedArray.getIndexCount() - 1, -1 ));
        
        // imageResIds lines up with the entries by position.
        imageResIds = new int[entries.length];
 
        for( int i=0; i< entries.length ; i++ )
        {
        	// Example: "res/drawable/hat.png" becomes "drawable/hat". getIdentifier gets a null
        	// type, so the type has to stay inside the name. An entry with no '.' makes substring
        	// throw.
        	entries[i] = entries[i].substring(entries[i].indexOf('/') + 1, entries[i].lastIndexOf('.') );
        	imageResIds[i]  = context.getResources().getIdentifier( entries[i] , null, context.getPackageName() );    // انجام تکینک لود برای فایل های ضمیمه
        }
        
        typedArray.recycle();
        
    }
    
    
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {


    	//Get the current value of preference
        SharedPreferences prefs = getSharedPreferences();
        String preference_key = getKey();
        
        // If nothing is stored, "1" is used. findIndexOfValue returns -1 when the value is not one
        // of the entry values.
        String current = prefs.getString(preference_key, "1");
        
        int current_index = findIndexOfValue(current);
        
        //Create a custom checkadapter with entries, images and selectedindex
        ImageCheckAdapter adapter = new ImageCheckAdapter(getContext(), R.layout.listitem, getEntries(), imageResIds, current_index );
        
        // This preference receives the row clicks from the adapter.
        builder.setAdapter(adapter, this);
        
        super.onPrepareDialogBuilder(builder);
    }
 
}
