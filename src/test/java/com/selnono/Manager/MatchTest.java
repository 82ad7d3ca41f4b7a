package com.selnono.Manager;

import static com.selnono.Enum.TS_BallStatus.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.Tian.LibgdxTool.TA_MathUtil;
import com.Tian.UI2d.TA_UiCheck;
import com.Tian.UI2d.TA_UiLayout;
import com.Tian.UI2d.Actor.TA_Actor;
import com.badlogic.gdx.math.Vector3;
import com.selnono.Actor.TS_DataTotal;
import com.selnono.Screen.TS_MainScreen;
import com.selnono.Screen.TS_SelectCountry;
import com.selnono.badminton.TS_Context;

/** The match (jobs 10 to 13) played through the screen's input. */
public class MatchTest extends MatchBase {
	@Test
	public void servesRalliesAndPoints() {
		startMatch(0);
		serve();
		Vector3 d = ball.getDownVector3();
		assertEquals(MoveB, ball.getStatus());
		assertTrue(d + "", d.y > 240 && in("Right", d));
		until(() -> ball.getStatus() == MoveA, 200); // the CPU returns
		drag(400, 150, 436, 250); // fling up-right: heading 290
		until(() -> ball.getStatus() == MoveB, 200);
		d = ball.getDownVector3();
		assertEquals(290, TA_MathUtil.getAngle(ball.getX(), ball.getY(), d.x, d.y), 1);
		assertEquals("1 - 0", notice(1)); // the CPU's next return lands out
		until(() -> ball.getStatus() == NoServe, 200);
		assertEquals(430, gm.getPlayerActor().getX(), 0); // from the other service court
		serve();
		d = ball.getDownVector3();
		assertTrue(d + "", d.y > 240 && in("Left", d));
		assertEquals("1 - 1", notice(2)); // a return left unanswered in the court
		assertEquals("1 - 1", gm.getScoreManager().getScore());
	}

	@Test
	public void twoFaultsLoseThePoint() {
		startMatch(0);
		for (int i = 0; i < 2; i++) {
			tap(400, 150); // toss
			tap(400, 150); // swing
			tap(400, 150); // and again before the ball is hit: it falls
			notice(i + 1);
			until(() -> ball.getStatus() == NoServe, 200);
		}
		assertEquals("[FAULT, 0 - 1]", notes.toString());
	}

	@Test
	public void gamesGoTo15AndServiceAlternates() {
		startMatch(0);
		to14(true);
		assertEquals("WIN", point(true));
		until(() -> field(screen, "isPause"), 200);
		assertPanel(true);
		TS_DataTotal total = field(screen, "dataTotal");
		assertArrayEquals(new String[] { "1", "0" }, field(total, "score"));
		tap(400, 240); // the panel: the match goes on
		assertPanel(false);
		// the CPU serves the second game; its serve lands in the near service court
		assertFalse(gm.getPlayerActor().isServe() || (Boolean) field(gm.getScoreManager(), "isPlayerServe"));
		until(() -> ball.getStatus() == MoveA, 100);
		Vector3 d = ball.getDownVector3();
		assertTrue(d + "", d.y < 240 && in("Right", d));
		to14(false);
		assertEquals("LOSE", notice(2));
		assertArrayEquals(new String[] { "1", "1" }, gm.getScoreManager().getScoreSet());
	}

	@Test
	public void pauseSoundBackAndHost() {
		startMatch(0);
		tap(315, 452); // Pause
		assertPanel(true);
		tap(400, 40); // the court ignores taps while paused
		run(5);
		assertEquals(NoServe, ball.getStatus());
		tap(400, 240); // a tap on the panel resumes
		assertPanel(false);
		assertFalse(((TA_UiCheck) layout().getSprites("GS-Btn-0-0")).getChenk());
		tap(431, 452); // Sound off
		assertFalse(TS_Context.Data_Manager.getSetting()[0] || TS_Context.Audio_Manager.getSoundOn());
		tap(628, 452);
		tap(729, 452);
		tap(542, 452); // Back: the prompt
		assertTrue(field(layout().getSprites("Alert-1"), "visible"));
		tap(400, 40);
		run(5);
		assertEquals(NoServe, ball.getStatus());
		tap(490, 185); // No
		assertFalse(field(layout().getSprites("Alert-1"), "visible"));
		tap(400, 40);
		run(5);
		assertEquals(Serveing, ball.getStatus());
		tap(542, 452);
		tap(310, 185); // Yes
		frames(100, TS_MainScreen.class);
		assertTrue(host.toString(), host.containsAll(Arrays.asList("onShowAd", "onHideAd", "gotoGoogleRank",
				"gotoAchieve", "onShowSpotAd")));
	}

	@Test
	public void wonMatchUnlocksTheNextCountry() {
		assertEquals(1, endMatch(0, true));
	}

	@Test
	public void lostMatchUnlocksNothing() {
		assertEquals(0, endMatch(0, false));
		// the CPU's set restarts its own games, not the player's
		assertArrayEquals(new String[] { "0", "0" }, gm.getScoreManager().getScoreSet());
	}

	@Test
	public void lastCountryShowsTheFinalThenTheMainMenu() {
		startMatch(19);
		matchPoint(true);
		tap(400, 240); // the panel, then the WIN picture
		run(60);
		tap(400, 240); // the final pictures
		assertNotNull(field(screen, "overStage"));
		run(70);
		assertNotNull(field(screen, "overParticleActor"));
		tap(400, 240);
		frames(100, TS_MainScreen.class);
		assertTrue(host.contains("onSubmitScore 20"));
	}

	/** Plays a match to its end; the saved country after the tap that leaves it. */
	private int endMatch(int country, boolean player) {
		startMatch(country);
		matchPoint(player);
		tap(400, 240); // the panel
		TA_Actor over = field(screen, "overActor");
		assertSame(TS_Context.Asset_Manager.getTextureRegion(player ? "GS_Win" : "GS_Lose"), field(over, "region"));
		assertTrue(host.contains("onSubmitScore " + (country + 1)));
		run(60);
		tap(400, 240);
		frames(100, TS_SelectCountry.class);
		return TS_Context.Data_Manager.loadData().getCountry();
	}

	/** Two games and 14 points given to one side, then the match point played. */
	private void matchPoint(boolean player) {
		for (int i = 0; i < 30; i++) gm.getScoreManager().addScore(player);
		to14(player);
		assertEquals(player ? "WIN" : "LOSE", point(player));
		until(() -> field(screen, "isPause"), 200);
	}

	private TA_UiLayout layout() {
		return field(screen, "uiLayout");
	}

	private void assertPanel(boolean shown) {
		assertEquals(shown, field(screen, "isPause"));
		assertEquals(shown, field(layout().getSprites("GS-Pause"), "visible"));
	}
}
