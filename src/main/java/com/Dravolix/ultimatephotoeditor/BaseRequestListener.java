package com.Dravolix.ultimatephotoeditor;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.IOException;

/**
 * Base of the Facebook request listeners: subclasses handle the answer, the failures are logged here.
 */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
    @Override
    public void onIOException(IOException e, Object state) {
        Log.e("Facebook", "Request failed: " + e.getMessage());
    }

    @Override
    public void onFacebookError(FacebookError e, Object state) {
        Log.e("Facebook", "Facebook error: " + e.getMessage());
    }
}
