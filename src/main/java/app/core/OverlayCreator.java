/*
 * Provides three ClientOverlayBase operations for one activity: creating an ad overlay through a
 * given client API, creating it directly, and logging that an overlay was shown. createAdOverlay
 * chooses its path from a flag read through zzba.zzc(). When the flag is set, it loads the named
 * creator implementation and wraps its result; otherwise it asks the broker's e member. Failures
 * on the first path are reported and yield null.
 */
package app.core;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbrp;
import com.google.android.gms.internal.ads.zzbrs;
import com.google.android.gms.internal.ads.zzbrt;
import com.google.android.gms.internal.ads.zzbst;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzbzs;

public final class OverlayCreator extends ClientOverlayBase {
    public final Activity activity;
    public final zzaw clientBroker;

    public OverlayCreator(zzaw clientBroker, Activity activity) {
        this.clientBroker = clientBroker;
        this.activity = activity;
    }

    @Override // app.core.ClientOverlayBase
    public final Object createAdOverlayWrapper(zzce clientApi) {
        return clientApi.zzm(ObjectWrapper.wrap(this.activity));
    }

    @Override // app.core.ClientOverlayBase
    public final Object createAdOverlay() {
        zzbbf.zza(this.activity);
        if (((Boolean) zzba.zzc().zzb(zzbbf.zzjf)).booleanValue()) {
            try {
                return zzbrp.zzG(((zzbrt) zzbzs.zzb(this.activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", zzbrs::zzb)).zze(ObjectWrapper.wrap(this.activity)));
            } catch (zzbzr | RemoteException | NullPointerException e) {
                this.clientBroker.g = zzbst.zza(this.activity.getApplicationContext());
                this.clientBroker.g.zzf(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        } else {
            return this.clientBroker.e.zza(this.activity);
        }
    }

    @Override // app.core.ClientOverlayBase
    public final Object logOverlayShown() {
        // Logs under the "ad_overlay" tag; the method has no result to give, so it returns null.
        zzaw.a(this.activity, "ad_overlay");
        return null;
    }
}
