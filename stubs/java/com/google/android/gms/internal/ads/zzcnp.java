// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzcnp), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Receives events from an ad's page on its executor c; a message counts only when it names an event.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.Executor;

public class zzcnp {
    public final Executor c;

    public zzcnp(Executor executor) {
        this.c = executor;
    }

    public static boolean a(zzcnp source, Map<String, String> params) {
        return params != null && params.get("event") != null;
    }
}
