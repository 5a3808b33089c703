/*
 * Forwards map-carrying callbacks to a held zzcnp: when zzcnp.a accepts the source and the map, a
 * new zzcnl wrapping this forwarder is passed to execute on the source's field c.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzcnl;
import com.google.android.gms.internal.ads.zzcnp;

import java.util.Map;

public final class GmsEventForwarder implements zzbid<Object> {
    public final zzcnp source;

    public GmsEventForwarder(zzcnp eventSource) {
        this.source = eventSource;
    }

    @Override
    public final void zza(Object obj, Map map) {
        if (zzcnp.a(this.source, map)) {
            zzcnp eventSource = this.source;
            eventSource.c.execute(new zzcnl(this));
        }
    }
}
