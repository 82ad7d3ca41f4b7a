package com.selnono.badminton;

import com.Tian.LibgdxTool.TA_Polygon;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.selnono.Manager.TS_AssetManager;
import com.selnono.Manager.TS_AudioManager;
import com.selnono.Manager.TS_DataManager;

import java.util.ArrayList;
import java.util.List;

public class TS_Context {
	public static TS_AudioManager Audio_Manager;
	public static TS_AssetManager Asset_Manager;
	public static BadmintonGame Game;
	public static TS_DataManager Data_Manager;
	public static TS_DataManager.TS_GameData Game_Data;
	public static boolean isAndroid = false;
	public static List<TA_Polygon> Polygons = null;
	public static boolean isDemo = false;
	
	/**
	 * Linear scan that returns the first polygon with a matching name, or null. Polygons must be
	 * non-null.
	 */
	public static Polygon findPolygon(String name)
	{
		for (TA_Polygon pg : TS_Context.Polygons) {
			if (pg.getName().equals(name)) {
				return pg.getPolygon();
			}
		}
		return null;
	}
	/**
	 * Returns count distinct entries from the comma-separated Name.txt. count must not exceed the
	 * number of entries.
	 */
	public static String[] getCPUNames(int count)
	{
	    String result[]=new String[count];
	    String names=Gdx.files.internal("Name.txt").readString();
	    String entries[]=names.split(",");
	    List<Integer> indexes=new ArrayList<Integer>();
	    for (int i = 0; i < entries.length; i++) {
	    	indexes.add(i);
		}
	    // pick distinct names at random
	    for (int i = 0; i< result.length; i++){
	    	int r = MathUtils.random(0, indexes.size() - 1);
	    	result[i] = entries[indexes.get(r)];
	    	// Removing the drawn index keeps the names distinct. With 5 names and count 3, the draws
	    	// come from 5, then 4, then 3 indexes.
	    	indexes.remove(r);
	    }
	  return result;
	}
}
