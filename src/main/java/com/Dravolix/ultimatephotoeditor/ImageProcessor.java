package com.Dravolix.ultimatephotoeditor;

import android.graphics.Bitmap;

/**
 * One shared holder of the bitmap that the next effect works on.
 */
public class ImageProcessor {
    private static final ImageProcessor instance = new ImageProcessor();
    private Bitmap bitmap;

    public static ImageProcessor getInstance() {
        return instance;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
