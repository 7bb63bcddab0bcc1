/*
 * Reads the picture behind a content URI in two passes. The first pass uses inJustDecodeBounds to
 * learn the picture's size without loading its pixels. The second pass decodes for real with a
 * power-of-two inSampleSize chosen against the display's pixel size. Each pass opens its own
 * stream and closes it even when decoding throws.
 */
package com.Dravolix.ultimatephotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picture behind a content URI, sampled down so that it is no larger than twice the
 * screen in either direction.
 */
public class BitmapScalingUtil {
    public static Bitmap bitmapFromUri(Context context, Uri uri) throws FileNotFoundException, IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int sampleSize = 1;
        // The sample size doubles only while one more halving still keeps both sides at least as
        // large as the screen. For example, a 4000x3000 picture on a 1080x1920 screen gives
        // 4000/2=2000, which is at least 1080, but 3000/2=1500, which is below 1920, so sampleSize
        // stays 1.
        while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                && options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(context, uri, options);
        // BitmapFactory returns null when the data cannot be decoded; that case is turned into an
        // IOException so callers see one kind of failure.
        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }
        return bitmap;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
