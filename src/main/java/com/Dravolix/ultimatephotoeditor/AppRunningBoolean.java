/*
 * Reports whether this app has a process at foreground importance. It asks the ActivityManager for
 * running processes and returns false when that list is null. Otherwise it returns true only when
 * an entry is both at foreground importance and has a process name equal to the package name.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppRunningBoolean {
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcessInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
