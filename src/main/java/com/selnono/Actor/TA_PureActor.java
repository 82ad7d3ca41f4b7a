/*
 * Draws a solid rectangle as a scene2d actor: one white texel, made once in the constructor, is
 * stretched over the actor's bounds on each draw and tinted with the actor colour.
 */
package com.selnono.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A plain rectangle of one colour: a 1x1 white texture drawn stretched and tinted.
 */
public class TA_PureActor extends Actor {
	private Texture texture;

	public TA_PureActor(int width, int height, Color color) {
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		texture = new Texture(pixmap);
		pixmap.dispose();
		setSize(width, height);
		setColor(color);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color old = batch.getColor().cpy();
		// Alpha is the actor's times the parent's, so a = 0.6 under parentAlpha 0.5 draws at 0.3;
		// the copied colour is put back afterwards so later draws are not tinted.
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(texture, getX(), getY(), getWidth(), getHeight());
		batch.setColor(old);
	}
}
