/*
 * Callbacks that signal when image processing starts and deliver the resulting bitmap.
 */
package com.Dravolix.ultimatephotoeditor;

import android.graphics.Bitmap;

public interface ImageProcessorListener {
    void onProcessEnd(Bitmap bitmap);

    void onProcessStart();
}
