/*
 * Drives the editor under Robolectric from picture choice to save and exit, and checks TwirlFilter
 * and PinchFilter directly on a plain int array. The helpers chain together: chooser clicks a
 * button on ShowCamGallActivity, and editor answers the started request and builds
 * ImageProcessingActivity from the intent it forwards. tap sends a touch and waits for the view's
 * bitmap to be replaced, and around checks that only pixels inside the brush circle changed. pic
 * supplies a 40x60 gradient whose red rises from left to right, which redRight uses to tell that
 * the picture kept its orientation.
 */
package com.Dravolix.ultimatephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import colorFilter.AndroidUtils;
import colorFilter.PinchFilter;
import colorFilter.TwirlFilter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing a picture, editing it in ImageProcessingActivity, and the filters' rules. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** Red grows to the right, green downwards, blue stripes 4 px wide. */
    static Bitmap pic() {
        // Red is x*6, so it runs from 0 to 234 across; green is y*4, so it runs from 0 to 236
        // down. Blue is 255 when x/4 is odd; for example, x=5 gives 5/4=1, so blue is 255.
        Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 60; y++) b.setPixel(x, y, Color.rgb(x * 6, y * 4, x / 4 % 2 * 255));
        return b;
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void redRight(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight() / 2;
        // Compares red at three quarters and at one quarter of the width on the middle row. In the
        // 40 px original these are x=30 (red 180) and x=10 (red 60), a step of 120, so a
        // difference over 100 means the left-to-right order survived scaling.
        assertTrue(Color.red(b.getPixel(w * 3 / 4, h)) - Color.red(b.getPixel(w / 4, h)) > 100);
    }

    static ShowCamGallActivity chooser(int button, String action) {
        ShowCamGallActivity a = Robolectric.buildActivity(ShowCamGallActivity.class).setup().get();
        a.findViewById(button).performClick();
        // peek leaves the intent queued, so editor can still take it with getNextStartedActivity
        // and answer it.
        assertEquals(action, shadowOf(a).peekNextStartedActivity().getAction());
        return a;
    }

    /** Answers the chooser's request, starts the editor it opens and checks the picture loaded. */
    static ImageProcessingActivity editor(ShowCamGallActivity a, Intent data, String key) {
        // receiveResult delivers data as the result of the intent the chooser started, which runs
        // the chooser's onActivityResult and queues the editor intent.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageProcessingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra(key));
        ImageProcessingActivity e = Robolectric.buildActivity(ImageProcessingActivity.class, next).setup().get();
        idle();
        Bitmap b = ((MyImageView) e.findViewById(R.id.myImgView)).getBitmap();
        // The loaded picture must be scaled to the editor's static screenWidth and screenHeight,
        // not kept at its own 40x60 size.
        assertEquals(ImageProcessingActivity.screenWidth, b.getWidth());
        assertEquals(ImageProcessingActivity.screenHeight, b.getHeight());
        redRight(b);
        return e;
    }

    static int[] tap(MyImageView v, int x, int y) throws Exception {
        Bitmap old = v.getBitmap();
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Waits up to 500 times 20 ms, about ten seconds, for getBitmap to return a different
        // object, running posted main-looper work in between. Object identity is compared, not
        // pixel content.
        for (int i = 0; i < 500 && v.getBitmap() == old; i++) { Thread.sleep(20); idle(); }
        return AndroidUtils.bitmapToIntArray(v.getBitmap());
    }

    /** Pixels within r of (cx, cy) changed (some), the rest kept (all). */
    static void around(int[] p, int[] o, int w, int cx, int cy, int r) {
        boolean changed = false;
        assertEquals(p.length, o.length);
        for (int i = 0; i < o.length; i++) {
            // Index i maps to column i % w and row i / w. Pixels at or beyond r must be untouched,
            // matching the filter's d >= radius skip, while inside the circle a single change is
            // enough.
            if (Math.hypot(i % w - cx, i / w - cy) >= r) assertEquals(p[i], o[i]);
            else changed |= p[i] != o[i];
        }
        assertTrue(changed);
    }

    @Test
    public void cameraPictureEffectsUndoAndSave() throws Exception {
        ShowCamGallActivity a = chooser(R.id.take_picture_button, MediaStore.ACTION_IMAGE_CAPTURE);
        ImageProcessingActivity e = editor(a, new Intent().putExtra("data", pic()), "image");
        MyImageView v = e.findViewById(R.id.myImgView);
        // The tap point is a third of the way across and halfway down, so the circle of radius
        // currentRadius sits on the left part of the picture.
        int w = v.getWidth(), x = w / 3, y = v.getHeight() / 2, r = ImageProcessingActivity.currentRadius;
        int[] base = AndroidUtils.bitmapToIntArray(v.getBitmap());
        int[][] res = new int[4][];
        // Both twirls and both pinch directions run from the same base and each is undone before
        // the next, so every result is compared with the unedited picture.
        int[] btn = {R.id.twirlrightBtn, R.id.twrilleftBtn, R.id.pinchBtn, R.id.expandBtn};
        for (int k = 0; k < 4; k++) {
            e.findViewById(btn[k]).performClick();
            res[k] = tap(v, x, y);
            around(base, res[k], w, x, y, r);
            e.findViewById(R.id.undoBtn).performClick();
            assertArrayEquals(base, AndroidUtils.bitmapToIntArray(v.getBitmap()));
        }
        // Opposite twirl angles, and opposite pinch amounts, must give different pictures, not
        // just changed ones.
        assertFalse(Arrays.equals(res[0], res[1]));
        assertFalse(Arrays.equals(res[2], res[3]));
        // Four effects each undone once leave nothing more to undo, so this extra undo must show
        // the toast whose text is matched exactly.
        e.findViewById(R.id.undoBtn).performClick();
        assertEquals("Only last three modification can be undone...", ShadowToast.getTextOfLatestToast());
        e.findViewById(R.id.saveBtn).performClick();
        assertEquals(ImageSharingActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        // Save hands the picture on through the static SharingFinal_Image holder; it must keep the
        // view's size and the gradient's direction.
        Bitmap saved = SharingFinal_Image.getBitmap();
        assertEquals(w, saved.getWidth());
        assertEquals(v.getHeight(), saved.getHeight());
        redRight(saved);
    }

    @Test
    public void galleryPictureBrushesSettingsAndExit() throws Exception {
        ShowCamGallActivity a = chooser(R.id.choose_from_sd_button, Intent.ACTION_PICK);
        // A cancelled pick must start nothing, which covers the resultCode check in
        // onActivityResult.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The earlier request was used up by the cancelled result, so the gallery button is
        // clicked again to queue a new request for editor to answer.
        a.findViewById(R.id.choose_from_sd_button).performClick();
        File f = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream o = new FileOutputStream(f)) { pic().compress(Bitmap.CompressFormat.PNG, 100, o); }
        ImageProcessingActivity e = editor(a, new Intent().setData(Uri.fromFile(f)), a.getString(R.string.image_uri_flag));
        // Each brush button sets currentRadius to a percentage of screenWidth using integer
        // division: brush2 gives 10, brush3 gives 5 and brush1 gives 15. For example, a width of
        // 320 px gives radii of 32, 16 and 48.
        int[] ids = {R.id.brush2Id, R.id.brush3Id, R.id.brush1Id}, pc = {10, 5, 15};
        for (int k = 0; k < 3; k++) {
            e.findViewById(ids[k]).performClick();
            assertEquals(ImageProcessingActivity.screenWidth * pc[k] / 100, ImageProcessingActivity.currentRadius);
        }
        View bar = e.findViewById(R.id.topLyt), set = e.findViewById(R.id.settingBtn);
        // settingBtn toggles the top bar: the first click shows it, and the second hides it as
        // INVISIBLE rather than GONE.
        set.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        set.performClick();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // Back only opens an exit dialog; the activity finishes only after the positive button is
        // pressed.
        SplashMenuTest.back(e);
        assertFalse(e.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent m = shadowOf(e).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), m.getComponent().getClassName());
        // The flags are compared with assertEquals, so the menu intent must carry exactly
        // FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, m.getFlags());
        assertEquals("end", m.getStringExtra("activity"));
        assertTrue(e.isFinishing());
    }

    @Test
    public void tapOnNoPictureOrOneSmallerThanTheView() throws Exception {
        // Three bytes that are not an image: the editor must still start, with no bitmap, and a
        // tap must leave the bitmap null without throwing.
        Intent bad = new Intent().putExtra("image", new byte[] {1, 2, 3});
        ImageProcessingActivity e = Robolectric.buildActivity(ImageProcessingActivity.class, bad).setup().get();
        MyImageView v = e.findViewById(R.id.myImgView);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(v.getBitmap());
        // A 40x60 picture set straight on the view skips the editor's scaling; a tap at the view's
        // centre must keep the pixel count and still change some pixels.
        v.setImageBitmap(pic());
        int[] p = AndroidUtils.bitmapToIntArray(v.getBitmap());
        int[] o = tap(v, v.getWidth() / 2, v.getHeight() / 2);
        assertEquals(p.length, o.length);
        assertFalse(Arrays.equals(p, o));
    }

    @Test
    public void filterRules() {
        int w = 20;
        int[] p = new int[w * w];
        // Each pixel holds its own index, so any moved pixel differs from its original, and o[i]
        // names the source index directly.
        for (int i = 0; i < p.length; i++) p[i] = i;
        TwirlFilter t = new TwirlFilter();
        PinchFilter q = new PinchFilter();
        t.setRadius(8);
        q.setRadius(8);
        // With the angle and the amount left at 0, both filters leave the picture unchanged: the
        // twirl adds no turn, and the pinch raises sin(...) to the power 0, giving a scale of 1.
        assertArrayEquals(p, t.filter(p, w, w));
        assertArrayEquals(p, q.filter(p, w, w));
        t.setAngle(3.14f);
        // With radius 8 and the default centre fractions of 0.5, the centre on the 20x20 grid is
        // (10, 10).
        around(p, t.filter(p, w, w), w, 10, 10, 8);
        q.setAmount(0.5f);
        around(p, q.filter(p, w, w), w, 10, 10, 8);
        q.setAmount(-0.5f);
        around(p, q.filter(p, w, w), w, 10, 10, 8);
        // Centre fractions of 0 put the centre at pixel (0, 0); any source point that falls off
        // the image is clamped to the edge.
        t.setCentreX(0);
        t.setCentreY(0);
        int[] o = t.filter(p, w, w);
        around(p, o, w, 0, 0, 8);
        // Pixel (1, 0), at distance 1, is turned by 3.14*7/8, about 2.75 radians, to a source
        // offset of about (-0.92, 0.38). That rounds to (-1, 0) and clamps to (0, 0), so the pixel
        // copies pixel 0.
        assertEquals(0, o[1]);
        t.setCentreX(1);
        t.setCentreY(1);
        // Fractions of 1 put the centre at (20, 20), just outside the grid, so only a quarter
        // circle of pixels near that corner lies within the radius.
        around(p, t.filter(p, w, w), w, w, w, 8);
    }
}
