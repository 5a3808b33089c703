// Stand-in for the Gemius SDK's com.gemius.sdk.internal.utils.Utils, which no registry serves: its network check.
package com.gemius.sdk.internal.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class Utils {
    private Utils() {
    }

    /** True when the device has a connected active network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
