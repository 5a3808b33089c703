/*
 * Implements SeekSource so that every method throws a NullPointerException through throw null,
 * whatever the argument.
 */
package app.core;

import com.google.android.gms.internal.ads.zzabj;

public final class NullSeekMap implements SeekSource {
    @Override // app.core.SeekSource
    public final long zzb() {
        throw null;
    }

    @Override // app.core.SeekSource
    public final long zzc(long j) {
        throw null;
    }

    @Override // app.core.SeekSource
    public final long zze() {
        throw null;
    }

    @Override // app.core.SeekSource
    public final boolean zzh() {
        throw null;
    }

    @Override // app.core.SeekSource
    public final zzabj zzg(long j) {
        throw null;
    }
}
