package com.Dravolix.ultimatephotoeditor;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Has the media scanner index a saved picture so that galleries show it.
 */
public class ImageScannerAdapter {
    private final Context context;

    public ImageScannerAdapter(Context context) {
        this.context = context;
    }

    public void scanImage(String path) {
        MediaScannerConnection.scanFile(context, new String[] { path }, new String[] { "image/jpeg" }, null);
    }
}
