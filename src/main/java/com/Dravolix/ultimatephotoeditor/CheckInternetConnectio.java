/*
 * Checks for network access. The constructor stores the context, and checkInterntConnection asks
 * the ConnectivityManager for the active network, returning true whenever one is reported.
 */
package com.Dravolix.ultimatephotoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternetConnectio {
    static Context _context;

    public CheckInternetConnectio(Context context) {
        this._context = context;
    }

    public boolean checkInterntConnection() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
