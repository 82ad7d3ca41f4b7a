/*
 * Shows country selection as five scrolling pages of country cards on a Stage drawn with the 3D
 * camera, framed by a UI layout and a life counter. All setup runs in the constructor, including
 * input: uiLayout first, then this class, which passes touches to the scroll view. Tapping an
 * unlocked card stores its id in selectCountry. If lives remain, the life actor animates a
 * subtraction and its onAnimOver callback opens the game or demo screen with that id. With no
 * lives, an alert with an OK button appears and the navigation buttons stay disabled until OK is
 * pressed.
 */
package com.selnono.Screen;

import com.Tian.LibgdxTool.TA_Camera;
import com.Tian.UI2d.TA_IUiLayoutListener;
import com.Tian.UI2d.TA_UiButton;
import com.Tian.UI2d.TA_UiCheck;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI2d.TA_UiSpriteBase;
import com.Tian.UI2d.View.TA_ScrollView;
import com.Tian.UI3d.Screen.TA_ScreenAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selnono.Actor.TS_CountryActor;
import com.selnono.Actor.TS_LifeActor;
import com.selnono.Manager.TS_AudioName;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

public class TS_SelectCountry implements Screen, TA_ScreenAnimation.TA_IScreenAnimation,
		InputProcessor, TA_IUiLayoutListener, TA_ScrollView.TA_IScrollView, TS_LifeActor.TS_ILifeActor {
	public Camera camera2d = TA_Camera.getCamera();
	public PerspectiveCamera camera3d = TA_Camera.getCamera3D();
	private TA_UiLayout uiLayout;
	private TA_ScrollView scrollView;
	public Stage stage;
	private TS_LifeActor lifeActor;

	public TS_SelectCountry() {
		TS_Context.Game.hideAd();
		touchPoint = new Vector3();
		stage = new Stage();
		// The stage draws through camera3d, so camera moves made by screen animations also move
		// the cards.
		stage.getViewport().setCamera(camera3d);
		uiLayout = new TA_UiLayout("UiData/SelectCountry.json", camera3d,
				TS_Context.Asset_Manager);
		uiLayout.setListen(this);
		scrollView = new TA_ScrollView(TS_Config.WIDTH, TS_Config.HEIGHT);
		scrollView.setListener(this);
		scrollView.setAutoMin(true);
		// 5 pages of 4 cards give ids 0 to 19. Card i on page j gets i + 4 * j, so the fourth
		// card on page 3 is 11.
		for (int j = 0; j < 5; j++) {
			Group group = new Group();
			group.setWidth(700);
			group.setHeight(TS_Config.HEIGHT);
			scrollView.addActor(group);
			for (int i = 0; i < 4; i++) {
				TS_CountryActor actor = new TS_CountryActor(i + 4 * j);
				// 2x2 grid: columns at x 150 and 420, rows at y 250 and 77 via integer i / 2.
				actor.setX(i % 2 * 270 + 150);
				actor.setY(250 - i / 2 * 173);
				group.addActor(actor);
				// Cards with ids above the stored country are locked; for example, a stored value
				// of 5 leaves cards 0 to 5 open. This line needs Game_Data to be non-null.
				if(actor.getCountryID() > TS_Context.Game_Data.getCountry()) actor.setOpen(false);
			}
		}
		stage.addActor(scrollView);
		// The scroll view is offset by 50 and sized to 700, the same width as each page group.
		scrollView.setPosition(50,0);
		scrollView.setWidth(700);
		

		lifeActor = new TS_LifeActor();
		lifeActor.setListener(this);
		lifeActor.setPosition(TS_Config.WIDTH-lifeActor.getWidth(), 0);
		stage.addActor(lifeActor);
		
		// Every touch handler here returns false, so uiLayout sees each event first and this class
		// still forwards it to the scroll view.
		InputMultiplexer im = new InputMultiplexer();
		im.addProcessor(uiLayout);
		im.addProcessor(this);
		Gdx.input.setInputProcessor(im);
		// Passes the highest unlocked country id to the scroll view.
		scrollView.next(TS_Context.Game_Data.getCountry());
		uiLayout.setVisble("Alert-2", false);
		uiLayout.setVisble("Btn-O-0", false);

	}

	@Override
	public void show() {

	}
	
	/**
	 * Reused buffer for touch coordinates, so touch handling allocates no new vectors.
	 */
	private Vector3 touchPoint;
	
	/**
	 * Set in onHitForScroll and read by onAnimOver once the life animation ends.
	 */
	private int selectCountry;

	@Override
	public void render(float delta) {

		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		stage.act(delta);
		// Layout group 1 sits behind the stage; groups 5 and 6 are drawn over it.
		uiLayout.renderGroup(1);
		stage.draw();
		uiLayout.renderGroup(5);
		uiLayout.renderGroup(6);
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
		stage.dispose();
		uiLayout.dispose();
		lifeActor.dispose();
		
	}

	
	@Override
	public boolean onClickSpriteBase(TA_UiSpriteBase spriteBase) {
		return false;
	}

	@Override
	public boolean onClickButton(TA_UiButton button) {
		boolean handled = true;
		TS_Context.Audio_Manager.playSound(TS_AudioName.Sound_Btn);
		if(button.getOnClick().equals("Back")){
			TS_Context.Game.hideAd();
			TS_Context.Game.setScreenAnimation(new TS_SelectPlayer(),
					TA_ScreenAnimation.PlaneIn(1, 1));
		}else if(button.getOnClick().equals("Right")){
			scrollView.next();
		}else if(button.getOnClick().equals("Left")){
			scrollView.last();
		}else if(button.getOnClick().equals("OK")){
			uiLayout.setVisble("Alert-2", false);
			uiLayout.setVisble("Btn-O-0", false);
			uiLayout.setEnabled("Button-4-0", true);
			
			uiLayout.setEnabled("SC-BL", true);
			uiLayout.setEnabled("SC-BR", true);
		}else{
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean onClickCheck(TA_UiCheck check) {
		return false;
	}

	@Override
	public void onHitForScroll(Actor actor, float x, float y) {
		// Taps on anything other than an unlocked country card are ignored.
		if(actor instanceof TS_CountryActor){
			if(((TS_CountryActor)actor).isOpen()){
				
				selectCountry = ((TS_CountryActor)actor).getCountryID();
				if(TS_Context.Game_Data.getLife() > 0){

					// Input is cleared so no further tap can start a second subtraction; play
					// continues from onAnimOver.
					lifeActor.subLife(x,y);
					Gdx.input.setInputProcessor(null);
				}else{
					uiLayout.setVisble("Alert-2", true);
					uiLayout.setVisble("Btn-O-0", true);
					uiLayout.setEnabled("Button-4-0", false);
					
					uiLayout.setEnabled("SC-BL", false);
					uiLayout.setEnabled("SC-BR", false);
				}
				
			}
			
		}
	}
	@Override
	public void animOver() {
		camera3d.position.set(400, 240, 363);
		camera3d.lookAt(400, 240, 0);
		camera3d.update();

	}

	@Override
	public void drawScrren() {
		// Stage.act() with no argument uses the frame's delta time.
		stage.act();
		uiLayout.renderGroup(1);
		stage.draw();
		uiLayout.renderGroup(5);
		uiLayout.renderGroup(6);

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
		// Screen pixels are unprojected with camera2d into world coordinates before being
		// forwarded to the scroll view.
		touchPoint.x = screenX;
		touchPoint.y = screenY;
		camera2d.unproject(touchPoint);
		scrollView.touchDown(touchPoint.x, touchPoint.y, pointer);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchPoint.x = screenX;
		touchPoint.y = screenY;
		camera2d.unproject(touchPoint);
		scrollView.touchUp(touchPoint.x, touchPoint.y, pointer);
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		touchPoint.x = screenX;
		touchPoint.y = screenY;
		camera2d.unproject(touchPoint);
		scrollView.touchDragged(touchPoint.x, touchPoint.y, pointer);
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

	@Override
	public void onAnimOver() {
		TS_Context.Game.hideAd();
		// In demo mode, TS_DemoScreen opens and the selected country is not passed on.
		if(TS_Context.isDemo){
			TS_Context.Game.setScreenAnimation(new TS_DemoScreen(),
					TA_ScreenAnimation.PlaneIn(1, 0));
		}else{
			TS_Context.Game.setScreenAnimation(new TS_GameScreen(selectCountry),
					TA_ScreenAnimation.PlaneIn(1, 0));
		}
		
	}

}
