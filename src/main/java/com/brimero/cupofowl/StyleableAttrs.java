package com.brimero.cupofowl;

/**
 * Attribute arrays for obtainStyledAttributes.
 */
class StyleableAttrs {
	/**
	 * The one attribute of an ImageListPreference: the array of its entries' image paths.
	 */
	static final int[] IMAGE_LIST_PREFERENCE = { R.attr.entryImages };
}
