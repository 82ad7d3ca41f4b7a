/*
 * Persists one TS_GameData as a JSON string under the key "Data", alongside sound and music flags
 * and two counters. loadData returns null when nothing was saved or when the JSON lacks a field.
 * newData wipes the whole file, settings and counters included, before saving fresh data.
 * TS_GameData is an inner class, and its progress setters save at once through
 * TS_Context.Data_Manager, which must already refer to a manager.
 */
package com.selnono.Manager;

import org.json.JSONException;
import org.json.JSONObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * Save data, settings and counters all share the one preferences file "com.selnono.badminton".
 */
public class TS_DataManager 
{
	
	/**
	 * 加载游戏数据
	 * @return
	 */
	public TS_GameData loadData()
	{
		
		TS_GameData data=null;
		// The null default tells "never saved" apart from stored text.
		String save=Gdx.app.getPreferences(TS_Config.PACKAGE).getString("Data",null);
		if (save!=null)
		{
			data=fromJson(save);
		}
		return data;
	}
	
	/**
	 * 保存数据
	 * @param data
	 */
	public void saveData(TS_GameData data)
	{
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		pre.putString("Data", toJson(data));
		pre.flush();
	}
	
	/**
	 * 清除数据
	 */
	public void clearData()
	{
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		// This removes every key in the file, including Sound, Music and both counters, not just
		// the save.
		pre.clear();
		pre.flush();
	}

	/**
	 * 新游戏
	 */
	public TS_GameData newData() 
	{
		
		// Every new game also sets the shared isDemo flag.
		TS_Context.isDemo=true;
		clearData();
		TS_GameData data=new TS_GameData();		
		saveData(data);		
		return data;
	}

	private TS_GameData fromJson(final String str) 
	{
		
		// The constructor first fills in fresh defaults (random CPU ids, Life 5, the current
		// time), and the parsed values then overwrite them.
		TS_GameData data=new TS_GameData();
		
		try
		{
			JSONObject json=new JSONObject(str);
			
			data.SelectPlayer=json.getInt("SelectPlayer");
			data.Country=json.getInt("Country");
			data.MatchCPUID=splitInts(json.getString("MatchCPUID"));
			data.CPUname=split(json.getString("CPUname"));
			data.PlayerServe=json.getBoolean("PlayerServe");	
			// The key "LiftTime" must stay identical to the one toJson writes, or the saved time
			// is lost.
			data.LifeTime		=json.getLong("LiftTime");
			data.Life		=json.getInt("Life");					
		}
		catch (JSONException e)
		{		
			// One missing or mistyped key discards the whole save, not just that field.
			data=null;
		}
			
		return data;
	}

	private String toJson(TS_GameData data)
	{
		JSONObject obj=new JSONObject();
		try
		{
			obj.put("SelectPlayer", data.SelectPlayer);
			obj.put("Country", data.Country);
			// Arrays are stored as comma-joined strings, e.g. {3,0,17} becomes "3,0,17".
			obj.put("MatchCPUID", join(data.MatchCPUID));
			obj.put("PlayerServe", data.PlayerServe);
			obj.put("CPUname", join(data.CPUname));
			obj.put("Life", data.Life);
			obj.put("LiftTime", data.LifeTime);			
		}
		catch (JSONException e)
		{
			throw new IllegalArgumentException("数据转换JSON出错:"+e.toString());
		}		
		return obj.toString();
	}
		
