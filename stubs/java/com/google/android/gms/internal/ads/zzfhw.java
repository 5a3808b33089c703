// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfhw), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Holds the main-thread handler and the two runnables the ads code posts on it; they stay unset until the
// ads code sets them.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class zzfhw {
    public static Handler i;
    public static Runnable j;
    public static Runnable k;

    private zzfhw() {
    }
}
