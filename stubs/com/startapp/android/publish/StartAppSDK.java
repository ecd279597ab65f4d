// Stand-in for the StartApp ad SDK, which cannot be had here: it serves no ad and opens no
// connection; each call only logs one line, so that a run shows what the app asked of it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {
	static final String TAG = "StartApp";

	private StartAppSDK() {
	}

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i(TAG, "init developer " + developerId + ", app " + appId + ", return ads " + returnAds);
	}
}
