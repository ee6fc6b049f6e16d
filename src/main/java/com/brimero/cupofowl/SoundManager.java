/*
 * Lazily created singleton that plays five fixed raw sounds, indexed 0..4, through one SoundPool.
 * init must run first: it loads each sound and measures its length in milliseconds with a
 * short-lived MediaPlayer. playSound refuses a sound whose isPlaying flag is set. That flag clears
 * when updatePlayingFlags sees the measured length has passed, or on stopSound or stopAllSounds.
 * Play and stop do nothing while GameState.soundOn is false.
 */
package com.brimero.cupofowl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundManager {
	
	// Singleton
	private static SoundManager instance = null;
	
	private Context context;
	private SoundPool soundPool;
	/**
	 * Parallel arrays indexed by sound; streamIds keeps the stream from the latest play, which is
	 * what stop uses.
	 */
	private int[] streamIds = new int[5];
	private int[] soundIds = new int[5];
	private int[] soundResIds = new int[5];
	
	private int[] soundDurations = new int[5];
	private boolean[] isPlaying = new boolean[5];
	private long[] playStartTimes = new long[5];
	
	//
	// private constructor
	//
	private SoundManager()
	{
	}

	//
	// singleton instance
	//
	public static synchronized SoundManager getInstance()
	{
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}
	
	private void releasePlayer(MediaPlayer mp)
	{
		if (mp != null)
		{
			if (mp.isPlaying() == false)
				mp.stop();

			mp.release();
		}
	}
	
	private long getSoundDuration(int resId) {
		MediaPlayer mp = MediaPlayer.create(context, resId);
		int duration = mp.getDuration();
		releasePlayer(mp);
		return duration;
	}
	
	public void playSound(int index)
	{
		if (GameState.getInstance().soundOn == false)
			return;
		if (soundIds[index] == -1)
			return;
		
		if (isPlaying[index] == true)
			return;
				
		// The flag and start time are set before play; e.g. a sound measured at 1200 ms can't
		// restart until updatePlayingFlags sees more than 1200 ms elapsed.
		isPlaying[index] = true;
		playStartTimes[index] = System.currentTimeMillis();
				
		// Plays at full volume on both channels, priority 0, with loop 0 so it plays once, at
		// normal rate.
		streamIds[index] = soundPool.play(soundIds[index], 1.0f, 1.0f, 0, 0, 1.0f);
		
		SpriteFactory.getInstance().log("play sound " + index);
	}
	
	public void init(Context pContext)
    {
		// keep context
        // needed for audio initialization
        context = pContext;
        
        soundResIds[0] = R.raw.angree_owl;
        soundResIds[1] = R.raw.angry_owl_2;
        soundResIds[2] = R.raw.happy_owl;
        soundResIds[3] = R.raw.pop;
        soundResIds[4] = R.raw.wakeup;
        
        // At most five streams at once, on the music stream type.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		
	    for (int k = 0; k < 5; k++)
	    {
	    	soundIds[k] = -1;
	    	soundIds[k] = soundPool.load(pContext, soundResIds[k], 1);
	    	soundDurations[k] = (int) getSoundDuration(soundResIds[k]);
			SpriteFactory.getInstance().log("mSoundsDuration = " + soundDurations[k]);
	    }
     }
	
	public void release()
	{
		if (soundPool != null) 
		{
			soundPool.release();
			soundPool = null;
		}
	}
	
	public void stopSound(int index)
	{
		if (GameState.getInstance().soundOn == false)
			return;
		if (soundIds[index] == -1)
			return;
		
		isPlaying[index] = false;
		soundPool.stop(streamIds[index]);
		SpriteFactory.getInstance().log("sound stoped " + index);
	}	
	
	public void stopAllSounds()
	{
		// The soundOn check returns on the first pass, so with sound off no flag is cleared.
		for (int k = 0; k < 5; k++)
		{
			if (GameState.getInstance().soundOn == false)
				return;
			
			isPlaying[k] = false;
			if (soundPool != null)
				soundPool.stop(streamIds[k]);
			SpriteFactory.getInstance().log("stop all sounds");
		}
	}
	
	public void updatePlayingFlags() {
		for (int k = 0; k < 5; k++)
		{
			if (isPlaying[k] == true)
			{
				if (System.currentTimeMillis() - playStartTimes[k] > soundDurations[k])
				{
					isPlaying[k] = false;
					SpriteFactory.getInstance().log("mSoundIsPlaying false " + k);
				}
			}
		}
		
	}
}
