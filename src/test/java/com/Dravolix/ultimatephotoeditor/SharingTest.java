/*
 * Tests ImageSharingActivity. Each test starts from open, which puts a 40x30 red bitmap in the
 * static SharingFinal_Image holder before building the activity. chosen clicks a share button and
 * unpacks the chooser down to its SEND intent and attached file. save fills in the name dialog and
 * reads the path back from the toast, and waitLog polls the log tag that the Facebook upload
 * reports to. assertPic checks saved and sent files by decoding them and comparing only their
 * size.
 */
package com.Dravolix.ultimatephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;
import java.io.File;
import java.io.IOException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** Sharing screen: the picture the editor's save hands on through SharingFinal_Image. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /**
     * Set by open and read by assertPic, so open must run before any assertPic in each test.
     */
    Bitmap pic;

    ImageSharingActivity open() {
        pic = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        pic.eraseColor(Color.RED);
        SharingFinal_Image.setBitmap(pic);
        return Robolectric.buildActivity(ImageSharingActivity.class).setup().get();
    }

    void assertPic(String path) {
        Bitmap b = BitmapFactory.decodeFile(path);
        assertEquals(pic.getWidth(), b.getWidth());
        assertEquals(pic.getHeight(), b.getHeight());
    }

    Intent chosen(ImageSharingActivity a, int button) {
        ((ImageButton) a.findViewById(button)).performClick();
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent in = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, in.getAction());
        assertEquals("image/jpeg", in.getType());
        // The stream extra is a file URI whose path names a file called bit, which must decode to
        // the handed-on picture's size.
        File f = new File(((Uri) in.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("bit", f.getName());
        assertPic(f.getPath());
        return in;
    }

    String save(ImageSharingActivity a, String name) {
        ((ImageButton) a.findViewById(R.id.save_image_id)).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The save dialog's content view is an EditText prefilled with a name; that default must
        // be non-empty before it is replaced.
        EditText t = (EditText) shadowOf(d).getView();
        assertTrue(t.getText().length() > 0);
        t.setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the toast's fixed prefix leaves the path of the written file.
        return ShadowToast.getTextOfLatestToast().replace("Image saved on ..", "");
    }

    List<ShadowLog.LogItem> waitLog(int n) throws InterruptedException {
        List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("myerror");
        // Polls up to 100 times at 50 ms, idling the main looper each time, until n entries exist;
        // exactly n are then required, so extra entries also fail.
        for (int i = 0; i < 100 && l.size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            l = ShadowLog.getLogsForTag("myerror");
        }
        assertEquals(n, l.size());
        return l;
    }

    @Test
    public void showsHandedOnPicture() {
        ImageSharingActivity a = open();
        ImageView v = a.findViewById(R.id.sharing_image_id);
        // assertSame requires the very bitmap object from SharingFinal_Image, not an equal copy.
        assertSame(pic, ((BitmapDrawable) v.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesNamedJpegScansAndToasts() {
        ImageSharingActivity a = open();
        String p = save(a, "pic");
        // A name without an extension gets .jpg added, while a name already ending in .jpg is kept
        // as it is, as the second save shows.
        assertTrue(p, p.endsWith("/pic.jpg"));
        assertPic(p);
        // The path handed to the media scanner must be the same as the path in the toast.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(p));
        String q = save(a, "x.jpg");
        assertTrue(q, q.endsWith("/x.jpg"));
        assertTrue(new File(q).isFile());
    }

    @Test
    public void shareOthersSendsSavedJpegChooser() {
        chosen(open(), R.id.share_others_id);
    }

    @Test
    public void whatsappStorePageOrChooser() {
        ImageSharingActivity a = open();
        ((ImageButton) a.findViewById(R.id.whatsapp_btn_id)).performClick();
        // With no such package installed, the button shows a toast and opens that package's store
        // page instead of sending.
        assertEquals("whatsapp Application is not installed", ShadowToast.getTextOfLatestToast());
        Intent s = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, s.getAction());
        assertTrue(s.getDataString().contains("id=com.whatsapp"));
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.whatsapp";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.whatsapp";
        // After installPackage registers the package with the test package manager, the same
        // button sends through a chooser aimed at that package.
        shadowOf(a.getPackageManager()).installPackage(pi);
        assertEquals("com.whatsapp", chosen(a, R.id.whatsapp_btn_id).getPackage());
    }

    @Test
    public void facebookAuthorizesStoresTokenUploadsThenReuses() throws Exception {
        ImageSharingActivity a = open();
        ((ImageButton) a.findViewById(R.id.facebook_id)).performClick();
        // getPreferences(0) gives the activity's private preferences, where the first click must
        // leave an access token and an expiry later than now.
        SharedPreferences sp = a.getPreferences(0);
        String tok = sp.getString("access_token", null);
        assertNotNull(tok);
        assertTrue(sp.getLong("access_expires", 0) > System.currentTimeMillis());
        // The upload logs the uploaded file's path under the polled tag, and decoding that path
        // checks what was sent.
        assertPic(waitLog(1).get(0).msg);
        // A second activity finds the stored token, so its click must upload again while the token
        // stays the same, both in preferences and from getAccessToken.
        ImageSharingActivity b = open();
        ((ImageButton) b.findViewById(R.id.facebook_id)).performClick();
        assertPic(waitLog(2).get(1).msg);
        assertEquals(tok, b.getPreferences(0).getString("access_token", null));
        assertEquals(tok, ImageSharingActivity.fb.getAccessToken());
    }

    @Test
    public void uploadErrorsAreLoggedNotThrown() {
        ImageSharingActivity.SampleUploadListener l = open().new SampleUploadListener();
        // Calls the listener directly: an error object, a body without the expected fields, and an
        // IOException must each be logged and must not throw.
        l.onComplete("{\"error\":{\"message\":\"bad\"}}", null);
        l.onComplete("{}", null);
        l.onIOException(new IOException("down"), null);
        String logs = "";
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) logs += i.msg + ";";
        for (String m : new String[] {"Facebook Error: bad;", "JSON Error in response;", "down;"})
            assertTrue(logs, logs.contains(m));
    }

    @Test
    public void backExitDialogYesReturnsToMenu() {
        ImageSharingActivity a = open();
        SplashMenuTest.back(a);
        assertFalse(a.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), i.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked here; other flags may also be set.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("end", i.getStringExtra("activity"));
        assertTrue(a.isFinishing());
    }
}
