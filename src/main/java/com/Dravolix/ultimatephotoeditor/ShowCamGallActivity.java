/*
 * Shows two buttons that start the camera or the gallery picker for a result, then forwards what
 * comes back to ImageProcessingActivity. The request code set in onClick is what onActivityResult
 * uses to choose which extra to fill. A cancelled or empty result starts nothing.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Lets the user take a picture with the camera or pick one from the gallery, then opens the editor
 * with it: the camera's thumbnail as PNG bytes under "image", a picked picture as its URI string.
 */
public class ShowCamGallActivity extends Activity implements View.OnClickListener {
    /**
     * These request codes are passed to startActivityForResult and compared in onActivityResult;
     * they only need to differ from each other.
     */
    static final int CAMERA_REQUEST = 1;
    static final int GALLERY_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_screen);
        findViewById(R.id.take_picture_button).setOnClickListener(this);
        findViewById(R.id.choose_from_sd_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not from the camera button is treated as the gallery button, since
        // only these two views get this listener.
        if (v.getId() == R.id.take_picture_button) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } else {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pick, GALLERY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, returns here, so the editor is never started
        // empty.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Intent editor = new Intent(this, ImageProcessingActivity.class);
        if (requestCode == CAMERA_REQUEST) {
            // The camera's small preview bitmap arrives in the "data" extra; it is re-encoded as
            // lossless PNG bytes so it can travel inside the editor's intent.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            editor.putExtra("image", bytes.toByteArray());
        } else {
            // For the gallery, only the picked URI's string is passed on, under the key read from
            // the image_uri_flag string resource.
            editor.putExtra(getString(R.string.image_uri_flag), data.getData().toString());
        }
        startActivity(editor);
    }
}
