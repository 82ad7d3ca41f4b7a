/*
 * Tests of the main menu and the screens it leads to, driven by GameTest's helpers: tap presses a
 * world point, frames renders until the given screen class is shown, and keys and pressed feed key
 * input. Calls made to the host are recorded in the host list, and an exit sets exited. Each test
 * starts on the menu over its demo rally and reads saved state back through TS_Context's managers.
 */
package com.selnono.Screen;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.Tian.LibgdxTool.TA_Camera;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector3;
import com.selnono.GameTest;
import com.selnono.Manager.TS_DataManager.TS_GameData;
import com.selnono.badminton.TS_Context;

/** The main menu (world points are the centres of its layout's elements). */
public class MenuTest extends GameTest {
	@Test
	public void startShowsTheMenuOverTheDemoRally() {
		// The court outlines must be loaded at start, because MatchBase.in reads Left and Right to
		// judge where a shot lands.
		for (String name : new String[] { "All", "Left", "Right" }) assertNotNull(TS_Context.findPolygon(name));
		// Sounds and music are counted together, so the total of five holds whichever way they are
		// split.
		assertEquals(5, TS_Context.Audio_Manager.All_Sound.size() + TS_Context.Audio_Manager.All_Music.size());
		assertRally(game.getScreen());
	}

	@Test
	public void newGameMakesAFreshSaveAndComesToRestOnPlayerSelect() {
		// Kept so that its disposal can be checked after the transition.
		TS_MainScreen menu = (TS_MainScreen) game.getScreen();
		tap(705, 427);
		frames(100, TS_SelectPlayer.class);
		// The data in memory is compared with what was written to the save.
		TS_GameData d = TS_Context.Game_Data, saved = TS_Context.Data_Manager.loadData();
		// A fresh save sets the demo flag, so the first country pick goes through the demo.
		assertTrue(TS_Context.isDemo);
		// The save holds five lives, country 0 and player 0, with the same life clock as the data
		// in memory.
		assertEquals(Arrays.asList(5, 0, 0, d.getLifeTime()),
				Arrays.asList(saved.getLife(), saved.getCountry(), saved.getSelectPlayer(), saved.getLifeTime()));
		assertEquals(Arrays.asList(5, 0), Arrays.asList(d.getLife(), d.getCountry()));
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 20; i++) {
			names.add(d.getCpuName(i));
			assertEquals(d.getCpuName(i), saved.getCpuName(i));
			assertEquals(d.getMatchCPUID(i), saved.getMatchCPUID(i));
		}
		// All twenty CPU names are distinct.
		assertEquals(20, names.size());
		// the transition is over: the old screen disposed, the camera back in place
		assertNull(menu.getCamera3D());
		assertEquals(new Vector3(400, 240, 363), TA_Camera.getCamera3D().position);
		assertEquals(new Vector3(0, 0, -1), TA_Camera.getCamera3D().direction);
	}

	@Test
	public void continueIsDisabledWithoutASaveAndKeepsOne() {
		// Continue with no save does nothing: the same menu instance is still showing after 70
		// frames.
		tap(705, 371);
		assertSame(game.getScreen(), frames(70, TS_MainScreen.class));
		tap(705, 427);
		frames(100, TS_SelectPlayer.class);
		String name = TS_Context.Game_Data.getCpuName(7);
		// Back from player select returns to the menu.
		tap(70, 35);
		frames(100, TS_MainScreen.class);
		assertEquals(2, Collections.frequency(host, "onShowAd")); // shown once on each arrival
		// Continue now loads the save, so the CPU names are the ones made by New game.
		tap(705, 371);
		frames(100, TS_SelectPlayer.class);
		assertEquals(name, TS_Context.Game_Data.getCpuName(7));
	}

	@Test
	public void settingsChecksStoreAndApplyTheirValueAndPersist() {
		tap(400, 278); // the panel is closed: the background takes it
		tap(705, 315); // Settings
		tap(400, 278); // Music off
		assertFalse(TS_Context.Data_Manager.getSetting()[1] || TS_Context.Audio_Manager.getMusicOn());
		tap(250, 120); // the panel itself keeps it open
		tap(400, 198); // Sound off
		assertFalse(TS_Context.Data_Manager.getSetting()[0] || TS_Context.Audio_Manager.getSoundOn());
		tap(400, 278); // Music on
		assertTrue(TS_Context.Data_Manager.getSetting()[1] && TS_Context.Audio_Manager.getMusicOn());
		tap(100, 50); // outside: closed
		// With the panel closed, this tap reaches the background, so Sound stays off.
		tap(400, 198);
		assertFalse(TS_Context.Data_Manager.getSetting()[0]);
		game.create(); // the next start applies the stored setting and shows it checked
		frames(5000, TS_MainScreen.class);
		assertFalse(TS_Context.Audio_Manager.getSoundOn());
		tap(705, 315);
		// The check is shown off, so one tap turns the sound on.
		tap(400, 198);
		assertTrue(TS_Context.Data_Manager.getSetting()[0] && TS_Context.Audio_Manager.getSoundOn());
	}

	@Test
	public void hostButtonsHoldingAAndExit() {
		tap(705, 259);
		tap(705, 203);
		tap(705, 147);
		// The first onShowAd comes from arriving at the menu; the three taps add the others in
		// order.
		assertEquals(Arrays.asList("onShowAd", "gotoGoogleRank", "gotoAchieve", "onMoreGame"), host);
		TS_Context.Data_Manager.newData();
		// Holding A for one frame deletes the save that newData has just written.
		keys.add(Keys.A);
		frames(1);
		assertNull(TS_Context.Data_Manager.loadData());
		tap(705, 91);
		assertTrue(exited);
		game.dispose(); // what the backend calls next
		assertNull(TS_Context.Asset_Manager);
		assertNull(TS_Context.Audio_Manager);
		assertNull(TS_Context.Polygons);
	}

	@Test
	public void backReachesTheHostOnceOrOpensTheExitAlert() {
		// On Android, Back goes to the host only once even when it is held for three frames.
		TS_Context.isAndroid = true;
		keys.add(Keys.BACK); // held for three frames
		pressed.add(Keys.BACK);
		frames(3);
		assertEquals(1, Collections.frequency(host, "onBack"));
		assertFalse(tap(310, 185)); // no alert: the menu's background takes it
		TS_Context.isAndroid = false;
		pressed.add(Keys.ESCAPE);
		frames(1);
		assertTrue(tap(490, 185)); // No
		// After No, input goes back to the menu's layout.
		assertSame(field(game.getScreen(), "uiLayout"), Gdx.input.getInputProcessor());
		assertFalse(exited);
		pressed.add(Keys.ESCAPE);
		frames(1);
		tap(310, 185); // Yes
		assertTrue(exited);
	}
}
