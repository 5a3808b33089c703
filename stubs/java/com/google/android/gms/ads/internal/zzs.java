// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzs), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The ads code's per-ad state; j is the handler of the ad view's touch events, unset until the ad shows.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzaqk;

public class zzs {
    public zzaqk j;
}
