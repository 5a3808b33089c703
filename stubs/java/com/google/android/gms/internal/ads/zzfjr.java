// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfjr), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The client of the ads signal service in Google Play services. No Play services run here, so the client never
// connects: it stays disconnected and its service is not to be had.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class zzfjr {
    private final BaseGmsClient.BaseOnConnectionFailedListener failedListener;

    public zzfjr(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks callbacks,
                 BaseGmsClient.BaseOnConnectionFailedListener failedListener, int minVersion) {
        this.failedListener = failedListener;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }

    public zzfju zzp() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
