/*
 * Ad client listener whose error callback ignores the error it receives.
 */
package app.core;

import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;

public final class NoOpAdListener extends zzcz {
    @Override
    public final void zze(zze error) {
    }
}
