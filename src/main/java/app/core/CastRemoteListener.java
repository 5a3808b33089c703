/*
 * Forwards zzv callbacks to a CastSession. zzb passes its int straight to CastSession.h. zzc, zzd
 * and zze each build a TaskApiCall on the session's client, cast it to zzbt, and submit it with
 * doWrite. These three act only when session.i is non-null and its zzl() returns true; otherwise
 * the call does nothing.
 */
package app.core;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.zzj;
import com.google.android.gms.cast.framework.zzk;
import com.google.android.gms.cast.framework.zzv;
import com.google.android.gms.cast.zzaz;
import com.google.android.gms.cast.zzbd;
import com.google.android.gms.cast.zzbg;
import com.google.android.gms.cast.zzbt;
import com.google.android.gms.cast.zzr;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class CastRemoteListener extends zzv {
    public final CastSession session;

    public CastRemoteListener(CastSession castSession) {
        super();
        this.session = castSession;
    }

    @Override
    public final void zzb(int i) {
        CastSession.h(this.session, i);
    }

    @Override
    public final void zzc(String str, String str2) {
        if (this.session.i != null && this.session.i.zzl()) {
            zzr castClient = this.session.i;
            TaskApiCall.Builder builder = TaskApiCall.builder();
            // The cast assumes the client is a zzbt; any other zzr implementation throws
            // ClassCastException here.
            zzbt zzbt = (zzbt) castClient;
            // Runs a zbg call with both strings under method key 8407 and reports completion to a
            // zzk listener holding this object.
            zzbt.doWrite(builder.run(new zzbg(zzbt, str, str2, null)).setMethodKey(8407).build()).addOnCompleteListener(new zzk(this));
        }
    }

    @Override
    public final void zzd(String str, LaunchOptions launchOptions) {
        if (this.session.i != null && this.session.i.zzl()) {
            zzr castClient = this.session.i;
            TaskApiCall.Builder builder = TaskApiCall.builder();
            zzbt zzbt = (zzbt) castClient;
            // Same pattern as zzc, but runs zzaz with the string and launch options under key
            // 8406, with completion going to zzj.
            zzbt.doWrite(builder.run(new zzaz(zzbt, str, launchOptions)).setMethodKey(8406).build()).addOnCompleteListener(new zzj(this));
        }
    }

    @Override
    public final void zze(String str) {
        if (this.session.i != null && this.session.i.zzl()) {
            zzr castClient = this.session.i;
            zzbt zzbt = (zzbt) castClient;
            // Unlike the other two, no completion listener is attached, so the outcome of this
            // write is not observed here.
            zzbt.doWrite(TaskApiCall.builder().run(new zzbd(zzbt, str)).setMethodKey(8409).build());
        }
    }
}
