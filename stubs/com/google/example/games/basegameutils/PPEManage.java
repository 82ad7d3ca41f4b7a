// Stand-in for the maker's score-reporting helper (PPE): plain, it logs and records.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.util.Log;

/** Keeps the last score and level handed on. */
public class PPEManage {
	public static int score = -1;
	public static int level = -1;

	public static void ppe(int score, int level, Activity activity) {
		Log.i("PPEManage", "ppe score " + score + " level " + level);
		PPEManage.score = score;
		PPEManage.level = level;
	}
}
