/*
 * Starts one piece of work once a client connection comes up. On the first onConnected it marks
 * the owner as started under the owner's monitor and submits a zzawj task, built from the owner's
 * client, the request and the result future, to zzcab.zza. It then registers a zzawk made from the
 * future and the task handle on that future. Suspension does nothing.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzawd;
import com.google.android.gms.internal.ads.zzawe;
import com.google.android.gms.internal.ads.zzawj;
import com.google.android.gms.internal.ads.zzawk;
import com.google.android.gms.internal.ads.zzawo;
import com.google.android.gms.internal.ads.zzcab;
import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzfvs;
import com.google.android.gms.internal.ads.zzfvt;

public final class ConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzawo owner;
    public final zzawe request;
    public final zzcag resultFuture;

    public ConnectionCallbacks(zzawo owner, zzawe request, PendingResultFuture resultFuture) {
        this.owner = owner;
        this.request = request;
        this.resultFuture = resultFuture;
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Checking and setting the boolean under this monitor lets only one call proceed even if
        // callbacks race; the flag stays set even when the client is null, so later calls do
        // nothing.
        synchronized (this.owner.c) {
            zzawo owner = this.owner;
            // Only the first connection callback starts the work
            if (owner.b) {
                return;
            }
            owner.b = true;
            zzawd client = owner.a;
            if (client != null) {
                zzfvt executor = zzcab.zza;
                zzawe request = this.request;
                zzcag resultFuture = this.resultFuture;
                zzfvs task = executor.zza(new zzawj(this, client, request, resultFuture));
                zzcag future = this.resultFuture;
                future.zzc(new zzawk(future, task), zzcab.zzf);
                return;
            }
        }
    }
}