	private static String join(String[] ss)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ss.length; i++) 
		{
			if (i == 0) 
			{
				sb.append(ss[i]);
			} 
			else
			{
				sb.append("," + ss[i]);
			}
		}
		return sb.toString();
	}
	
	private static String join(int[] ss)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ss.length; i++) 
		{
			if (i == 0) 
			{
				sb.append(ss[i]);
			} 
			else
			{
				sb.append("," + ss[i]);
			}
		}
		return sb.toString();
	}

	private static String[] split(String s) 
	{
		// This inverts join(String[]) only as long as no element contains a comma.
		return 	s.split(",");
	}
	
	private static int[] splitInts(String s) 
	{
		String parts[]=s.split(",");
		int values[]=new int [parts.length];
		for (int i = 0; i < values.length; i++)
		{
			values[i]=Integer.parseInt(parts[i]);
		}		
		return values;
	}

	
	
	/**
	 * 获取设置信息
	 * @return
	 */
	public boolean[] getSetting()
	{		
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		/*
		 * 0 SOUND
		 * 1 MUSIC
		 */
		return new boolean[]{pre.getBoolean("Sound", true),pre.getBoolean("Music", true)};
	}

	public void setSound(boolean sound)
	{
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		pre.putBoolean("Sound", sound);
		pre.flush();
	}
	
	public void setMusic(boolean music) 
	{
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		pre.putBoolean("Music", music);
		pre.flush();
		
	}
	
	
	public void setCountPreperSplash() 
	{
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		// This is a read-then-write increment; with no stored value, 0 becomes 1.
		pre.putInteger("countprepersplash", getCountPreperSplash()+1);
		pre.flush();
		
	}
	public int getCountPreperSplash() 
	{
		return Gdx.app.getPreferences(TS_Config.PACKAGE).getInteger("countprepersplash", 0);
	}
	
	
	public void setCountPPE() 
	{
		Preferences pre=Gdx.app.getPreferences(TS_Config.PACKAGE);
		pre.putInteger("ppe", getCountPPE()+1);
		pre.flush();
		
	}
	public int getCountPPE() 
	{
		return Gdx.app.getPreferences(TS_Config.PACKAGE).getInteger("ppe", 0);
	}
	
	public class TS_GameData
	{
		private int			SelectPlayer;
		private int			Country;
		private int[]		MatchCPUID;
		/**
		 * The 20 names come from TS_Context at construction and are replaced by fromJson when
		 * loading.
		 */
		private String[]	CPUname	= TS_Context.getCPUNames(20);
		private boolean		PlayerServe;
		private int			Life;
		private long		LifeTime;
		
		public TS_GameData()
		{
			PlayerServe = true;
			createCPUMatchID();
			Life = 5;
			LifeTime = System.currentTimeMillis();
		}
		
		public String getCpuName(int country)
		{
			// Country must be in 0..19 to index the 20-entry arrays.
			return CPUname[country];
		}
		
		
		private void createCPUMatchID()
		{
			MatchCPUID = new int[20];
			for (int i = 0; i < 20; i++)
			{
				// MathUtils.random(int, int) includes both ends, so each id lies in 0..30.
				MatchCPUID[i] = MathUtils.random(0, 30);
			}
		}
		
		public int getMatchCPUID(int country)
		{
			return MatchCPUID[country];
		}
		
		/**
		 * 获得当前的国家
		 * @return
		 */
		public int getCountry()
		{
			return Country;
		}
		
		/**
		 * 获得玩家选择的种类
		 * 
		 * @return
		 */
		public int getSelectPlayer()
		{
			return SelectPlayer;
		}
		
		/**
		 * 设置玩家选择球员种类
		 * 
		 * @param p
		 */
		public void setSelectPlayer(int p)
		{
			SelectPlayer = p;
		}
		
		/**
		 * 执行国家胜利事件
		 * 
		 * @param country
		 * @return
		 */
		public boolean passCountry(int country)
		{
			// This advances only from the current or a later country, and never past 19. With
			// Country 4, passing 4 gives 5, passing 2 leaves 4, and passing 19 changes nothing.
			if (country >= Country && country != 19)
			{
				Country = country + 1;
				
			}
			
			// The data is saved even when Country did not change, and the method always returns
			// true.
			TS_Context.Data_Manager.saveData(this);
			return true;
		}
		
		/**
		 * 获得当前的生命值
		 * @return
		 */
		public int getLife()
		{
			return Life;
		}
		
		public void addLife(int a)
		{
			Life += a;
			// Life is clamped to 0..5: 4 plus 3 gives 5, and in subLife 2 minus 3 gives 0.
			if (Life > 5)
			{
				Life = 5;
			}
			TS_Context.Data_Manager.saveData(this);
		}
		
		
		public void subLife(int a)
		{
			Life -= a;
			if (Life < 0)
			{
				Life = 0;
			}
			TS_Context.Data_Manager.saveData(this);
		}
		
		public long getLifeTime()
		{
			return LifeTime;
		}
		
		public void setLifeTime(long lifeTime)
		{
			LifeTime = lifeTime;
			TS_Context.Data_Manager.saveData(this);
		}
		
	}
	
	
}
