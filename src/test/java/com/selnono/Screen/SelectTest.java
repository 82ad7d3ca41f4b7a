package com.selnono.Screen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.Tian.UI2d.Actor.TA_TextActor;
import com.selnono.GameTest;
import com.selnono.Manager.TS_DataManager.TS_GameData;
import com.selnono.badminton.TS_Config;
import com.selnono.badminton.TS_Context;

/**
 * Player select, country select (cards 0 to 3 of the page shown at 320 / 590 x 325 / 152, the lives
 * panel), the demo.
 */
public class SelectTest extends GameTest {
	private TS_SelectCountry toCountries() {
		tap(705, 427); // New game
		frames(100, TS_SelectPlayer.class);
		tap(400, 35); // OK
		return frames(100, TS_SelectCountry.class);
	}

	/** The page at rest in place, or -1. */
	private static int page(TS_SelectCountry screen) {
		Group pages = (Group) screen.stage.getActors().get(0);
		for (int i = 0; i < pages.getChildren().size; i++) {
			if (pages.getChildren().get(i).getX() == 0) return i;
		}
		return -1;
	}

	/** The lives panel's words. */
	private static String lives(TS_SelectCountry screen) {
		String s = "";
		for (Actor a : ((Group) screen.stage.getActors().get(1)).getChildren()) {
			if (a instanceof TA_TextActor) s += ((TA_TextActor) a).getValue() + "|";
		}
		return s;
	}

	@Test
	public void playerPickIsStoredAndKeptOnTheWayBack() {
		tap(705, 427);
		frames(100, TS_SelectPlayer.class);
		tap(45, 240); // Left from the first: the last
		frames(1);
		tap(755, 240);
		tap(755, 240);
		tap(400, 35);
		frames(100, TS_SelectCountry.class);
		assertEquals(1, TS_Context.Game_Data.getSelectPlayer());
		tap(70, 35); // Back: player select opens at the pick
		frames(100, TS_SelectPlayer.class);
		tap(400, 35);
		frames(100, TS_SelectCountry.class);
		assertEquals(1, TS_Context.Game_Data.getSelectPlayer());
	}

	@Test
	public void lockedCardIgnoredOpenCardSpendsALifeThenTheDemoThenTheMatch() {
		toCountries();
		tap(590, 325); // card 1: locked
		assertEquals(5, TS_Context.Game_Data.getLife());
		tap(320, 325); // card 0
		assertNull(Gdx.input.getInputProcessor());
		assertEquals(4, TS_Context.Data_Manager.loadData().getLife());
		TS_DemoScreen demo = frames(200, TS_DemoScreen.class);
		assertRally(demo);
		tap(400, 240);
		assertFalse(TS_Context.isDemo);
		assertEquals(0, (int) field(frames(100, TS_GameScreen.class), "countryID"));
	}

	@Test
	public void pagesDragSnapTurnAndOpenAtTheReachedCountry() {
		tap(705, 427);
		frames(100, TS_SelectPlayer.class);
		TS_Context.Game_Data.passCountry(8); // country 9 reached, the demo seen
		TS_Context.isDemo = false;
		tap(400, 35);
		TS_SelectCountry screen = frames(100, TS_SelectCountry.class);
		assertEquals(2, page(screen));
		tap(755, 240); // Right
		frames(60);
		assertEquals(3, page(screen));
		drag(600, 300, 300, 300); // less than half a page on: back
		frames(60);
		assertEquals(3, page(screen));
		drag(300, 300, 700, 300); // more than half a page back: the page before
		frames(60);
		assertEquals(2, page(screen));
		tap(45, 240); // Left
		frames(60);
		assertEquals(1, page(screen));
		drag(700, 300, 300, 300);
		frames(60);
		assertEquals(2, page(screen));
		tap(320, 152); // card 10: locked
		assertEquals(5, TS_Context.Game_Data.getLife());
		tap(590, 325); // card 9: the reached country
		assertEquals(9, (int) field(frames(200, TS_GameScreen.class), "countryID"));
	}

	@Test
	public void withNoLivesTheAlertHoldsTheButtonsUntilOk() {
		TS_SelectCountry screen = toCountries();
		tap(45, 240); // Left on the first page: stays
		frames(60);
		assertEquals(0, page(screen));
		TS_Context.Game_Data.subLife(5);
		tap(320, 325);
		tap(755, 240);
		tap(70, 35);
		frames(100);
		assertEquals(0, page(screen));
		assertSame(screen, game.getScreen());
		tap(400, 185); // OK
		tap(755, 240);
		frames(60);
		assertEquals(1, page(screen));
	}

	@Test
	public void livesComeBackOnePerLifeTimeUpToFive() {
		TS_SelectCountry screen = toCountries();
		TS_GameData d = TS_Context.Game_Data;
		long now = System.currentTimeMillis();
		d.subLife(3);
		d.setLifeTime(now - 2 * TS_Config.LIFE_TIME - 30500);
		frames(1);
		assertEquals("x 4|07:29|", lives(screen));
		assertEquals(4, TS_Context.Data_Manager.loadData().getLife());
		d.setLifeTime(now - 3 * TS_Config.LIFE_TIME);
		frames(1);
		assertEquals("x 5||", lives(screen));
		d.setLifeTime(now - 3 * TS_Config.LIFE_TIME); // an old clock at 5 lives
		tap(320, 325); // spending from 5 starts the clock anew
		frames(20);
		assertEquals(4, d.getLife());
	}
}
