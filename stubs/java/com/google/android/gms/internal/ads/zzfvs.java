// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfvs), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The ads code's copy of Guava's ListenableFuture: a future whose completion listeners can be added.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface zzfvs<V> extends ListenableFuture<V> {
}
