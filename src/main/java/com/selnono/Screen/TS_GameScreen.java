/*
 * Runs one badminton match against the country chosen by countryID, then shows a win or lose image
 * and moves on to the next screen. A TS_GameManager owns the match; this screen draws it under a
 * dimming overlay, a pause panel, a back-confirm dialog and the result image. The flags isPause,
 * isBack and isOver decide what render draws and whether the match advances. Input goes through
 * one InputMultiplexer, from which the game's processor is removed and re-added as dialogs open
 * and close. Once the match ends, the multiplexer is cleared and then holds only this screen, so a
 * tap chooses the next screen.
 */
package com.selnono.Screen;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.UI2d.Actor.TA_Actor;
import com.Tian.UI2d.Actor.TA_ParticleActor;
import com.Tian.UI2d.TA_IUiLayoutListener;
import com.Tian.UI2d.TA_UiButton;
import com.Tian.UI2d.TA_UiCheck;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI2d.TA_UiSpriteBase;
import com.Tian.UI3d.Screen.TA_ScreenAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selnono.Actor.TA_PureActor;
import com.selnono.Actor.TS_DataTotal;
import com.selnono.Manager.TS_AudioName;
import com.selnono.Manager.TS_GameManager;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * Screen for one match against the country `countryID`; it also serves as the last input processor
 * while the result image is shown.
 */
