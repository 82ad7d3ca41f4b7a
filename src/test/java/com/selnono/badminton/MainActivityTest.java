/*
 * Tests MainActivity under Robolectric: setUp builds the activity and a BadmintonGame wrapped
 * around it, and each test calls one of the game's forwarding methods, runs the main looper, and
 * then checks the activity's views, its latest dialog, the intents it started, its requests list,
 * or the static fields of AdViewInit and PPEManage. Because those statics outlive a test, setUp
 * resets the ad counters and tearDown restores the Android and back-enable flags.
 */
package com.selnono.badminton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.ScreenAdapter;
import com.google.android.gms.ads.AdView;
import com.google.example.games.basegameutils.AdViewInit;
import com.google.example.games.basegameutils.PPEManage;
import com.woload.ad.edndialog.AdListActivity;

/** MainActivity's jobs, driven through BadmintonGame's forwarding methods as the game does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowAndroidGraphics.class)
public class MainActivityTest {
	/** There is no GL device under Robolectric: the GLES 2.0 check passes. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
	public static class ShadowAndroidGraphics {
		/**
		 * Replaces AndroidGraphics' GL 2.0 check so that activity setup can create the game view
		 * without a GL device.
		 */
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	/**
	 * The store link expected from both the end dialog and the review dialog.
	 */
	private static final String STORE = "market://details?id=com.selnono.badminton";
	private MainActivity activity;
	private BadmintonGame game;

	@Before
	public void setUp() {
		// These static counters would otherwise carry over from earlier tests, and the tests
		// assert exact counts.
		AdViewInit.admobChapinShown = 0;
		AdViewInit.fullChapingShown = 0;
		// setup() takes the activity through create, start and resume, so the views and the first
		// ad exist before any test runs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A second game object on the same activity, used only for its forwarding methods; the
		// activity's own listener is reached through getApplicationListener.
		game = new BadmintonGame(activity);
	}

	@After
	public void tearDown() {
		TS_Context.isAndroid = false;
		AdViewInit.ISBACKENABLE = true;
	}

	private void idle() {
		// The forwarded calls are posted to the main thread, so the looper must be run before
		// their effects can be seen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AdView banner() {
		// The banner is found by type among mainLay's children; null means no banner was added.
		ViewGroup main = activity.findViewById(R.id.mainLay);
		for (int i = 0; i < main.getChildCount(); i++)
			if (main.getChildAt(i) instanceof AdView)
				return (AdView) main.getChildAt(i);
		return null;
	}

	private AlertDialog dialog() {
		// The last dialog shown during this test, or null if none was.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button and returns the intent that started. */
	private Intent press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
		// Takes the next started intent off the shadow's queue, so each press reads only its own
		// intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startIsFullScreenWithGameViewAndBanner() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup gameLay = activity.findViewById(R.id.gameviewLay);
		assertEquals(1, gameLay.getChildCount());
		assertTrue(gameLay.getChildAt(0) instanceof GLSurfaceView);
		assertTrue(banner() != null);
		// Starting the activity counts exactly one interstitial.
		assertEquals(1, AdViewInit.admobChapinShown);
	}

	@Test
	public void bannerHiddenAndShownOnRequest() {
		game.hideAd();
		idle();
		assertEquals(View.GONE, banner().getVisibility());
		game.showAd();
		idle();
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void splashAdQueuedWhenAccepted() {
		game.onShowSplashAd(3);
		idle();
		// The splash request adds one to the full-screen count.
		assertEquals(1, AdViewInit.fullChapingShown);
	}

	@Test
	public void backOpensEndDialogAndOkSureOpensStore() {
		game.back();
		idle();
		assertEquals("Ok Sure", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		Intent store = press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
	}

	@Test
	public void cancellingEndDialogResumesGame() {
		final int[] resumed = {0};
		((BadmintonGame) activity.getApplicationListener()).setScreen(new ScreenAdapter() {
			@Override
			public void resume() {
				resumed[0]++;
			}
		});
		game.back();
		idle();
		dialog().cancel();
		idle();
		assertEquals(1, resumed[0]);
	}

	@Test
	public void backWhileDisabledOnlyRearms() {
		// With back disabled, back() shows no dialog and only sets the flag true again.
		AdViewInit.ISBACKENABLE = false;
		game.back();
		idle();
		assertNull(dialog());
		assertTrue(AdViewInit.ISBACKENABLE);
	}

	@Test
	public void rankOpensReviewDialogAndOkOpensStore() {
		game.rank();
		idle();
		assertEquals("Ok", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(STORE, press(dialog(), DialogInterface.BUTTON_POSITIVE).getDataString());
	}

	@Test
	public void moreGamesStartsAdList() {
		game.moreGame();
		idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdListActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void leaderboardAndAchievementsAskedOfBase() {
		game.gotoGoogleRank();
		game.gotoAchieve();
		idle();
		// Both requests reach the activity in the order they were made.
		assertEquals(List.of("leaderboard", "achievements"), activity.requests);
	}

	@Test
	public void ppeHandsOnScoreAndLevel() {
		game.submitPPE(1200, 7);
		idle();
		assertEquals(1200, PPEManage.score);
		assertEquals(7, PPEManage.level);
	}

	private List<String> submitted(int score) {
		// Cleared before each call and copied after it, so every result holds only that
		// submission's requests.
		activity.requests.clear();
		game.submitScore(score);
		idle();
		return new ArrayList<String>(activity.requests);
	}

	@Test
	public void scoreSubmissionUnlocksLevelThenPlayCountThenSubmits() {
		List<String> ids = new ArrayList<String>();
		for (String id : "Ag Aw BA BQ Bg Bw CA CQ Cg Cw DA DQ".split(" "))
			ids.add("achievement CgkI-ZKH5qcYEAIQ" + id);
		// the play-count ids reached: one more with each finished match, up to twelve
		assertEquals(List.of("achievement CgkI-ZKH5qcYEAIQDw", ids.get(0), "score 6"), submitted(6));
		assertEquals(List.of(ids.get(0), ids.get(1), "score 1"), submitted(1));
		for (int n = 3; n <= 11; n++) assertEquals(n + 1, submitted(1).size());
		assertEquals(ids, submitted(1).subList(0, 12));
		// After twelve matches the list stops growing: twelve ids plus the score.
		assertEquals(13, submitted(1).size());
		assertEquals("achievement CgkI-ZKH5qcYEAIQEw", submitted(18).get(0));
		assertEquals("achievement CgkI-ZKH5qcYEAIQEw", submitted(40).get(0));
		// Scores of 18 and 40 start with the same id, while 17 starts with a different one.
		assertNotEquals(submitted(17).get(0), submitted(18).get(0));
	}
}
