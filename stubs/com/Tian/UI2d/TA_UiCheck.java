// Stand-in for the maker's own libGDX toolkit (served nowhere): a check box of a TA_UiLayout.
package com.Tian.UI2d;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A layout element flipped by a click; while checked it shows its "on" region.
 */
public class TA_UiCheck extends TA_UiSpriteBase
{
	private String onClick;
	private TextureRegion on;
	private boolean check, downEffect = true;
	
	TA_UiCheck(String name, TextureRegion region, float x, float y, int group, String onClick, TextureRegion on)
	{
		super(name, region, x, y, group);
		this.onClick = onClick;
		this.on = on;
	}
	
	public String getOnClick()
	{
		return onClick;
	}
	
	public void setCheck(boolean check)
	{
		this.check = check;
	}
	
	public boolean getChenk()
	{
		return check;
	}
	
	/** Whether it darkens while pressed (default true). */
	public void setDownEffect(boolean downEffect)
	{
		this.downEffect = downEffect;
	}
	
	@Override
	TextureRegion getRegion()
	{
		return check && on != null ? on : region;
	}
	
	@Override
	boolean hasDownEffect()
	{
		return downEffect;
	}
}
