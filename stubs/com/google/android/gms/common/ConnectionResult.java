// Stand-in for the Play services connection result: an empty value object.
package com.google.android.gms.common;

public class ConnectionResult {
}
