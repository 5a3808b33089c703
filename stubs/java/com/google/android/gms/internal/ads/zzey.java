// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzey), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// An object the ads code creates and shares; the app's copies only hold it.
package com.google.android.gms.internal.ads;

public class zzey {
    public zzey() {
    }
}
