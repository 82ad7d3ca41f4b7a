// Stand-in for the maker's own libGDX toolkit (served nowhere): a named polygon.
package com.Tian.LibgdxTool;

import com.badlogic.gdx.math.Polygon;

/**
 * A Polygon with a name, e.g. the court areas "All", "Left" and "Right".
 */
public class TA_Polygon
{
	private String name;
	private Polygon polygon;
	
	public TA_Polygon(String name, Polygon polygon)
	{
		this.name = name;
		this.polygon = polygon;
	}
	
	public String getName()
	{
		return name;
	}
	
	public Polygon getPolygon()
	{
		return polygon;
	}
}
