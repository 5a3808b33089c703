// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfju), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The ads signal service once connected; zzg sends it a request.
package com.google.android.gms.internal.ads;

public interface zzfju {
    void zzg(zzfjp request);
}
