// Stand-in for the maker's own libGDX toolkit (served nowhere): an actor drawing one region.
package com.Tian.UI2d.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Sized as its region; drawn with its colour, scale and rotation about its centre.
 */
public class TA_Actor extends Actor
{
	private TextureRegion region;
	
	public TA_Actor(TextureRegion region)
	{
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		float old = batch.getPackedColor();
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setPackedColor(old);
	}
}
