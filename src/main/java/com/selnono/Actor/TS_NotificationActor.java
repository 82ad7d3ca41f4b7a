/*
 * Shows a timed banner. show arms it with text, a duration and a flag, and act counts the duration
 * down by the frame delta. When it runs out, act hides the banner and passes the flag to the
 * listener. draw paints a 60-high, 60%-opaque black band through an inner rectangle actor, then
 * the text at double scale.
 */
package com.selnono.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * A dark band across the 800-wide screen with a centred notice. It shows for the given time,
 * then hides and tells its listener.
 */
public class TS_NotificationActor extends Actor {
	private TS_INotification listener;
	private TA_PureActor bandActor;
	private BitmapFont font;
	private String text = "";
	private float time;
	private boolean isShow;
	private boolean isOver;

	public TS_NotificationActor(TS_INotification listener) {
		this.listener = listener;
		font = TS_Context.Asset_Manager.getBitmapFont("Notify");
		bandActor = new TA_PureActor(TS_Config.WIDTH, 60, new Color(0, 0, 0, 0.6f));
		setSize(TS_Config.WIDTH, 60);
	}

	/**
	 * Ignored while a notice is showing.
	 */
	public void show(String text, float seconds, boolean isOver) {
		// A call made while a notice shows is dropped, not queued, so its text and flag are lost.
		if (isShow) return;
		this.text = text;
		this.time = seconds;
		this.isOver = isOver;
		isShow = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isShow) {
			time -= delta;
			// A zero or negative duration hides the banner on the next act, and the listener fires
			// once per accepted show.
			if (time <= 0) {
				isShow = false;
				listener.onShowed(isOver);
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isShow) return;
		bandActor.setPosition(getX(), getY());
		bandActor.draw(batch, parentAlpha);
		font.getData().setScale(2);
		// The text top sits at half of (height + cap height): with a scaled cap height of 20 that
		// is y + 40, so the capitals span 20 to 40 inside the 60-high band.
		font.draw(batch, text, getX(), getY() + (getHeight() + font.getCapHeight()) / 2, getWidth(),
				Align.center, false);
		font.getData().setScale(1);
	}

	public boolean isShow() {
		return isShow;
	}

	public interface TS_INotification {
		void onShowed(boolean isOver);
	}
}
