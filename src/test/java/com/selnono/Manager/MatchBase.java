package com.selnono.Manager;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.Tian.UI3d.Screen.TA_ScreenAnimation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.selnono.GameTest;
import com.selnono.Actor.TS_BallActor;
import com.selnono.Actor.TS_NotificationActor;
import com.selnono.Enum.TS_BallStatus;
import com.selnono.Screen.TS_GameScreen;
import com.selnono.badminton.TS_Context;

/**
 * Joins a match as the country select does (fresh save, demo flag cleared, TS_GameScreen through
 * the plane transition), reseeds MathUtils.random, and runs it frame by frame, noting each notice.
 */
public abstract class MatchBase extends GameTest {
	protected TS_GameScreen screen;
	protected TS_GameManager gm;
	protected TS_BallActor ball;
	protected final List<String> notes = new ArrayList<String>();
	private TS_NotificationActor notice;

	protected void startMatch(int country) {
		TS_Context.Game_Data = TS_Context.Data_Manager.newData();
		TS_Context.isDemo = false;
		TS_Context.Game.setScreenAnimation(new TS_GameScreen(country), TA_ScreenAnimation.PlaneIn(1, 0));
		screen = frames(100, TS_GameScreen.class);
		MathUtils.random.setSeed(7);
		gm = field(screen, "gameManager");
		ball = gm.getPlayerActor().bindBallActor;
		notice = field(gm, "notificationActor");
	}

	/** Renders frames until the condition holds (at most n), noting each new notice. */
	protected void until(BooleanSupplier done, int n) {
		for (int i = 0; i < n && !done.getAsBoolean(); i++) {
			boolean was = notice.isShow();
			game.render();
			if (!was && notice.isShow()) notes.add(field(notice, "text"));
		}
		assertTrue("within " + n + " frames; notices " + notes, done.getAsBoolean());
	}

	protected void run(int n) {
		int[] i = { 0 };
		until(() -> i[0]++ >= n, n + 1);
	}

	/** Renders until the n-th notice shows. */
	protected String notice(int n) {
		until(() -> notes.size() >= n, 2000);
		return notes.get(n - 1);
	}

	/** Two taps on the court: toss, then hit. */
	protected void serve() {
		tap(400, 150);
		tap(400, 150);
		run(1);
	}

	/** The player serves; with answer, the CPU's return is answered by a fling up-right. */
	protected String point(boolean answer) {
		int n = notes.size();
		serve();
		if (answer) {
			until(() -> ball.getStatus() == TS_BallStatus.MoveA || notes.size() > n, 600);
			if (notes.size() == n) drag(400, 150, 436, 250);
		}
		return notice(n + 1);
	}

	/** Brings the current game to 14 for that side (the scoreboard alone). */
	protected void to14(boolean player) {
		for (int i = 0; i < 14; i++) gm.getScoreManager().addScore(player);
	}

	protected static boolean in(String polygon, Vector3 p) {
		return Intersector.isPointInPolygon(TS_Context.findPolygon(polygon).getTransformedVertices(), 0, 8, p.x, p.y);
	}
}
