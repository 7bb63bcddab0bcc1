/*
 * Contract for a processing step with an id that takes a bitmap and returns the processed bitmap.
 */
package com.Dravolix.ultimatephotoeditor;

import android.graphics.Bitmap;

public interface ImageProcessingCommand {
    String getId();

    Bitmap process(Bitmap bitmap);
}
