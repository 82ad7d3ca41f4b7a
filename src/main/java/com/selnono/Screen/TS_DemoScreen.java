/*
 * Runs a self-playing rally behind the demo UI. The constructor builds the layout, one ball, two
 * player actors bound to that ball and flagged as demo, and a net. Each render steers the player's
 * return, draws, then advances the players before the ball. drawScrren draws the same scene
 * through the 3D camera while a screen transition runs. A tap on the layout's sprite ends the demo
 * and opens the match screen for the saved country.
 */
package com.selnono.Screen;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.UI2d.Actor.TA_Actor;
import com.Tian.UI2d.TA_IUiLayoutListener;
import com.Tian.UI2d.TA_UiButton;
import com.Tian.UI2d.TA_UiCheck;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI2d.TA_UiSpriteBase;
import com.Tian.UI3d.Screen.TA_ScreenAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.selnono.Actor.TS_BallActor;
import com.selnono.Actor.TS_PlayerActorA;
import com.selnono.Actor.TS_PlayerActorB;
import com.selnono.Manager.TS_AudioName;
import com.selnono.badminton.Interface.TS_IBallListener;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * The demo after a new game: the main menu's rally, both sides playing by themselves, under "TAP
 * TO PLAY". A tap starts the first match.
 */
public class TS_DemoScreen implements Screen, TA_IUiLayoutListener,
		TA_ScreenAnimation.TA_IScreenAnimation, TS_IBallListener {
	private SpriteBatch batch;
	private TA_UiLayout uiLayout;
	private OrthographicCamera camera2d;
	/**
	 * This camera is handed to the layout and is also the one animOver sets back to a straight-on
	 * view.
	 */
	private PerspectiveCamera camera3d;
	private TS_BallActor ballActor;
	private TS_PlayerActorA playerActor;
	private TS_PlayerActorB cpuActor;
	private TA_Actor netActor;

	public TS_DemoScreen() {
		camera3d = TA_Camera.getCamera3D();
		camera2d = TA_Camera.getCamera();
		batch = new SpriteBatch();
		uiLayout = new TA_UiLayout("UiData/DemoScreen.json", camera3d,
				TS_Context.Asset_Manager);
		uiLayout.setListen(this);
		Gdx.input.setInputProcessor(uiLayout);

		ballActor = new TS_BallActor(
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-0"),
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-1"), this);
		ballActor.setPosition(240, 90);
		playerActor = new TS_PlayerActorA(TS_Context.Game_Data.getSelectPlayer());
		playerActor.setPosition(100, 100);
		playerActor.setBindBallActor(ballActor);
		playerActor.setDemo(true);
		cpuActor = new TS_PlayerActorB(0, 0);
		cpuActor.setPosition(390, 350);
		cpuActor.setBindBallActor(ballActor);
		cpuActor.setDemo(true);
		playerActor.setAttribute(100, 10, 100, 100);
		cpuActor.setAttribute(200, 10, 100, 100);

		netActor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("Net-0-0"));
		// The net is centred on the screen width (with WIDTH 800 and a 600-wide image, x is 100),
		// and its bottom sits 5 above y 233.
		netActor.setPosition((TS_Config.WIDTH - netActor.getWidth()) / 2, 233 + 5);
		// reset runs last, once both players exist.
		reset();
	}

	public void reset() {
		playerActor.reset(false, true);
		cpuActor.reset(true, true);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		// The player's returns as in the main menu.
		if (playerActor.isHitBall()) {
			// The heading range is always 640/25 = 25.6 wide, and it slides with the player's x:
			// at x 80 it spans 270 to 295.6, at x 400 it spans 257.2 to 282.8, and at x 720 it
			// spans 244.4 to 270.
			playerActor.attack(MathUtils.random(270 - (playerActor.getX() - 80)
					/ 25, 270 + (720 - playerActor.getX()) / 25), 400, 300);
		}

		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// render draws through the flat 2D camera, and drawScrren swaps in the 3D camera's matrix
		// instead.
		batch.setProjectionMatrix(camera2d.combined);
		drawDemo();

		// The actors advance after drawing, so each frame shows the state left by the previous
		// frame's act; the ball acts after both players.
		playerActor.act(delta);
		cpuActor.act(delta);
		ballActor.act(delta);
	}

	/**
	 * Court, shade, CPU, ball and net in depth order, the player, then the tap sign.
	 */
	private void drawDemo() {
		uiLayout.renderGroup(0);
		batch.begin();
		// The ball alternates between shade and ball on each draw call, so this first call paints
		// its shade, which the CPU then covers.
		ballActor.draw(batch, 1);
		cpuActor.draw(batch, 1);
		// A floor y above 240 puts the ball on the CPU's side of the net at y 238, so the second
		// call, which paints the ball itself, goes behind the net there and in front of it
		// otherwise.
		if (ballActor.getVector().y > 240) {
			ballActor.draw(batch, 1);
			netActor.draw(batch, 1);
		} else {
			netActor.draw(batch, 1);
			ballActor.draw(batch, 1);
		}
		playerActor.draw(batch, 1);
		batch.end();
		uiLayout.renderGroup(1);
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
	}

	/**
	 * The court covers the screen, so any tap lands here and starts the first match.
	 */
	@Override
	public boolean onClickSpriteBase(TA_UiSpriteBase spriteBase) {
		TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
		// isDemo is cleared before the match screen is constructed.
		TS_Context.isDemo = false;
		// With the processor cleared, further taps during the transition reach nothing.
		Gdx.input.setInputProcessor(null);
		TS_Context.Game.setScreenAnimation(new TS_GameScreen(TS_Context.Game_Data.getCountry()),
				TA_ScreenAnimation.PlaneIn(1, 0));
		return true;
	}

	@Override
	public boolean onClickButton(TA_UiButton button) {
		return false;
	}

	@Override
	public boolean onClickCheck(TA_UiCheck check) {
		return false;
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
		// animOver can move camera3d, so its matrices are updated before the combined matrix is
		// read.
		camera3d.update();
		batch.setProjectionMatrix(camera3d.combined);
		drawDemo();
	}

	@Override
	public void animOver() {
		// These values rest the camera over the screen centre (400, 240), looking straight down
		// the z axis.
		camera3d.position.set(400, 240, 363);
		camera3d.lookAt(400, 240, 0);
		camera3d.update();
	}

	@Override
	public void floor(int num) {

	}

}
