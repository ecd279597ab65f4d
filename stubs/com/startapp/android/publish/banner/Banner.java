// Stand-in for the StartApp ad SDK's banner view, which cannot be had here: an empty view that
// serves no ad and opens no connection; it logs one line when the layout creates it.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class Banner extends View {

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.i("StartApp", "Banner: no ad to show");
	}
}
