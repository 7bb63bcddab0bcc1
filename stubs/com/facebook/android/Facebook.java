// Stand-in for the Facebook session: keeps a token and expiry; authorize grants a fresh one-hour token at once, with no network.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import java.util.UUID;

public class Facebook {
	private final String appId;
	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		// The activity and permissions are ignored: unlike the SDK, no login dialog opens and a
		// random token is granted synchronously.
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + 3600 * 1000L;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", "3600");
		listener.onComplete(values);
	}
}
