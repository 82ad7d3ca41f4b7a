// Stand-in for the maker's ad helper (banner, start and full-screen ads): plain, it logs and records.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Ad calls of the activity; each ad shown is counted in a static field. */
public class AdViewInit {
	private static final String TAG = "AdViewInit";
	/** False swallows the next back press (the host re-arms it). */
	public static boolean ISBACKENABLE = true;
	public static int admobChapinShown;
	public static int fullChapingShown;

	/** Makes a banner and adds it to parent, a ViewGroup. */
	public static AdView AdMobSet(Activity activity, View parent) {
		AdView adView = new AdView(activity);
		((ViewGroup) parent).addView(adView);
		Log.i(TAG, "banner set");
		return adView;
	}

	public static void showAdmobChapin(Activity activity) {
		Log.i(TAG, "start ad");
		admobChapinShown++;
	}

	public static void showFullChaping(Activity activity) {
		Log.i(TAG, "full-screen ad");
		fullChapingShown++;
	}

	/** Whether the n-th request shows a splash ad: always. */
	public static boolean isShowSplash(Activity activity, int n) {
		return true;
	}
}
