// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified client.zzcz), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// A listener that the ads code tells of an ad error.
package com.google.android.gms.ads.internal.client;

public abstract class zzcz {
    public abstract void zze(zze error);
}
