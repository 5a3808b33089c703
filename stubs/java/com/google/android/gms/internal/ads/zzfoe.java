// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfoe), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// A function from one value to another (the ads code's copy of Guava's Function).
package com.google.android.gms.internal.ads;

public interface zzfoe {
    Object apply(Object input);
}
