/*
 * Runs the title menu with a self-playing rally behind the buttons. show loads two JSON layouts:
 * the menu, and an overlay with a settings panel and an exit alert. It also restores the sound and
 * music settings and places a ball, two players and a net. render makes the left player attack
 * whenever it can hit the ball, draws the court back to front, advances the actors and handles
 * Back or Escape. Input is shared state: normally only uiLayout receives input, but while the
 * overlay is open isAlert is true and the multiplexer im takes over until a click closes it.
 */
package com.selnono.Screen;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.LibgdxTool.TA_Log;
import com.Tian.UI2d.Actor.TA_Actor;
import com.Tian.UI2d.TA_IUiLayoutListener;
import com.Tian.UI2d.TA_UiButton;
import com.Tian.UI2d.TA_UiCheck;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI2d.TA_UiSpriteBase;
import com.Tian.UI3d.Screen.TA_ScreenAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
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

public class TS_MainScreen implements Screen, TA_IUiLayoutListener,
		TA_ScreenAnimation.TA_IScreenAnimation, TS_IBallListener {
	private SpriteBatch batch;
	private TA_UiLayout uiLayout;
	private TA_UiLayout uiLayoutAlert;
	private OrthographicCamera camera2d;
	private PerspectiveCamera camera3d;
	/**
	 * True only while the settings panel or exit alert is showing; the click handlers in both
	 * listeners test it to decide whether a click closes the overlay.
	 */
	private boolean isAlert = false;
	private TS_BallActor ballActor;
	private TS_PlayerActorA playerActor;
	private TS_PlayerActorB cpuActor;
	private TA_Actor netActor;

	public TS_MainScreen() {

		camera3d = TA_Camera.getCamera3D();
		camera2d = TA_Camera.getCamera();

	}

	@Override
	public void show() {
		TS_Context.Game.showAd();
		batch = new SpriteBatch();
		uiLayout = new TA_UiLayout("UiData/MainScreen.json", camera3d,
				TS_Context.Asset_Manager);
		
		uiLayoutAlert = new TA_UiLayout("UiData/MainScreenAlert.json", camera3d,
				TS_Context.Asset_Manager);
		// The overlay gets its own listener, OnUIAlert, so its clicks never reach this class's
		// handlers.
		uiLayoutAlert.setListen(new OnUIAlert());

		uiLayout.setListen(this);

		// im asks the overlay before the menu, but it is installed only when the overlay opens;
		// until then uiLayout alone gets input, so the hidden overlay cannot be clicked.
		im.addProcessor(uiLayoutAlert);
		im.addProcessor(uiLayout);
		Gdx.input.setInputProcessor(uiLayout);
		// The six overlay sprites form two groups shown separately: Setting-0 with ST-Btn0-0 and
		// ST-Btn1-0 for settings, and Alert-0 with Btn-Y-0 and Btn-N-0 for the exit question.
		uiLayoutAlert.setVisble("Setting-0", false);
		uiLayoutAlert.setVisble("ST-Btn0-0", false);
		uiLayoutAlert.setVisble("ST-Btn1-0", false);
		uiLayoutAlert.setVisble("Alert-0", false);
		uiLayoutAlert.setVisble("Btn-Y-0", false);
		uiLayoutAlert.setVisble("Btn-N-0", false);
		((TA_UiCheck) uiLayoutAlert.getSprites("ST-Btn1-0")).setDownEffect(false);
		((TA_UiCheck) uiLayoutAlert.getSprites("ST-Btn0-0")).setDownEffect(false);
		// setting[0] is sound and setting[1] is music; the check boxes are set to the inverse, so
		// a checked box means off, and ST-Btn0-0 is the music box while ST-Btn1-0 is the sound
		// box.
		boolean[] setting = TS_Context.Data_Manager.getSetting();
		TS_Context.Audio_Manager.setSoundOn(setting[0]);
		TS_Context.Audio_Manager.setMusicOn(setting[1]);
		if(setting[1]) TS_Context.Audio_Manager.playMusic(TS_AudioName.Music_Background);
		
		((TA_UiCheck) uiLayoutAlert.getSprites("ST-Btn0-0")).setCheck(!setting[1]);
		((TA_UiCheck) uiLayoutAlert.getSprites("ST-Btn1-0")).setCheck(!setting[0]);
		
		ballActor = new TS_BallActor(
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-0"),
				TS_Context.Asset_Manager.getTextureRegion("Ball-0-1"), this);
		ballActor.setPosition(240, 90);
		playerActor = new TS_PlayerActorA(1);
		playerActor.setPosition(100, 100);
		playerActor.setBindBallActor(ballActor);
		playerActor.setDemo(true);
		cpuActor = new TS_PlayerActorB(0, 0);
		cpuActor.setPosition(390, 350);
		cpuActor.setBindBallActor(ballActor);
		playerActor.setAttribute(100, 10, 100, 100);
		cpuActor.setAttribute(200, 10, 100, 100);
		
		netActor = new TA_Actor(TS_Context.Asset_Manager.getTextureRegion("Net-3-0"));
		// Centres the net across the screen width, then nudges it 15 up and 5 left.
		netActor.setPosition((TS_Config.WIDTH - netActor.getWidth()) / 2, 233);
		netActor.setY(netActor.getY() + 15);
		netActor.setX(netActor.getX() - 5);
		reset();
		// A null result means no saved data exists, so MS-BL1 is disabled; that button keeps the
		// loaded Game_Data, unlike MS-BL0, which replaces it.
		TS_Context.Game_Data = TS_Context.Data_Manager.loadData();
		if (TS_Context.Game_Data == null){
			 ((TA_UiButton)uiLayout.getSprites("MS-BL1")).setEnable(false);
		}
	}

	public void reset() {
		playerActor.reset(false, true);
		cpuActor.reset(true, true);
	}


	@Override
	public void render(float delta) {

		if (playerActor.isHitBall()) {

			// Picks a random direction around 270 that narrows as the player nears x 400; at x 100
			// the range is 269.2 to 294.8, and at x 400 it is 257.2 to 282.8.
			playerActor.attack(MathUtils.random(270 - (playerActor.getX() - 80)
					/ 25, 270 + (720 - playerActor.getX()) / 25), 400, 300);
		}

		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		// Layers drawn back to front: layout group 0, then the CPU player on the far side, the
		// ball and net in the order chosen below, the human player in front, layout group 1, and
		// the overlay last so it covers everything.
		batch.setProjectionMatrix(camera2d.combined);
		uiLayout.renderGroup(0);
		batch.begin();

		ballActor.draw(batch, 1);
		cpuActor.draw(batch, 1);
		// draw the ball behind or in front of the net depending on its side of the court
		if (ballActor.getVector().y > 240) {
			ballActor.draw(batch, 1);
			netActor.draw(batch, 1);
		} else {
			netActor.draw(batch, 1);
			ballActor.draw(batch, 1);
		}
		
		playerActor.draw(batch, 1);
		
		batch.end();
		
		// Actors advance after drawing, so each frame shows the positions reached in the previous
		// frame.
		playerActor.act(delta);
		cpuActor.act(delta);
		ballActor.act(delta);
		
		batch.begin();
		batch.end();
		uiLayout.renderGroup(1);
		uiLayoutAlert.render();
		
		// isKeyPressed holds while the key is down, so saved data is cleared on every frame that A
		// is held.
		if (Gdx.input.isKeyPressed(Keys.A)) {
			TS_Context.Data_Manager.clearData();
		}
		// Back (Escape on the desktop) acts once a press: the host's end dialog, else the exit alert.
		if (Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
			if (TS_Context.isAndroid) {
				TS_Context.Game.back();
			} else {
				// Installing im lets the overlay's Yes and No buttons receive clicks.
				Gdx.input.setInputProcessor(im);
				isAlert = true;
				uiLayoutAlert.setVisble("Alert-0", true);
				uiLayoutAlert.setVisble("Btn-Y-0", true);
				uiLayoutAlert.setVisble("Btn-N-0", true);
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
		camera3d = null;
		uiLayout.dispose();
		uiLayoutAlert.dispose();
	}

	@Override
	public boolean onClickSpriteBase(TA_UiSpriteBase spriteBase) {
		// Reached only through im, after the overlay has passed the event on; any menu sprite
		// click while the overlay is open hides all six overlay sprites and reports the click as
		// handled.
		boolean handled = false;
		if (isAlert) {
			isAlert = false;
			uiLayoutAlert.setVisble("Setting-0", false);
			uiLayoutAlert.setVisble("ST-Btn0-0", false);
			uiLayoutAlert.setVisble("ST-Btn1-0", false);
			uiLayoutAlert.setVisble("Alert-0", false);
			uiLayoutAlert.setVisble("Btn-Y-0", false);
			uiLayoutAlert.setVisble("Btn-N-0", false);
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onClickButton(TA_UiButton button) {
		TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
		// MS-BL0 starts from fresh data from newData, while MS-BL1 reuses the data loaded in show.
		// Both clear the input processor, so no menu clicks land during the transition.
		if (button.getOnClick().equals("MS-BL0")) {
			TS_Context.Game.hideAd();
			TS_Context.Game_Data = TS_Context.Data_Manager.newData();
			TS_Context.Game.setScreenAnimation(new TS_SelectPlayer(),
					TA_ScreenAnimation.PlaneIn(1, 0));
			Gdx.input.setInputProcessor(null);
		} else if (button.getOnClick().equals("MS-BL1")) {
			TS_Context.Game.hideAd();
			TS_Context.Game.setScreenAnimation(new TS_SelectPlayer(),
					TA_ScreenAnimation.PlaneIn(1, 0));
			Gdx.input.setInputProcessor(null);
		} else if (button.getOnClick().equals("MS-BL2")) {
			// Opens only the settings group; the exit alert sprites stay hidden.
			Gdx.input.setInputProcessor(im);
			isAlert = true;
			uiLayoutAlert.setVisble("Setting-0", true);
			uiLayoutAlert.setVisble("ST-Btn0-0", true);
			uiLayoutAlert.setVisble("ST-Btn1-0", true);

		} else if (button.getOnClick().equals("MS-BL3")) {
			TS_Context.Game.gotoGoogleRank();
		} else if (button.getOnClick().equals("MS-BL6")) {
			TS_Context.Game.gotoAchieve();
		} else if (button.getOnClick().equals("MS-BL4")) {
			TS_Context.Game.moreGame();
		} else if (button.getOnClick().equals("MS-BL5")) {
			Gdx.app.exit();
		}

		// Returns false on every path, whichever button was pressed.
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

	/**
	 * Transition frame with the same layering as render but drawn through the updated 3D camera,
	 * so the animation can move the scene. It does not advance actors, trigger attacks or draw the
	 * overlay, and it adds layout groups 3 and 4.
	 */
	@Override
	public void drawScrren() {
		camera3d.update();
		batch.setProjectionMatrix(camera3d.combined);
		uiLayout.renderGroup(0);
		batch.begin();

		ballActor.draw(batch, 1);
		cpuActor.draw(batch, 1);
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
		uiLayout.renderGroup(3);
		uiLayout.renderGroup(4);
	}

	@Override
	public void animOver() {
		// After a transition, puts the camera 363 units in front of the point (400, 240, 0),
		// looking straight at it.
		camera3d.position.set(400, 240, 363);
		camera3d.lookAt(400, 240, 0);
		camera3d.update();
	}

	@Override
	public void floor(int num) {
		
	}

	/**
	 * Field initializers run before the constructor, so im exists by the time show adds processors
	 * to it.
	 */
	InputMultiplexer im = new InputMultiplexer();

	public class OnUIAlert implements TA_IUiLayoutListener {

		@Override
		public boolean onClickSpriteBase(TA_UiSpriteBase spriteBase) {
			boolean handled = false;
			if (isAlert) {
				// A click on the Setting-0 panel itself keeps the overlay open; a click on any
				// other overlay sprite closes it and hands input back to uiLayout.
				if (!spriteBase.getName().equals("Setting-0")) {
					Gdx.input.setInputProcessor(uiLayout);
					isAlert = false;
					uiLayoutAlert.setVisble("Setting-0", false);
					uiLayoutAlert.setVisble("ST-Btn0-0", false);
					uiLayoutAlert.setVisble("ST-Btn1-0", false);
					uiLayoutAlert.setVisble("Alert-0", false);
					uiLayoutAlert.setVisble("Btn-Y-0", false);
					uiLayoutAlert.setVisble("Btn-N-0", false);
					handled = true;
				}
			}
			return handled;
		}

		@Override
		public boolean onClickButton(TA_UiButton button) {
			// Yes quits the app; No hides the whole overlay and restores uiLayout as the only
			// input processor.
			boolean handled = true;
			TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
			if (button.getOnClick().equals("Yes")) {
				Gdx.app.exit();
			} else if (button.getOnClick().equals("No")) {
				isAlert = false;
				uiLayoutAlert.setVisble("Setting-0", false);
				uiLayoutAlert.setVisble("ST-Btn0-0", false);
				uiLayoutAlert.setVisble("ST-Btn1-0", false);
				uiLayoutAlert.setVisble("Alert-0", false);
				uiLayoutAlert.setVisble("Btn-Y-0", false);
				uiLayoutAlert.setVisble("Btn-N-0", false);
				Gdx.input.setInputProcessor(uiLayout);
			} else {
				handled = false;
			}
			return handled;
		}

		@Override
		public boolean onClickCheck(TA_UiCheck check) {
			// A checked box means off, so each setting is stored and applied as the inverse of
			// getChenk; switching music on also restarts the background track.
			boolean handled = true;
			TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
			
			TA_Log.log(check.getOnClick());
			if(check.getOnClick().equals("Sound")){
				TS_Context.Data_Manager.setSound(!check.getChenk());
				TS_Context.Audio_Manager.setSoundOn(!check.getChenk());
			}else if(check.getOnClick().equals("Music")){
				TS_Context.Data_Manager.setMusic(!check.getChenk());
				TS_Context.Audio_Manager.setMusicOn(!check.getChenk());
				if(!check.getChenk()) TS_Context.Audio_Manager.playMusic(TS_AudioName.Music_Background);


			}else{
				handled = false;
			}
			
			return handled;
		}
		
	}

	

}
