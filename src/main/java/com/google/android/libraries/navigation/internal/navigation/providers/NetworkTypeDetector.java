/*
 * Reports the Android type of the active network as a NetworkType enum value. The
 * ConnectivityManager type number, or -1 when none can be read, is mapped through forNumber. Any
 * number without a matching enum value becomes NONE, so callers never receive null.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.libraries.navigation.internal.appstate.NetworkTypeProto.NetworkState.NetworkType;
import com.google.android.libraries.navigation.internal.logging.Logger;

final class NetworkTypeDetector {
    private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/xw/d");

    public static NetworkType detectNetworkType(Context context) {
        // Stays -1 when there is no active network or access is denied.
        int defaultType = -1;
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The result may be null,
            // so it is checked before use.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    defaultType = networkInfo.getType();
                }
            }
        } catch (SecurityException securityException) {
            // empty catch block
        }
        // forNumber returns null for a number with no matching enum constant, and that case falls
        // back to NONE.
        NetworkType networkType = NetworkType.forNumber(defaultType);
        return networkType == null ? NetworkType.NONE : networkType;
    }
}
