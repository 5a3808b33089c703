// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzcew), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The web view that shows an ad: it can be paused and resumed, and its clicks turned on or off.
package com.google.android.gms.internal.ads;

public class zzcew {
    private boolean paused;
    private boolean clickable = true;

    public void zzbj() {
        paused = true;
    }

    public void zzbk() {
        paused = false;
    }

    public void zzai(boolean enabled) {
        clickable = enabled;
    }
}
