/*
 * One four-value row from ConfigLoader; setValue stores columns 0..3 into x, y, w and h and
 * ignores other indexes.
 */
package com.brimero.cupofowl;

public class ConfigEntry {
	
	final ConfigLoader loader;
	
	int x;
	int y;
	int w;
	int h;
	
	public ConfigEntry(ConfigLoader loader)
	{
		this.loader = loader;
	
		x = 0;
		y = 0;
		w = 0;
		h = 0;
	}
	
	public void setValue(int i, int pValue)
	{
		if (i == 0)
			x = pValue;
		if (i == 1)
			y = pValue;
		if (i == 2)
			w = pValue;
		if (i == 3)
			h = pValue;
	}
}
