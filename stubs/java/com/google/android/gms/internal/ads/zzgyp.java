// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzgyp), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Marks the ads code's map-backed factories.
package com.google.android.gms.internal.ads;

public interface zzgyp {
}
