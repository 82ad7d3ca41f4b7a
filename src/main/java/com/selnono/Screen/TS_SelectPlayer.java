/*
 * Lets the user browse players by index and confirm one. selectPlayer starts from the saved
 * choice, and Left and Right step it round the TS_Config arrays, wrapping at either end. OK stores
 * the choice in Game_Data before moving to country selection, and Back returns to the main menu
 * without saving. Each frame draws the chosen figure and its stats between the layout's two
 * groups; drawScrren repeats this through the 3D camera during transitions.
 */
package com.selnono.Screen;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.UI2d.TA_IUiLayoutListener;
import com.Tian.UI2d.TA_UiButton;
import com.Tian.UI2d.TA_UiCheck;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI2d.TA_UiSpriteBase;
import com.Tian.UI3d.Screen.TA_ScreenAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selnono.Manager.TS_AudioName;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * Player selection. It shows one of the five players of TS_Config with the stats; Left and Right
 * browse, OK keeps the pick and goes on to the country select.
 */
public class TS_SelectPlayer implements Screen, TA_ScreenAnimation.TA_IScreenAnimation,
		TA_IUiLayoutListener {
	public Camera camera2d = TA_Camera.getCamera();
	public PerspectiveCamera camera3d = TA_Camera.getCamera3D();
	private TA_UiLayout uiLayout;
	private SpriteBatch batch;
	private BitmapFont font;
	/**
	 * An index into TS_Config's player arrays. Left and Right keep it within the length of
	 * PLAYER_NAME, and it is written back only on OK.
	 */
	private int selectPlayer;

	public TS_SelectPlayer() {
		batch = new SpriteBatch();
		font = TS_Context.Asset_Manager.getBitmapFont("Notify");
		selectPlayer = TS_Context.Game_Data.getSelectPlayer();
		uiLayout = new TA_UiLayout("UiData/SelectPlayer.json", camera3d,
				TS_Context.Asset_Manager);
		uiLayout.setListen(this);
		Gdx.input.setInputProcessor(uiLayout);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		batch.setProjectionMatrix(camera2d.combined);
		drawPlayer();
	}

	/**
	 * The figure on the left, three times its size; the name and the stats on the right.
	 */
	private void drawPlayer() {
		uiLayout.renderGroup(0);
		// The region name is built from the index, so player 2 uses PAST-2-0. It is looked up
		// every frame, so a browse shows at once.
		TextureRegion figure = TS_Context.Asset_Manager.getTextureRegion("PAST-" + selectPlayer + "-0");
		batch.begin();
		// The width is tripled and the left edge sits at 250 minus 1.5 widths, which centres the
		// figure on x 250: a 40-wide region spans 190 to 310.
		batch.draw(figure, 250 - figure.getRegionWidth() * 1.5f, 110, figure.getRegionWidth() * 3,
				figure.getRegionHeight() * 3);
		font.getData().setScale(2);
		font.draw(batch, TS_Config.PLAYER_NAME[selectPlayer], 420, 370);
		font.getData().setScale(1.5f);
		String[] labels = { "SPEED", "FORCE", "ACCURACY", "HEIGHT" };
		// These four arrays are indexed like PLAYER_NAME, so each needs at least as many entries
		// as it has, or a wrapped index overruns them.
		int[] values = { TS_Config.PLAYER_SPEED[selectPlayer], TS_Config.PLAYER_FORCE[selectPlayer],
				TS_Config.PLAYER_ACCURACY[selectPlayer], TS_Config.PLAYER_HEIGHT[selectPlayer] };
		for (int i = 0; i < labels.length; i++) {
			// The rows are 40 apart, at y 310, 270, 230 and 190, with labels at x 420 and values
			// at x 580.
			font.draw(batch, labels[i], 420, 310 - i * 40);
			font.draw(batch, String.valueOf(values[i]), 580, 310 - i * 40);
		}
		font.getData().setScale(1);
		batch.end();
		uiLayout.renderGroup(1);
	}

	@Override
	public PerspectiveCamera getCamera3D() {
		return camera3d;
	}

	@Override
	public Screen getScreen() {
		return this;
	}

	@Override
	public void drawScrren() {
		camera3d.update();
		batch.setProjectionMatrix(camera3d.combined);
		drawPlayer();
	}

	@Override
	public void animOver() {
		camera3d.position.set(400, 240, 363);
		camera3d.lookAt(400, 240, 0);
		camera3d.update();
		// The main menu clears the input right after making this screen, so it is set again here.
		Gdx.input.setInputProcessor(uiLayout);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batch.dispose();
		uiLayout.dispose();
		// The font is disposed only when isAndroid is set, the same rule TS_LifeActor.dispose
		// follows.
		if (TS_Context.isAndroid) font.dispose();
	}

	@Override
	public boolean onClickSpriteBase(TA_UiSpriteBase spriteBase) {
		return false;
	}

	@Override
	public boolean onClickButton(TA_UiButton button) {
		// handled starts true and is cleared only when no known onClick name matches; the click
		// sound still plays for every button.
		boolean handled = true;
		TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
		if (button.getOnClick().equals("Back")) {
			// Input goes before the move, so no second tap starts another one.
			Gdx.input.setInputProcessor(null);
			TS_Context.Game.setScreenAnimation(new TS_MainScreen(),
					TA_ScreenAnimation.PlaneIn(1, 1));
		} else if (button.getOnClick().equals("Left")) {
			// Adding the length before subtracting keeps the value non-negative: with five
			// players, 0 becomes (0 + 5 - 1) % 5 = 4.
			selectPlayer = (selectPlayer + TS_Config.PLAYER_NAME.length - 1) % TS_Config.PLAYER_NAME.length;
		} else if (button.getOnClick().equals("Right")) {
			// With five players, 4 wraps to (4 + 1) % 5 = 0.
			selectPlayer = (selectPlayer + 1) % TS_Config.PLAYER_NAME.length;
		} else if (button.getOnClick().equals("OK")) {
			// Only this branch saves the choice, so after Back the stored player is unchanged.
			TS_Context.Game_Data.setSelectPlayer(selectPlayer);
			// As with Back, input is cleared before the move so a second tap cannot start another
			// transition.
			Gdx.input.setInputProcessor(null);
			TS_Context.Game.setScreenAnimation(new TS_SelectCountry(),
					TA_ScreenAnimation.PlaneIn(1, 0));
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean onClickCheck(TA_UiCheck check) {
		return false;
	}

}
