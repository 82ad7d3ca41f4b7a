/*
 * Draws one country card: the isOpen flag picks the open or locked artwork, and the one-based
 * country number is written across the card's top at double font scale. The bounds come from the
 * open card's region, so hit tests match the drawn card whichever artwork shows.
 */
package com.selnono.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.selnono.badminton.TS_Context;

/**
 * One country card of the country select: open (SC-Card-0) or locked (SC-Card-1), with its
 * number. Its size is the card's, so the scroll view can hit-test it.
 */
public class TS_CountryActor extends Actor {
	private int countryID;
	private boolean isOpen = true;
	private TextureRegion openRegion;
	private TextureRegion lockRegion;
	private BitmapFont font;

	public TS_CountryActor(int id) {
		countryID = id;
		openRegion = TS_Context.Asset_Manager.getTextureRegion("SC-Card-0");
		lockRegion = TS_Context.Asset_Manager.getTextureRegion("SC-Card-1");
		font = TS_Context.Asset_Manager.getBitmapFont("Score");
		setSize(openRegion.getRegionWidth(), openRegion.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Both artworks are stretched to the open card's size, so a locked region of another size
		// still fills the same bounds.
		batch.draw(isOpen ? openRegion : lockRegion, getX(), getY(), getWidth(), getHeight());
		// The scale lives on the font's data, so it is set back to 1 after the text, or later text
		// in this font would come out doubled.
		font.getData().setScale(2);
		// countryID is zero-based: id 0 shows as "1".
		font.draw(batch, String.valueOf(countryID + 1), getX(), getY() + getHeight() - 12, getWidth(),
				Align.center, false);
		font.getData().setScale(1);
	}

	public int getCountryID() {
		return countryID;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
}
