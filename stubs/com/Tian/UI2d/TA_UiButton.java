// Stand-in for the maker's own libGDX toolkit (served nowhere): a button of a TA_UiLayout.
package com.Tian.UI2d;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A layout element reporting its onClick string; it can be disabled by its screen.
 */
public class TA_UiButton extends TA_UiSpriteBase
{
	private String onClick;
	
	TA_UiButton(String name, TextureRegion region, float x, float y, int group, String onClick)
	{
		super(name, region, x, y, group);
		this.onClick = onClick;
	}
	
	public String getOnClick()
	{
		return onClick;
	}
	
	@Override
	boolean hasDownEffect()
	{
		return true;
	}
	
	public void setEnable(boolean enable)
	{
		enabled = enable;
	}
}