public class TS_GameScreen implements Screen, TA_IUiLayoutListener, TA_ScreenAnimation.TA_IScreenAnimation,
		InputProcessor {

	/**
	 * One batch is shared by every draw here; each block opens and closes it around its own draw
	 * calls.
	 */
	private SpriteBatch batch;
	private Camera camera;
	private PerspectiveCamera camera3d;

	private TS_GameManager gameManager;
	private TS_DataTotal dataTotal;

	private TA_UiLayout uiLayout;

	private int countryID;

	private TA_Actor overActor;
	private Stage overStage;
	private TA_ParticleActor overParticleActor;

	private InputMultiplexer im;

	/**
	 * isBack is true while the back-confirm dialog (Btn-Y-0, Btn-N-0, Alert-1) is visible.
	 */
	private boolean isBack;
	private boolean isPause;

	/**
	 * isOver is set only in showPause once the score manager reports a result, and isPass records
	 * whether that result was a win.
	 */
	private boolean isOver;
	private boolean isPass;

	/**
	 * A full-screen black layer at 0.8 alpha, drawn over the match whenever a dialog or the result
	 * is showing.
	 */
	private TA_PureActor pureActor;

	public TS_GameScreen(int country) {
		countryID = country;

		batch = new SpriteBatch();

		camera = TA_Camera.getCamera();
		camera3d = TA_Camera.getCamera3D();

		// The game manager must exist before dataTotal, which reads both players' data from it.
		gameManager = new TS_GameManager(countryID, this);
		dataTotal = new TS_DataTotal(gameManager.getPlayerActor().getPlayerData(), gameManager.getCpuActor()
				.getPlayerData(), TS_Context.Game_Data.getCpuName(countryID));

		uiLayout = new TA_UiLayout("UiData/GameScreen.json", camera3d, TS_Context.Asset_Manager);
		uiLayout.setListen(this);

		// The ui layout is added first, so it sees each event before the match's processor does.
		im = new InputMultiplexer();
		im.addProcessor(uiLayout);
		im.addProcessor(gameManager.getInputProcessor());

		Gdx.input.setInputProcessor(im);

		pureActor = new TA_PureActor(TS_Config.WIDTH, TS_Config.HEIGHT, new Color(0, 0, 0, 0.8f));

		uiLayout.setVisble("Btn-Y-0", false);
		uiLayout.setVisble("Btn-N-0", false);
		uiLayout.setVisble("Alert-1", false);

		uiLayout.setVisble("GS-Pause", false);

		TS_Context.Audio_Manager.stopMusic();

		boolean setting[] = TS_Context.Data_Manager.getSetting();
		// When setting[0] is false, the check GS-Btn-1-0 starts checked.
		if (!setting[0]) {
			((TA_UiCheck) uiLayout.getSprites("GS-Btn-1-0")).setCheck(true);
		}

		// Raises the stored splash counter before passing its new value to onShowSplashAd.
		TS_Context.Data_Manager.setCountPreperSplash();
		TS_Context.Game.onShowSplashAd(TS_Context.Data_Manager.getCountPreperSplash());
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		// 比赛中
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		{
			gameManager.draw(batch, 1);
		}
		batch.end();

		// While any dialog or the result is up, the match is dimmed and act is skipped, so the
		// game freezes rather than running behind the overlay.
		if (isPause || isBack || isOver) {
			batch.begin();
			{
				pureActor.draw(batch, 1);
			}
			batch.end();
		} else {
			gameManager.act(delta);
		}

		uiLayout.renderGroup(0);

		// 弹出菜单
		if (isPause) {
			batch.begin();
			{
				dataTotal.draw(batch);
			}
			batch.end();
		}

		uiLayout.renderGroup(1);

		uiLayout.renderGroup(2);

		// 比赛结束
		if (isOver) {
			batch.begin();
			{
				overActor.act(delta);
				overActor.draw(batch, 1);
			}
			batch.end();

			if (overStage != null) {

				overStage.act(delta);
				overStage.draw();

				if (overParticleActor != null) {
					// The particle effect is stepped at three times the frame delta, so it plays
					// faster than real time.
					overParticleActor.act(delta * 3);

					batch.begin();
					{
						overParticleActor.draw(batch, 1);
					}
					batch.end();
				}

			}

		}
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
		gameManager.dispose();
		uiLayout.dispose();
		// overStage exists only after showOverStart has run.
		if (overStage != null)
			overStage.dispose();
	}

	@Override
	public boolean onClickSpriteBase(TA_UiSpriteBase spriteBase) {
		// A click on the GS-Pause sprite resumes the match through the same path as unchecking the
		// pause box.
		if (spriteBase.getName().equals("GS-Pause")) {
			showPause(false);
			TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
		}
		return false;
	}

	@Override
	public boolean onClickButton(TA_UiButton button) {
		TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);

		// Back toggles the confirm dialog. Opening it detaches the match's input. Closing it
		// re-attaches that input only if the game is not also paused, so the match never takes
		// touches while any dialog is open.
		if (button.getOnClick().equals("Back")) {
			if (isBack) {
				isBack = false;
				uiLayout.setVisble("Btn-Y-0", false);
				uiLayout.setVisble("Btn-N-0", false);
				uiLayout.setVisble("Alert-1", false);

				if (!isPause)
					im.addProcessor(gameManager.getInputProcessor());
			} else {
				isBack = true;

				im.removeProcessor(gameManager.getInputProcessor());

				uiLayout.setVisble("Btn-Y-0", true);
				uiLayout.setVisble("Btn-N-0", true);
				uiLayout.setVisble("Alert-1", true);
			}
		} else if (button.getOnClick().equals("googlerank")) {
			TS_Context.Game.gotoGoogleRank();
		} else if (button.getOnClick().equals("achive")) {
			TS_Context.Game.gotoAchieve();
		} else if (button.getOnClick().equals("Yes")) {
			TS_Context.Game.setScreenAnimation(new TS_MainScreen(), TA_ScreenAnimation.PlaneIn(1, 1));
			TS_Context.Game.showSpotAd();
		} else if (button.getOnClick().equals("No")) {
			uiLayout.setVisble("Btn-Y-0", false);
			uiLayout.setVisble("Btn-N-0", false);
			uiLayout.setVisble("Alert-1", false);
			isBack = false;
			if (!isPause)
				im.addProcessor(gameManager.getInputProcessor());
		}
		return true;
	}

	@Override
	public boolean onClickCheck(TA_UiCheck check) {
		TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
		if (check.getOnClick().equals("Pause")) {
			// The check's new state becomes isPause; checking goes through showPause(true), while
			// unchecking hides the panel here without the result check that showPause(false)
			// performs.
			isPause = check.getChenk();
			if (isPause) {
				showPause(true);
			} else {
				uiLayout.setVisble("GS-Pause", false);
				if (!isBack)
					im.addProcessor(gameManager.getInputProcessor());
			}
		} else if (check.getOnClick().equals("Sound")) {
			// A checked sound box means sound off, so both the stored setting and the audio
			// manager get the inverse of the check state.
			TS_Context.Data_Manager.setSound(!check.getChenk());
			TS_Context.Audio_Manager.setSoundOn(!check.getChenk());
		}
		return true;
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

		batch.begin();
		{
			gameManager.draw(batch, 1);
		}
		batch.end();

		if (isPause || isBack || isOver) {
			batch.begin();
			{
				pureActor.draw(batch, 1);
			}
			batch.end();
		}

		uiLayout.render();

		// 弹出菜单
		if (isPause) {
			batch.begin();
			{
				dataTotal.draw(batch);
			}
			batch.end();
		}

		// 比赛结束
		if (isOver) {
			batch.begin();
			{
				overActor.draw(batch, 1);
			}
			batch.end();

			if (overStage != null) {

				overStage.draw();

				if (overParticleActor != null) {
					batch.begin();
					{
						overParticleActor.draw(batch, 1);
					}
					batch.end();
				}

			}

		}
	}

	/**
	 * Raises the stored count and submits its new value, then does the same for the splash counter
	 * before showing the splash ad.
	 */
	public void showSplashAd() {
		TS_Context.Data_Manager.setCountPPE();
		TS_Context.Game.submitPPE(0, TS_Context.Data_Manager.getCountPPE());
		TS_Context.Data_Manager.setCountPreperSplash();
		TS_Context.Game.onShowSplashAd(TS_Context.Data_Manager.getCountPreperSplash());
	}

	/**
	 * Pausing shows an ad, detaches the match's input and fills the panel with the current score
	 * set. Resuming unchecks GS-Btn-0-0 and then tests whether the match has ended.
	 */
	public void showPause(boolean isPause) {
		this.isPause = isPause;
		if (isPause) {

			TS_Context.Game.showAd();

			im.removeProcessor(gameManager.getInputProcessor());
			uiLayout.setVisble("GS-Pause", true);

			dataTotal.setScore(gameManager.getScoreManager().getScoreSet());
		} else {
			TS_Context.Game.hideAd();

			((TA_UiCheck) uiLayout.getSprites("GS-Btn-0-0")).setCheck(isPause);
			uiLayout.setVisble("GS-Pause", false);

			if (!isBack)
				im.addProcessor(gameManager.getInputProcessor());

			// isOver() returns -1 while the match goes on; 0 selects the lose image and any other
			// value the win image.
			if (gameManager.getScoreManager().isOver() != -1) {
				uiLayout.setVisble("GS-Btn-0-0", false);
				uiLayout.setVisble("GS-Btn-1-0", false);
				uiLayout.setVisble("GS-Btn-2-0", false);
				uiLayout.setVisble("GS-Btn-3-0", false);
				uiLayout.setVisble("GS-Btn-4-0", false);

				isOver = true;

				// The submitted score is one above the index, so countryID 3 submits 4.
				TS_Context.Game.submitScore(countryID + 1);

				if (gameManager.getScoreManager().isOver() == 0) {
					overActor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("GS_Lose"));

					isPass = false;
				} else {
					overActor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("GS_Win"));
					isPass = true;
				}

				// Centres the image: if WIDTH were 800 and the image 400 wide, x would be (800 -
				// 400) / 2 = 200.
				overActor.setPosition((TS_Config.WIDTH - overActor.getWidth()) / 2, (TS_Config.HEIGHT - overActor.getHeight()) / 2);

				overActor.setScale(0);

				// All input is cut while the image grows from scale 0 to 1 over 0.5 s; only then
				// is this screen added as the sole processor, so an early tap cannot skip the
				// result.
				im.clear();
				final InputProcessor screen = this;
				overActor.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f), Actions.run(new Runnable() {
					@Override
					public void run() {
						im.addProcessor(screen);
					}
				})));

			}
		}
	}

	@Override
	public void animOver() {
		// Puts camera3d back at a fixed pose facing the z = 0 plane after the screen animation
		// ends.
		camera3d.position.set(400, 240, 363);
		camera3d.lookAt(400, 240, 0);
		camera3d.update();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// With no result showing, this restores the normal input chain and the five GS buttons,
		// and consumes the touch.
		if (!isOver) {
			im.removeProcessor(this);
			im.addProcessor(uiLayout);
			im.addProcessor(gameManager.getInputProcessor());

			uiLayout.setVisble("GS-Btn-0-0", true);
			uiLayout.setVisble("GS-Btn-1-0", true);
			uiLayout.setVisble("GS-Btn-2-0", true);
			uiLayout.setVisble("GS-Btn-3-0", true);
			uiLayout.setVisble("GS-Btn-4-0", true);
			return true;
		}

		if (isOver) {
			if (isPass) {
				TS_Context.Game_Data.passCountry(countryID);

				// 最后一个国家：先显示通关画面，再回到主界面
				if (countryID == 19) {
					if (overParticleActor != null) {
						TS_Context.Game.setScreenAnimation(new TS_MainScreen(), TA_ScreenAnimation.PlaneIn(1, 1));
					} else {
						showOverStart();
					}
				} else {
					TS_Context.Game.setScreenAnimation(new TS_SelectCountry(), TA_ScreenAnimation.PlaneIn(1, 1));
				}

			} else {
				TS_Context.Game.setScreenAnimation(new TS_SelectCountry(), TA_ScreenAnimation.PlaneIn(1, 1));
			}
		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/*
	 * 显示结束后的gameOver画面
	 */
	public void showOverStart() {
		// Input stays empty until the timed callback below adds this screen back.
		im.clear();

		overStage = new Stage();
		// The stage shares camera3d, so it lines up with the layout drawn through that camera.
		overStage.getViewport().setCamera(camera3d);
		TA_Actor actor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("GS-OVER-0"));
		actor.setPosition((TS_Config.WIDTH - actor.getWidth()) / 2, (TS_Config.HEIGHT - actor.getHeight()) / 2);
		// The banner starts fully transparent, then waits 0.5 s before fading in over 0.5 s.
		actor.setColor(1, 1, 1, 0);
		actor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 0.5f)));

		final InputProcessor screen = this;
		// After 1 s the particle effect is created and taps are accepted again; render draws the
		// particles only once this has run.
		actor.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
					@Override
					public void run() {
						overParticleActor = new TA_ParticleActor(TS_Context.Asset_Manager.getParticleEffect("GamePass"));
						overParticleActor.setPosition(75, 40);

						im.addProcessor(screen);
					}
				})));

		overStage.addActor(actor);

		actor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("GS-OVER-1"));
		actor.setPosition((TS_Config.WIDTH - actor.getWidth()) / 2, (TS_Config.HEIGHT - actor.getHeight()) / 2);
		actor.setColor(1, 1, 1, 1);
		// This strip starts just off the left edge at y 90 and slides to x 150 in 0.5 s, then
		// fades out over 0.5 s.
		actor.setPosition(0 - actor.getWidth(), 90);
		actor.addAction(Actions.sequence(Actions.moveTo(150, 90, 0.5f), Actions.alpha(0, 0.5f)));

		overStage.addActor(actor);

		actor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("GS-OVER-1"));
		actor.setPosition((TS_Config.WIDTH - actor.getWidth()) / 2, (TS_Config.HEIGHT - actor.getHeight()) / 2);
		actor.setColor(1, 1, 1, 1);
		// The second strip is turned 180 degrees and enters from the right edge at y 290, ending
		// at x 100 before it fades.
		actor.setRotation(180);
		actor.setPosition(TS_Config.WIDTH, 290);
		actor.addAction(Actions.sequence(Actions.moveTo(100, 290, 0.5f), Actions.alpha(0, 0.5f)));

		overStage.addActor(actor);
	}

}
