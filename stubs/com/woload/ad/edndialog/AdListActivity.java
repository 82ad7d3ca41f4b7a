// Stand-in for the maker's ad SDK (its more-games list activity): an empty Activity.
package com.woload.ad.edndialog;

import android.app.Activity;

/** The more-games list; empty here. */
public class AdListActivity extends Activity {
}
