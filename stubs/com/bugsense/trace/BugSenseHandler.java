// Stand-in for the BugSense crash reporter: session calls only log.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public final class BugSenseHandler {
	private BugSenseHandler() {
	}

	public static void initAndStartSession(Context context, String apiKey) {
		Log.i("BugSenseHandler", "initAndStartSession");
	}

	public static void closeSession(Context context) {
		Log.i("BugSenseHandler", "closeSession");
	}
}
