package com.Dravolix.ultimatephotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and writes finished pictures as JPEG files in the app's picture folder on external storage.
 */
public class SaveToStorageUtil {
    public static String generateImageName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /** Returns the written file's path; throws IllegalStateException when it could not be written. */
    public static String save(Bitmap bitmap, String name, Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }
}
