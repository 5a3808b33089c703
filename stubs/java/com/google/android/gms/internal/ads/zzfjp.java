// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfjp), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// A request to the ads signal service: the bytes it carries.
package com.google.android.gms.internal.ads;

public class zzfjp {
    public final byte[] zza;

    public zzfjp(byte[] bytes) {
        this.zza = bytes;
    }
}
