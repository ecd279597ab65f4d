// Stand-in for the StartApp ad SDK, which cannot be had here: it serves no ad and opens no
// connection; each call only logs one line, so that a run shows what the app asked of it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
		Log.i(StartAppSDK.TAG, "showAd: no ad to show");
	}

	public void loadAd() {
		Log.i(StartAppSDK.TAG, "loadAd: no ad loaded");
	}

	public void onResume() {
		Log.i(StartAppSDK.TAG, "onResume");
	}

	public void onPause() {
		Log.i(StartAppSDK.TAG, "onPause");
	}

	public void onBackPressed() {
		Log.i(StartAppSDK.TAG, "onBackPressed: no ad to show");
	}
}
