// Stand-in for the maker's own libGDX toolkit (served nowhere): a plain image of a TA_UiLayout.
package com.Tian.UI2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One layout element: its region drawn with its bottom-left at (x, y), in a draw group; a
 * disabled element is drawn dimmed and takes no touches.
 */
public class TA_UiSpriteBase
{
	String name;
	TextureRegion region;
	float x, y;
	int group;
	boolean visible = true, enabled = true, pressed;
	
	TA_UiSpriteBase(String name, TextureRegion region, float x, float y, int group)
	{
		this.name = name;
		this.region = region;
		this.x = x;
		this.y = y;
		this.group = group;
	}
	
	public String getName()
	{
		return name;
	}
	
	/** The region shown now. */
	TextureRegion getRegion()
	{
		return region;
	}
	
	/** Whether a touch held on it darkens it: not for a plain image. */
	boolean hasDownEffect()
	{
		return false;
	}
	
	boolean contains(float px, float py)
	{
		TextureRegion r = getRegion();
		return px >= x && px <= x + r.getRegionWidth() && py >= y && py <= y + r.getRegionHeight();
	}
	
	void draw(Batch batch)
	{
		if (!enabled) batch.setColor(0.45f, 0.45f, 0.45f, 0.6f);
		else if (pressed && hasDownEffect()) batch.setColor(0.6f, 0.6f, 0.6f, 1);
		else batch.setColor(Color.WHITE);
		batch.draw(getRegion(), x, y);
	}
}
