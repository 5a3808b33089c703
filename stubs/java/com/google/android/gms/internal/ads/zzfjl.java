// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzfjl), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The settings of the ads signal service, as the bytes of their message.
package com.google.android.gms.internal.ads;

public class zzfjl {
    private final byte[] bytes;

    public zzfjl(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] zzaw() {
        return bytes.clone();
    }
}
