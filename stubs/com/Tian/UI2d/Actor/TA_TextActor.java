// Stand-in for the maker's own libGDX toolkit (served nowhere): an actor drawing a line of text.
package com.Tian.UI2d.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Text drawn with its top at getY(); Align.left (default) starts it at getX(), Align.right (16)
 * ends it there, Align.center centres it there.
 */
public class TA_TextActor extends Actor
{
	private BitmapFont font;
	private String value = "";
	private int align = Align.left;
	private Color old = new Color();
	
	public TA_TextActor(BitmapFont font)
	{
		this.font = font;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public void setAlign(int align)
	{
		this.align = align;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		old.set(font.getColor());
		Color c = getColor();
		font.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		font.draw(batch, value, getX(), getY(), 0, align, false);
		font.setColor(old);
	}
}
