// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified client.zze), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// An ad error as the ads code passes it to its listeners: code, message and domain.
package com.google.android.gms.ads.internal.client;

public final class zze {
    public final int zza;
    public final String zzb;
    public final String zzc;

    public zze(int code, String message, String domain) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
    }
}
