// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzcnl), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The task that hands a received event on; it keeps the handler that scheduled it.
package com.google.android.gms.internal.ads;

public final class zzcnl implements Runnable {
    private final Object handler;

    public zzcnl(Object handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
