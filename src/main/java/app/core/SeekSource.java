package app.core;

import com.google.android.gms.internal.ads.zzabj;

/**
 * Where a stream can be seeked: its duration, the points to seek to for a time, and the byte
 * positions (the seek map of the ads SDK's media extractors, under the names its implementations use).
 */
public interface SeekSource {
    long zzb();

    long zzc(long timeUs);

    long zze();

    boolean zzh();

    zzabj zzg(long timeUs);
}
