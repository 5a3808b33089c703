// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzcfd), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Watches an ad's view: the last view attached, the ad it shows and the reason code given.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzcfd {
    private View view;
    private zzbwp ad;
    private int reason;

    public void d(View view, zzbwp ad, int reason) {
        this.view = view;
        this.ad = ad;
        this.reason = reason;
    }
}
