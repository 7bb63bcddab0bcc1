// Stand-in for the Google Mobile Ads banner view: a plain View that keeps the request it is given; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
		Log.i("AdView", "loadAd");
	}
}
