/*
 * Runs the warp editing screen. onCreate loads a photo from either a byte-array extra or a URI
 * extra, scales it to the screen size and shows it in MyImageView. It then wires buttons that set
 * public static tool values (effectCount, pinchAmount, currentAngle, currentRadius) and swap
 * button backgrounds to mark the selection. Save renders the view into a new bitmap, passes it to
 * SharingFinal_Image and moves on to ImageSharingActivity, while Back opens an exit confirmation
 * instead of closing. onStart/onStop and onCreate/onDestroy bracket the analytics and
 * crash-reporting sessions.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bugsense.trace.BugSenseHandler;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageProcessingActivity extends Activity {
    /**
     * The buttons and tool values are public statics, so they belong to the class rather than to
     * an instance; onCreate reassigns them each time the screen is created.
     */
    public static Button brush1Btn;
    public static Button brush2Btn;
    public static Button brush3Btn;
    public static Button expandButton;
    public static Button pinchButton;
    public static Button saveBtn;
    /**
     * Screen size in pixels, read in onCreate; it sets the size every loaded bitmap is scaled to
     * and is the base for scaleX.
     */
    public static int screenHeight;
    public static int screenWidth;
    public static Button settingButton;
    public static Button twrilleftButton;
    public static Button twrilreghtButton;
    public static Button undoButton;
    /**
     * The working copy shown in mIV; it stays null when no extras arrive or loading fails.
     */
    private Bitmap mFaceBitmap;
    private MyImageView mIV;
    WindowManager mWinMg;
    LinearLayout settingLyt;
    /**
     * Stays empty unless onCreate takes the URI path, which happens when there is no byte-array
     * extra.
     */
    private String sStringUri = "";
    /**
     * Set only by the twirl buttons, to 314 by twirl left and to 0 by twirl right.
     */
    public static int currentAngle = 0;
    /**
     * Brush radius in pixels, always derived from screen width through scaleX.
     */
    public static int currentRadius = 0;
    /**
     * Set to -0.5 by expand and to 0.5 by pinch; reset to 0 in onCreate.
     */
    public static float pinchAmount = 0.0f;
    /**
     * Becomes 1 after expand or pinch, and 0 after either twirl or on create.
     */
    public static int effectCount = 0;
    boolean settingviewshow = false;
    Boolean undoValue = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facechange_screen);
        BugSenseHandler.initAndStartSession(getApplicationContext(), "YOUR_BUGSENSE_API_KEY");
        this.mWinMg = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Both values come from the default display, so loaded images are sized to the full
        // display.
        screenHeight = this.mWinMg.getDefaultDisplay().getHeight();
        screenWidth = this.mWinMg.getDefaultDisplay().getWidth();
        this.mIV = (MyImageView) findViewById(R.id.myImgView);
        expandButton = (Button) findViewById(R.id.expandBtn);
        pinchButton = (Button) findViewById(R.id.pinchBtn);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        twrilleftButton = (Button) findViewById(R.id.twrilleftBtn);
        twrilreghtButton = (Button) findViewById(R.id.twirlrightBtn);
        settingButton = (Button) findViewById(R.id.settingBtn);
        brush3Btn = (Button) findViewById(R.id.brush3Id);
        brush1Btn = (Button) findViewById(R.id.brush1Id);
        this.settingLyt = (LinearLayout) findViewById(R.id.topLyt);
        brush2Btn = (Button) findViewById(R.id.brush2Id);
        undoButton = (Button) findViewById(R.id.undoBtn);
        // These initial backgrounds mark brush 1 and twirl right as selected, which matches the
        // defaults set just below.
        brush1Btn.setBackgroundResource(R.drawable.brush1_pressed);
        brush2Btn.setBackgroundResource(R.drawable.brush2);
        brush3Btn.setBackgroundResource(R.drawable.brush3);
        expandButton.setBackgroundResource(R.drawable.expand);
        pinchButton.setBackgroundResource(R.drawable.pinch);
        twrilleftButton.setBackgroundResource(R.drawable.twirl_left);
        twrilreghtButton.setBackgroundResource(R.drawable.twirl_right_pressed);
        // These lines reset the shared statics on every creation. currentRadius must be computed
        // after screenWidth is read, because scaleX depends on it; for example, a 720-pixel width
        // gives scaleX(15) = 108.
        effectCount = 0;
        currentAngle = 0;
        currentRadius = scaleX(15);
        pinchAmount = 0.0f;
        // An "image" byte-array extra takes precedence, and the URI extra under image_uri_flag is
        // used only when that array is absent. With no extras at all, mFaceBitmap stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            byte[] byteArray = extras.getByteArray("image");
            if (byteArray != null) {
                try {
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    // The image is stretched to exactly screenWidth x screenHeight, ignoring
                    // aspect ratio. Copying to RGB_565 with the mutable flag set gives an editable
                    // bitmap separate from the scaled one, which is why the scaled one can be
                    // recycled right after.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, screenWidth, screenHeight, true);
                    this.mFaceBitmap = createScaledBitmap.copy(Bitmap.Config.RGB_565, true);
                    createScaledBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.sStringUri = getIntent().getStringExtra(getString(R.string.image_uri_flag));
                try {
                    openBitmap(this.sStringUri);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // This also runs when loading failed, in which case the view receives null.
        this.mIV.setImageBitmap(this.mFaceBitmap);
        // Undo is delegated entirely to the view.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIV.undoView();
            }
        });
        // The four effect buttons behave as one radio group: each shows its own pressed image and
        // resets the other three. Expand and pinch both set effectCount to 1 and differ only in
        // the sign of pinchAmount.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandButton.setBackgroundResource(R.drawable.expand_pressed);
                pinchButton.setBackgroundResource(R.drawable.pinch);
                twrilleftButton.setBackgroundResource(R.drawable.twirl_left);
                twrilreghtButton.setBackgroundResource(R.drawable.twirl_right);
                effectCount = 1;
                pinchAmount = -0.5f;
            }
        });
        pinchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectCount = 1;
                pinchAmount = 0.5f;
                expandButton.setBackgroundResource(R.drawable.expand);
                pinchButton.setBackgroundResource(R.drawable.pinch_pressed);
                twrilleftButton.setBackgroundResource(R.drawable.twirl_left);
                twrilreghtButton.setBackgroundResource(R.drawable.twirl_right);
            }
        });
        // Between the two twirl buttons only currentAngle differs; pinchAmount keeps whatever
        // value it last had.
        twrilleftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectCount = 0;
                currentAngle = 314;
                expandButton.setBackgroundResource(R.drawable.expand);
                pinchButton.setBackgroundResource(R.drawable.pinch);
                twrilleftButton.setBackgroundResource(R.drawable.twirl_left_pressed);
                twrilreghtButton.setBackgroundResource(R.drawable.twirl_right);
            }
        });
        twrilreghtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandButton.setBackgroundResource(R.drawable.expand);
                pinchButton.setBackgroundResource(R.drawable.pinch);
                twrilleftButton.setBackgroundResource(R.drawable.twirl_left);
                twrilreghtButton.setBackgroundResource(R.drawable.twirl_right_pressed);
                effectCount = 0;
                currentAngle = 0;
            }
        });
        // The brush buttons form a second radio group. Each sets currentRadius to 15, 10 or 5
        // percent of screen width; on a 480-pixel screen that is 72, 48 or 24 pixels.
        brush1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRadius = scaleX(15);
                brush1Btn.setBackgroundResource(R.drawable.brush1_pressed);
                brush2Btn.setBackgroundResource(R.drawable.brush2);
                brush3Btn.setBackgroundResource(R.drawable.brush3);
            }
        });
        brush2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRadius = scaleX(10);
                brush1Btn.setBackgroundResource(R.drawable.brush1);
                brush2Btn.setBackgroundResource(R.drawable.brush2_pressed);
                brush3Btn.setBackgroundResource(R.drawable.brush3);
            }
        });
        brush3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brush1Btn.setBackgroundResource(R.drawable.brush1);
                brush2Btn.setBackgroundResource(R.drawable.brush2);
                brush3Btn.setBackgroundResource(R.drawable.brush3_pressed);
                currentRadius = scaleX(5);
            }
        });
        // Toggles the top settings bar between VISIBLE and INVISIBLE. settingviewshow
        // mirrors the current state.
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!settingviewshow) {
                    settingLyt.setVisibility(View.VISIBLE);
                    settingviewshow = true;
                    return;
                }
                settingLyt.setVisibility(View.INVISIBLE);
                settingviewshow = false;
            }
        });
        // The snapshot is rendered before mIV.recycle() is called. Then the sharing activity
        // starts and this one finishes, so Back from the sharing screen does not return here.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bm = saveFinalBitmapImage();
                SharingFinal_Image.setBitmap(bm);
                mIV.recycle();
                startActivity(new Intent(ImageProcessingActivity.this, ImageSharingActivity.class));
                overridePendingTransition(R.anim.translation_menu_in, R.anim.translation_menu_out);
                finish();
            }
        });
        // Requests a redraw once the bitmap and listeners are in place.
        this.mIV.invalidate();
    }

    /**
     * Loads the image through BitmapScalingUtil, then applies the same steps as the byte-array
     * path: scale to the screen, take a mutable RGB_565 copy and recycle the scaled bitmap. File
     * and I/O errors are logged and leave mFaceBitmap unchanged.
     */
    private void openBitmap(String imageuri) {
        try {
            Bitmap uriBitmap = BitmapScalingUtil.bitmapFromUri(this, Uri.parse(imageuri));
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(uriBitmap, screenWidth, screenHeight, true);
            this.mFaceBitmap = createScaledBitmap.copy(Bitmap.Config.RGB_565, true);
            createScaledBitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Captures what the view currently draws, edits included, into a new ARGB_8888 bitmap the size
     * of the view. The view must already be laid out with a non-zero size, or createBitmap throws.
     */
    private Bitmap saveFinalBitmapImage() {
        Bitmap tBitmap = Bitmap.createBitmap(this.mIV.getWidth(), this.mIV.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tBitmap);
        this.mIV.draw(canvas);
        return tBitmap;
    }

    /**
     * activityStart here and activityStop in onStop bracket the period when the screen is visible.
     */
    @Override
    protected void onStart() {
        EasyTracker.getInstance(this).activityStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        EasyTracker.getInstance(this).activityStop(this);
        super.onStop();
    }

    /**
     * Converts a percentage of screen width to pixels with integer math, which truncates; for
     * example, scaleX(15) on a 720-pixel width gives 10800 / 100 = 108.
     */
    public int scaleX(int width) {
        return (screenWidth * width) / 100;
    }

    @Override
    protected void onDestroy() {
        // Closes the crash-reporting session opened in onCreate.
        BugSenseHandler.closeSession(this);
        super.onDestroy();
    }

    /**
     * The confirmation dialog cannot be cancelled. Yes finishes this activity and returns to
     * MainMenuActivity, while No only dismisses the dialog.
     */
    public void exitDialogBox() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to exit");
        alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
                Intent mainact = new Intent(ImageProcessingActivity.this, MainMenuActivity.class);
                // An existing MainMenuActivity is reused and the activities above it are cleared.
                // The "activity" extra carries "end".
                mainact.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainact.putExtra("activity", "end");
                startActivity(mainact);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consume Back so the activity stays open behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialogBox();
            return true;
        }
        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
