package game.tankelite;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sound manager class.
 */
public final class SoundController
{
	private GameApplication app = null;
	/** The resource manager. */
	private ResourceLoader resources = null;
	/** Looping sounds that are currently being played. */
	private Map<org.andengine.a.b.a_2, List<Integer>> playingSounds = new HashMap<org.andengine.a.b.a_2, List<Integer>>();
	
	/**
	 * Create a new sound manager.
	 * @param pApp The game application.
	 * @param pResources Resource loader.
	 */
	public SoundController(GameApplication pApp, ResourceLoader pResources)
	{
		this.app = pApp;
		this.resources = pResources;
	}
	
	/** Stop all sounds. */
	public final void stopAll()
	{
		// Walks resources.sounds by position and stops the sample stored under each key.
		for (int i = 0; i < this.resources.sounds.size(); i ++)
		{
			int key = this.resources.sounds.keyAt(i);
			
			stopSample(this.resources.sounds.get(key));
		}
	}
	
	/**
	 * Stop playing a sound resource.
	 * @param pResource The resource to stop.
	 */
	public final void stopSound(int pResource)
	{
		stopSample(this.resources.sounds.get(pResource));
	}
	
	/**
	 * Play a sound resource.
	 * @param pResource The resource to play.
	 * @param pLooping If true play the sound in a loop.
	 */
	public final void playSound(int pResource, boolean pLooping)
	{
		// sound_on is checked here and again in playSample, so both entry points honour it.
		if (this.app.gameManager.settings.get("sound_on"))
			playSample(this.resources.sounds.get(pResource), pLooping);
	}
	
	/**
	 * Stop playing a sample object.
	 * @param pSample The sample to stop.
	 */
	public final void stopSample(org.andengine.a.b.a_2 pSample)
	{
		// Only looping plays are tracked; any other sample falls through to its own a().
		List<Integer> list = this.playingSounds.get(pSample);
		
		// If the sound is playing in a loop then stop all its streams.
		if (list != null)
		{
			SoundPool pool = pSample.m();
			
			for (int i = 0; i < list.size(); i ++)
				pool.stop(list.get(i));
			
			list.clear();
			// Dropping the entry makes the next looping play start a fresh list.
			this.playingSounds.remove(pSample);
		}
		else
			pSample.a(); /* Otherwise stop the sample itself. */
	}
	
	/**
	 * Play a sample object.
	 * @param pSample The sample to play.
	 * @param pLooping Whether to loop the sample.
	 */
	public final void playSample(org.andengine.a.b.a_2 pSample, boolean pLooping)
	{
		// If sounds are enabled then start playing the sample.
		if (this.app.gameManager.settings.get("sound_on"))
		{
			pSample.a(pLooping);
			pSample.g();

			// If the sound needs to loop then add it to the list of playing sound 
			// so that it can be stopped at a later point.
			if (pLooping)
			{
				// l() is read right after g() and kept as the stream id later given to
				// SoundPool.stop; each looping play adds one id.
				Integer playId = pSample.l();
				List<Integer> playingList = this.playingSounds.get(pSample);
				
				// Add the sample to the list of playing sounds.
				if (playingList == null)
				{
					List<Integer> sounds = new ArrayList<Integer>();
					
					sounds.add(playId);
					this.playingSounds.put(pSample, sounds);
				}
				else
					playingList.add(playId);
			}
		}
	}
}
