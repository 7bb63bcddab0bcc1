/*
 * Tests the splash screen and the main menu. Before each test, bind registers the store's billing
 * service through AppStart.bindStore and keeps it, so a test can mark a product as owned. menu
 * keeps its controller in ctl so a test can pause and resume the activity. The other helpers wait
 * for started intents, unwrap choosers, press Back as a key pair and click views in an activity or
 * a dialog. Geo answers Geocoder lookups with a list the test sets.
 */
package com.Dravolix.ultimatephotoeditor;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.*;
import android.os.Looper;
import android.view.*;
import com.android.vending.billing.StandInBillingService;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashMenuTest {
    @Implements(Geocoder.class)
    public static class Geo {
        static List<Address> found;
        @Implementation protected List<Address> getFromLocation(double a, double o, int n) { return found; }
    }
    static final String STORE = "market://details?id=com.Dravolix.ultimatephotoeditor";
    StandInBillingService store;
    ActivityController<MainMenuActivity> ctl;

    @Before public void bind() { store = AppStart.bindStore(); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }
    static Intent waitNext(Activity a, int tries) throws Exception {
        Intent n = null;
        // Polls tries times at 100 ms, idling the main looper each time, and returns null if no
        // activity was started.
        for (int i = 0; i < tries && n == null; i++) { Thread.sleep(100); idle(); n = next(a); }
        return n;
    }
    static Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent i = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        return i;
    }
    static void view(Intent i, String uri) { assertEquals(Intent.ACTION_VIEW, i.getAction()); assertEquals(uri, i.getDataString()); }
    static void mail(Intent chooser) { assertEquals("feedback@support.example", inner(chooser).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]); }
    /**
     * Dialog and Activity are separate types, so the lookup is cast for each kind; an id that is
     * not found gives null, and the click then throws.
     */
    static void click(Object v, int id) {
        (v instanceof Dialog ? ((Dialog) v).findViewById(id) : ((Activity) v).findViewById(id)).performClick();
    }
    /** A whole Back press, down then up, as the window delivers it. */
    static void back(Activity a) {
        // Sends both key events, so a handler that reacts on either the down or the up event sees
        // a full press.
        for (int act : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) a.dispatchKeyEvent(new KeyEvent(act, KeyEvent.KEYCODE_BACK));
    }
    /**
     * Tests compare this dialog by identity to tell whether the menu created a new one.
     */
    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }
    MainMenuActivity menu() { return menu(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class).putExtra("activity", "start")); }
    /**
     * Idles after setup so that work posted during start-up has run before the test looks at the
     * menu.
     */
    MainMenuActivity menu(Intent i) { ctl = Robolectric.buildActivity(MainMenuActivity.class, i).setup(); idle(); return ctl.get(); }

    @Test public void splashOpensMenuWhichShowsHelpOnFirstLaunchOnly() throws Exception {
        Activity s = Robolectric.buildActivity(Splass_screenActivity.class).setup().get();
        // Allows up to 60 tries at 100 ms, about six seconds, for the splash to start the menu.
        Intent n = waitNext(s, 60);
        assertEquals(MainMenuActivity.class.getName(), n.getComponent().getClassName());
        assertEquals("start", n.getStringExtra("activity"));
        assertTrue(s.isFinishing());
        MainMenuActivity m = menu(n);
        Dialog help = dialog();
        assertTrue(help.isShowing());
        assertNotNull(help.findViewById(R.id.helpscreen));
        // The menu counts launches in Preferences, so after one start the count must be above
        // zero.
        assertTrue(new Preferences(m).getAppCount() > 0);
        click(help, R.id.closeBtn);
        assertFalse(help.isShowing());
        // A second menu launch must not show a new help dialog, so the latest dialog is still the
        // first one.
        menu(n);
        assertSame(help, dialog());
    }

    @Test public void splashBackFinishesWithNoMenu() throws Exception {
        Activity s = Robolectric.buildActivity(Splass_screenActivity.class).setup().get();
        // onKeyDown is called directly with a null event; the splash must finish and then start
        // nothing during 45 waits of 100 ms.
        assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(s.isFinishing());
        assertNull(waitNext(s, 45));
    }

    @Test @Config(shadows = Geo.class) public void getCounGivesLocalityAndCountryOrEmpty() {
        Splass_screenActivity s = Robolectric.buildActivity(Splass_screenActivity.class).get();
        Address a = new Address(Locale.UK);
        a.setLocality("Leeds");
        a.setCountryName("United Kingdom");
        Geo.found = List.of(a);
        // With one address, addressString joins the locality and the country with a newline and
        // countryName takes the country; with no address, addressString becomes empty.
        s.getCoun(53.8, -1.5);
        assertEquals("Leeds\nUnited Kingdom", Splass_screenActivity.addressString);
        assertEquals("United Kingdom", s.countryName);
        Geo.found = List.of();
        s.getCoun(0, 0);
        assertEquals("", Splass_screenActivity.addressString);
    }

    @Test public void menuButtonsOpenTheirJobs() {
        MainMenuActivity m = menu();
        click(m, R.id.centreimage_view_id);
        assertEquals(ShowCamGallActivity.class.getName(), next(m).getComponent().getClassName());
        // The centre button must also show the interstitial ad, seen as the first log entry under
        // its tag.
        assertEquals("shown", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        click(m, R.id.main_share_id);
        Intent i = inner(next(m));
        assertEquals("text/plain", i.getType());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.Dravolix.ultimatephotoeditor"));
        click(m, R.id.main_moreapp_id);
        assertTrue(next(m).getDataString().startsWith("http://moreapps.example/"));
        // The help dialog from the first launch is the latest dialog, and the help button must
        // create a different one.
        Dialog first = dialog();
        click(m, R.id.main_help_id);
        assertNotSame(first, dialog());
        assertNotNull(dialog().findViewById(R.id.helpscreen));
    }

    @Test public void feedbackDialogButtons() {
        MainMenuActivity m = menu();
        click(m, R.id.main_feedback_id);
        // Love it must open the app's store page, and improve must open a mail chooser.
        click(dialog(), R.id.dialog_loveit_id);
        view(next(m), STORE);
        click(dialog(), R.id.dialog_improve_id);
        mail(next(m));
        // Later and close must each dismiss a freshly opened feedback dialog.
        for (int id : new int[] {R.id.dialog_later_id, R.id.closeBtn}) {
            click(m, R.id.main_feedback_id);
            Dialog d = dialog();
            assertTrue(d.isShowing());
            click(d, id);
            assertFalse(d.isShowing());
        }
    }

    @Test public void whatsappStorePageOrTextToWhatsapp() {
        MainMenuActivity m = menu();
        click(m, R.id.whatsappBtn);
        assertEquals("Whatsapp Application is not installed", ShadowToast.getTextOfLatestToast());
        view(next(m), "https://play.google.com/store/apps/details?id=com.whatsapp&hl=en");
        PackageInfo wa = new PackageInfo();
        wa.packageName = "com.whatsapp";
        shadowOf(m.getPackageManager()).installPackage(wa);
        click(m, R.id.whatsappBtn);
        Intent i = inner(next(m));
        assertEquals("com.whatsapp", i.getPackage());
        assertNotNull(i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test public void removeAdsYesStartsPurchase() {
        MainMenuActivity m = menu();
        click(m, R.id.remove_add_id);
        Dialog d = dialog();
        click(d, R.id.yes_dialog_bt);
        assertFalse(d.isShowing());
        // The purchase is launched through an intent sender with request code 1001, and its intent
        // is the store's PURCHASE action for the remove_allads product.
        assertEquals(1001, shadowOf(m).getLastIntentSenderRequest().requestCode);
        Intent buy = next(m);
        assertEquals("com.android.vending.billing.PURCHASE", buy.getAction());
        assertEquals("remove_allads", buy.getStringExtra("sku"));
    }

    @Test public void ownedRemoveAdsTurnsAdsOffAndHidesButton() {
        MainMenuActivity m = menu();
        assertTrue(new Preferences(m).getaddEnable());
        assertEquals(View.VISIBLE, m.findViewById(R.id.remove_add_id).getVisibility());
        // Once the billing service reports the product as owned, a new menu that is paused and
        // resumed must turn the ad preference off and stop showing the button.
        store.setOwned("remove_allads");
        m = menu();
        ctl.pause().resume();
        assertFalse(new Preferences(m).getaddEnable());
        assertNotEquals(View.VISIBLE, m.findViewById(R.id.remove_add_id).getVisibility());
    }

    MainMenuActivity thirdLaunchBack(int button) {
        Preferences p = new Preferences(RuntimeEnvironment.getApplication());
        // With a stored rate count of 2 and the rate flag off, Back on this menu asks for a rating
        // instead of finishing.
        p.setRateAppCount(2);
        p.setRateThisAppPref(false);
        MainMenuActivity m = menu();
        back(m);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How many stars for me?", shadowOf(d).getTitle());
        d.getButton(button).performClick();
        idle();
        // The positive button finishes without setting the rate flag. The negative and neutral
        // buttons set the flag and keep the menu open; negative sends mail and neutral opens the
        // store page.
        assertEquals(button != BUTTON_POSITIVE, p.getRateThisAppPref());
        assertEquals(button == BUTTON_POSITIVE, m.isFinishing());
        return m;
    }

    @Test public void backRatesOnThirdLaunchElseFinishes() {
        // A fresh store is not at the rating launch, so Back finishes with no dialog.
        MainMenuActivity m = menu();
        back(m);
        assertTrue(m.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(next(thirdLaunchBack(BUTTON_POSITIVE)));
        mail(next(thirdLaunchBack(BUTTON_NEGATIVE)));
        view(next(thirdLaunchBack(BUTTON_NEUTRAL)), STORE);
        // The count is set back to 2, but the flag is still set by the last dialog, so the prompt
        // is skipped and Back finishes.
        new Preferences(m).setRateAppCount(2);
        m = menu();
        back(m);
        assertTrue(m.isFinishing());
    }
}
