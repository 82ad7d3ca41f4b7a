package com.selnono.Actor;

import com.Tian.UI2d.Actor.TA_Actor;
import com.Tian.UI2d.Actor.TA_TextActor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selnono.Manager.TS_DataManager;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * The lives panel: the lives left and, below 5, the time to the next one. Lives come back one per
 * TS_Config.LIFE_TIME, counted from Game_Data's life clock.
 */
public class TS_LifeActor extends Group {
	private TS_ILifeActor listener;
	private BitmapFont font;
	private TA_Actor lifeIcon;
	private TA_TextActor lifeText;
	private TA_TextActor timeText;

	public TS_LifeActor() {
		TA_Actor panel = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("SC-Life-0"));
		addActor(panel);
		setSize(panel.getWidth(), panel.getHeight());
		lifeIcon = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("SC-Life-1"));
		lifeIcon.setPosition(15, (getHeight() - lifeIcon.getHeight()) / 2);
		addActor(lifeIcon);
		font = TS_Context.Asset_Manager.getBitmapFont("Life");
		lifeText = new TA_TextActor(font);
		lifeText.setPosition(55, getHeight() / 2 + 8);
		addActor(lifeText);
		timeText = new TA_TextActor(font);
		timeText.setPosition(115, getHeight() / 2 + 8);
		addActor(timeText);
		act(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		TS_DataManager.TS_GameData data = TS_Context.Game_Data;
		long now = System.currentTimeMillis();
		if (data.getLife() < 5 && now - data.getLifeTime() >= TS_Config.LIFE_TIME) {
			int n = (int) ((now - data.getLifeTime()) / TS_Config.LIFE_TIME);
			data.addLife(n);
			data.setLifeTime(data.getLifeTime() + n * TS_Config.LIFE_TIME);
		}
		lifeText.setValue("x " + data.getLife());
		if (data.getLife() < 5) {
			long left = TS_Config.LIFE_TIME - (now - data.getLifeTime());
			timeText.setValue(String.format("%02d:%02d", left / 60000, left / 1000 % 60));
		} else {
			timeText.setValue("");
		}
	}

	/**
	 * Spends a life: a token flies from the panel to the world point (x, y), then the listener is
	 * told. Spending from 5 starts the life clock.
	 */
	public void subLife(float x, float y) {
		if (TS_Context.Game_Data.getLife() >= 5) {
			TS_Context.Game_Data.setLifeTime(System.currentTimeMillis());
		}
		TS_Context.Game_Data.subLife(1);
		final TA_Actor token = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("SC-Life-1"));
		token.setPosition(lifeIcon.getX(), lifeIcon.getY());
		addActor(token);
		Vector2 local = stageToLocalCoordinates(new Vector2(x, y));
		token.addAction(Actions.sequence(
				Actions.moveTo(local.x - token.getWidth() / 2, local.y - token.getHeight() / 2, 0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						token.remove();
						if (listener != null) listener.onAnimOver();
					}
				})));
	}

	public void setListener(TS_ILifeActor listener) {
		this.listener = listener;
	}

	/**
	 * Fonts from getBitmapFont are new objects on Android only, so only there this one is ours.
	 */
	public void dispose() {
		if (TS_Context.isAndroid) font.dispose();
	}

	public interface TS_ILifeActor {
		void onAnimOver();
	}
}
