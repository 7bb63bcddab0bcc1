/*
 * Unit tests for three helpers, all sharing the test application context. Preferences values are
 * written by one instance and read back by a new one. AppRunningBoolean's foreground check runs
 * against lists of processes set on the activity manager's shadow. CheckInternetConnectio's answer
 * is checked before and after the active network is removed.
 */
package com.Dravolix.ultimatephotoeditor;

import static android.app.ActivityManager.RunningAppProcessInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class MenuHelpersTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test public void preferencesDefaultsKeepValuesAndCountLaunches() {
        Preferences p = new Preferences(ctx);
        // Defaults on a fresh store, in this order: mirror count 2, blur 49, JPEG compression 40,
        // save format 0, launch count 0 and rate count 0; ads are on and the rate flag is off.
        assertEquals(List.of(2, 49, 40, 0, 0, 0), List.of(p.getNoOfMirror(), p.getBlur_value(),
                p.getJpegCompression_value(), p.getSaveFormet(), p.getAppCount(), p.getRateThisAppCount()));
        assertTrue(p.getaddEnable() && !p.getRateThisAppPref());
        p.setNoOfMirror(5); p.setBlur_value(7); p.setJpegCompression_value(90); p.setSaveFormet(1);
        p.setRateAppCount(4); p.setadEnable(false); p.setRateThisAppPref(true);
        // setAppCount takes no value and adds one per call, so two calls read back as 2.
        p.setAppCount(); p.setAppCount();
        // A second instance over the same context must see every value, so the values have to be
        // kept in shared storage and not only in the first object.
        Preferences q = new Preferences(ctx);
        assertEquals(List.of(5, 7, 90, 1, 2, 4), List.of(q.getNoOfMirror(), q.getBlur_value(),
                q.getJpegCompression_value(), q.getSaveFormet(), q.getAppCount(), q.getRateThisAppCount()));
        assertTrue(!q.getaddEnable() && q.getRateThisAppPref());
    }

    /**
     * Builds a process entry with pid 1 and no package list; the tests vary only the name and the
     * importance.
     */
    static RunningAppProcessInfo proc(String name, int importance) {
        RunningAppProcessInfo i = new RunningAppProcessInfo(name, 1, null);
        i.importance = importance;
        return i;
    }

    @Test public void foregroundOnlyForOwnProcessInForeground() {
        ShadowActivityManager am = shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
        String own = ctx.getPackageName();
        // Three cases: an empty list; another package in the foreground with this app in the
        // background; and both in the foreground. Only the last counts as this app being in the
        // foreground.
        am.setProcesses(List.of());
        assertFalse(AppRunningBoolean.isAppOnForeground(ctx));
        am.setProcesses(List.of(proc("com.other", IMPORTANCE_FOREGROUND), proc(own, IMPORTANCE_BACKGROUND)));
        assertFalse(AppRunningBoolean.isAppOnForeground(ctx));
        am.setProcesses(List.of(proc("com.other", IMPORTANCE_FOREGROUND), proc(own, IMPORTANCE_FOREGROUND)));
        assertTrue(AppRunningBoolean.isAppOnForeground(ctx));
    }

    @Test public void internetCheckFollowsActiveNetwork() {
        CheckInternetConnectio c = new CheckInternetConnectio(ctx);
        // The test environment starts with an active network, so the check passes until
        // setActiveNetworkInfo(null) removes it.
        assertTrue(c.checkInterntConnection());
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(c.checkInterntConnection());
    }
}
