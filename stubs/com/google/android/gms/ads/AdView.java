// Stand-in for the Google Mobile Ads SDK's banner view: a plain View.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A banner that shows nothing. */
public class AdView extends View {
	public boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void destroy() {
		Log.i("AdView", "destroy");
		destroyed = true;
	}
}
