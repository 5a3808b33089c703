/*
 * Forwards analytics events to the GTM service's executor, adding +gtm to each forwarded name. A
 * name that already ends in +gtm is dropped, so an event is never forwarded twice: purchase goes
 * out as purchase+gtm, and purchase+gtm itself is ignored.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.gtm.zzjh;
import com.google.android.gms.tagmanager.zzch;

public final class GtmAnalyticsBridge extends zzch {
    public final zzjh host;

    public GtmAnalyticsBridge(zzjh service) {
        this.host = service;
    }

    @Override
    public final void zze(String name, String type, Bundle bundle, long actualTime) {
        if (!name.endsWith("+gtm")) {
            this.host.d.execute(new GtmEventTask(this, type, bundle, name + "+gtm", actualTime, name));
        }
    }
}
