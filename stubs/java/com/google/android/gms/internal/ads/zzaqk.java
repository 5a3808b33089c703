// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzaqk), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Takes the touch events of an ad view; the ads code reads them to tell a click from a tap signal.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class zzaqk {
    private MotionEvent lastEvent;

    public void zzd(MotionEvent event) {
        lastEvent = MotionEvent.obtain(event);
    }
}
