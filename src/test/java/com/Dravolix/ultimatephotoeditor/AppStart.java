/*
 * Plays the app's cold start under Robolectric. It registers a billing service that answers the
 * store's bind intent, runs the splash activity from a launcher intent, and polls for the activity
 * the splash starts. It then builds the main menu from that intent and draws the menu's window
 * into a PNG file. bindStore is static and is shared with SplashMenuTest.
 */
package com.Dravolix.ultimatephotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.StandInBillingService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start as the host does it: launcher -> splash -> main menu, with a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The store's part: its billing service answers the billing intent. */
    static StandInBillingService bindStore() {
        Application app = RuntimeEnvironment.getApplication();
        StandInBillingService store = new StandInBillingService(app);
        // A bindService call with an intent equal to this one, with the same action and package,
        // is answered with the returned service object.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        return store;
    }

    /** Launches the splash as the launcher does and waits for the intent it starts. */
    static Intent launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(Splass_screenActivity.class, launcher).setup().get();
        Intent next = null;
        // Polls up to 100 times at 100 ms, about ten seconds, running queued main-looper work each
        // time, because the splash starts the next activity only after a delay. Returns null if no
        // activity is ever started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void start() throws Exception {
        bindStore();
        Intent next = launch();
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen shown: " + menu.getClass().getSimpleName());
        View root = menu.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the screenshot covers the whole
        // window at the test display's size.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative, so the PNG lands in the target folder under the directory the
        // tests run from; FileOutputStream throws if that folder does not exist.
        File file = new File("target/main_menu.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
