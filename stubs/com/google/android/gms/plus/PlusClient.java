// Stand-in for the Google+ client: connect and disconnect answer the callbacks at once.
package com.google.android.gms.plus;

import android.content.Context;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;

public class PlusClient {
	private final ConnectionCallbacks callbacks;

	private PlusClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		// Succeeds at once with a null hint; the failure listener is dropped.
		callbacks.onConnected(null);
	}

	public void disconnect() {
		callbacks.onDisconnected();
	}

	public static class Builder {
		private final ConnectionCallbacks callbacks;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
			this.callbacks = callbacks;
		}

		public Builder clearScopes() {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(callbacks);
		}
	}
}
