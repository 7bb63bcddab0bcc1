// Stand-in for the Google Analytics tracker: one shared instance whose activity calls only log.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	private EasyTracker() {
	}

	public static EasyTracker getInstance(Context context) {
		return INSTANCE;
	}

	public void activityStart(Activity activity) {
		Log.i("EasyTracker", "activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", "activityStop " + activity.getClass().getSimpleName());
	}
}
