/*
 * Reads an asset text file and, for each line containing '=', parses the space-separated integers
 * after it, grouping every four into a new ConfigEntry. columnIndex carries over between lines, so
 * a row of four may span lines; clear resets it along with the list.
 */
package com.brimero.cupofowl;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ConfigLoader 
{	
	private int rowIndex = 0;
	private int columnIndex = 0;
	private int lineCount = 0;
	
	private ArrayList entries = new ArrayList();
	
	/**
	 * A space ends each number; two spaces in a row give an empty string, which makes
	 * Integer.parseInt throw NumberFormatException out of loadFile.
	 */
	private void parseLine(int start, int end, String line)
	{
		int s = start;
		for (int i = start; i < end; i++) 
		{
			char c = line.charAt(i);
			if (c == ' ')
			{
				if (columnIndex == 0)
					entries.add(new ConfigEntry(this));
				((ConfigEntry) entries.get(entries.size()-1)).setValue(columnIndex, Integer.parseInt((String) line.subSequence(s, i)));
				columnIndex++;
				if (columnIndex > 3)
					columnIndex = 0;
				s = i+1;
			}
		}
	}

	public int size()
	{
		return entries.size();
	}
	
	public ConfigEntry getEntry(int index)
	{
		return (ConfigEntry)entries.get(index);
	}
	
	public void loadFile(Context context, String filename)
	{
		BufferedReader reader = null;
		try 
		{
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename),"UTF-8"));
			// do reading, usually loop until end of file reading  
			String mLine;
			while ((mLine = reader.readLine()) != null) 
			{
				// The added space lets parseLine see the last number; e.g. the line a= 1 2 3 4 has
				// '=' at 1, so parsing starts at 3 and yields one entry with x 1, y 2, w 3, h 4.
				String str = mLine + " ";
				for (int i = 0; i < str.length(); i++) 
				{
					char c = str.charAt(i);					
					if (c == '=')
					{
						parseLine(i + 2, str.length(), str);
						break;
					}
				}
			}
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		finally 
		{
			if (reader != null) 
			{
				try 
				{
					reader.close();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public void clear()
	{
		entries.clear();
		columnIndex = 0;
	}
}
