// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzgsn), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The ads code's protobuf constants (protobuf's Internal): zze is the shared empty byte buffer.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class zzgsn {
    public static final ByteBuffer zze = ByteBuffer.wrap(new byte[0]);

    private zzgsn() {
    }
}
