/*
 * Gathers every Sound and Music from a loaded AssetManager into two maps keyed by asset path. It
 * then plays, stops and mutes them through two on/off flags. Turning a flag off stops that whole
 * category, and dispose frees every entry and empties both maps.
 */
package com.selnono.Manager;

import com.Tian.LibgdxTool.TA_Log;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TS_AudioManager implements Disposable
{
	private boolean				isSound	= true;
	private boolean				isMusic	= true;
	
	public Map<String, Sound>	All_Sound;
	public Map<String, Music>	All_Music;
	
	public TS_AudioManager(AssetManager am)
	{
		All_Sound = new HashMap<String, Sound>();
		All_Music = new HashMap<String, Music>();
		// Only Music and Sound assets are kept. Atlases and fonts are skipped, and keys are full
		// paths such as "Audio/bg.mp3".
		for (String str:am.getAssetNames())
		{
			Object ob = am.get(str);
			if (ob instanceof Music)
			{
				TA_Log.log("加载音乐:" + str);
				All_Music.put(str, (Music) ob);
			}
			else if (ob instanceof Sound)
			{
				All_Sound.put(str, (Sound) ob);
				TA_Log.log("加载音效:" + str);
			}
			
		}
		
	}
	
	/**
	 * 播放音效
	 * 
	 * @param soundName
	 *            路径
	 */
	public void playSound(String soundName)
	{
		if (isSound)
		{
			// An unknown path is ignored here, whereas stopSound throws for one.
			if (All_Sound.containsKey(soundName))
			{
				All_Sound.get(soundName).play();
			}
			
		}
	}
	
	/**
	 * 终止播放音效
	 * 
	 * @param soundName
	 *            路径
	 */
	public void stopSound(String soundName)
	{
		All_Sound.get(soundName).stop();
	}
	
	
	public void stopAllSound(boolean isAll)
	{
		Iterator<Map.Entry<String, Sound>> it = All_Sound.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, Sound> pair = it.next();
			pair.getValue().stop();
			// With isAll, each sound is disposed but its entry stays in the map until dispose
			// clears it.
			if (isAll)
			{
				pair.getValue().dispose();
			}
			
		}
	}
	
	public void stopAllMusic(boolean isAll)
	{
		Iterator<Map.Entry<String, Music>> it = All_Music.entrySet().iterator();
		while (it.hasNext())
		{
			try
			{
				Map.Entry<String, Music> pair = it.next();
				pair.getValue().stop();
				if (isAll)
				{
					pair.getValue().dispose();
				}
				
			}
			catch (Exception e)
			{
				
			}
			
		}
	}
	
	/**
	 * 播放背景音乐
	 * 
	 * @param musicName
	 *            路径
	 */
	public void playMusic(String musicName)
	{
		if (isMusic)
		{
			// An unknown name leaves current null, so every track is stopped and none is started.
			Music current = All_Music.get(musicName);
			
			for (Music m:All_Music.values())
			{
				if (current != m)
				{
					m.stop();
				}
				else
				{
					// A track that is already playing is not restarted, so repeated calls keep its
					// position.
					if (!m.isPlaying())
					{
						m.setLooping(true);
						m.play();
					}
				}
			}
		}
		
		
	}
	
	
	/**
	 * 停止播放所有音乐
	 */
	public void stopMusic()
	{
		for (Music m:All_Music.values())
		{
			m.stop();
		}
		
	}
	
	public void setSoundOn(boolean b)
	{
		isSound = b;
		// Turning sound back on does not resume anything; only later play calls produce sound.
		if (!isSound)
		{
			stopAllSound(false);
		}
	}
	
	public void setMusicOn(boolean b)
	{
		isMusic = b;
		if (!isMusic)
		{
			// Music is stopped but not disposed, so playMusic works again after the flag is turned
			// back on.
			stopAllMusic(false);
		}
	}
	
	public boolean getSoundOn()
	{
		return isSound;
	}
	
	public boolean getMusicOn()
	{
		return isMusic;
	}
	
	@Override
	public void dispose()
	{
		
		stopAllMusic(true);
		stopAllSound(true);
		All_Music.clear();
		All_Sound.clear();
		
		
	}
	
}
