// Stand-in for the Facebook request runner: answers on a background thread; a photo upload is written to a temp file, nothing is sent.
package com.facebook.android;

import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	public AsyncFacebookRunner(Facebook fb) {
	}

	public void request(String graphPath, Bundle params, String httpMethod,
			RequestListener listener, Object state) {
		new Thread(() -> answer(params, listener, state)).start();
	}

	private void answer(Bundle params, RequestListener listener, Object state) {
		String method = params == null ? null : params.getString("method");
		byte[] picture = params == null ? null : params.getByteArray("picture");
		// Only photos.upload with picture bytes gets an answer, and graphPath and httpMethod are
		// ignored; the bytes go to a local temp file rather than to Facebook.
		if (!"photos.upload".equals(method) || picture == null) {
			listener.onFacebookError(new FacebookError("unsupported request"), state);
			return;
		}
		try {
			File file = File.createTempFile("upload", ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(picture);
			}
			JSONObject json = new JSONObject();
			json.put("pid", file.getName());
			json.put("src", file.getPath());
			listener.onComplete(json.toString(), state);
		} catch (IOException e) {
			listener.onIOException(e, state);
		} catch (JSONException e) {
			listener.onFacebookError(new FacebookError(e.getMessage()), state);
		}
	}
}
