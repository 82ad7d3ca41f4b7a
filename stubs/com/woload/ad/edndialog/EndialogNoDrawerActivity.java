// Stand-in for the maker's ad SDK (end-dialog activity with game-service calls): plain, it logs and records.
package com.woload.ad.edndialog;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The game activity's base: onCreate lets the subclass set its view, back opens the end dialog,
 * and the game-service calls are kept in {@link #requests}, in order.
 */
public abstract class EndialogNoDrawerActivity extends AndroidApplication {
	private static final String TAG = "EndialogNoDrawer";
	/** What the game services were asked: "achievement id", "score n", "leaderboard", "achievements". */
	public List<String> requests = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setView();
	}

	public abstract void setView();

	public abstract View getParentView();

	@Override
	public void onBackPressed() {
		showEndDialog();
	}

	protected void showEndDialog() {
		Log.i(TAG, "end dialog");
	}

	public void submitScore(int score) {
		record("score " + score);
	}

	public void unlockAchievementGPGS(String id) {
		record("achievement " + id);
	}

	public void startLB() {
		record("leaderboard");
	}

	public void showAchievments() {
		record("achievements");
	}

	private void record(String request) {
		Log.i(TAG, request);
		requests.add(request);
	}
}
