// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzow), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Marks an adapter that hands on to a delegate.
package com.google.android.gms.internal.ads;

public interface zzow {
}
