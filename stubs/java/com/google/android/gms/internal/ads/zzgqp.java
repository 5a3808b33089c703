// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzgqp), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The ads code's byte iterator (protobuf's ByteString.ByteIterator): zza gives the next byte.
package com.google.android.gms.internal.ads;

public interface zzgqp {
    byte zza();
}
