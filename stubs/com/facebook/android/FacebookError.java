// Stand-in for the Facebook SDK's error: an unchecked exception carrying a message.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
