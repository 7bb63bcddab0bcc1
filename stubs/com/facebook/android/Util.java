// Stand-in for the Facebook SDK's helpers: parses a response and turns an error entry into a FacebookError.
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
	private Util() {
	}

	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		Object error = json.has("error") ? json.get("error") : json.opt("error_msg");
		if (error instanceof JSONObject) {
			throw new FacebookError(((JSONObject) error).optString("message", error.toString()));
		}
		if (error != null) {
			throw new FacebookError(error.toString());
		}
		return json;
	}
}
