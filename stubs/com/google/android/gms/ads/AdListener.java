// Stand-in for the Google Mobile Ads listener: callbacks with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
