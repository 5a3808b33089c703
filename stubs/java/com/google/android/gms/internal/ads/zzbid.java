// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzbid), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Handles one message an ad's page sends: the ad it came from and the message's parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbid<T> {
    void zza(T ad, Map<String, String> params);
}
