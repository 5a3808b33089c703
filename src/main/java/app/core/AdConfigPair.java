/*
 * Immutable holder pairing a zzak request with a zzqk response, both exposed as public final
 * fields.
 */
package app.core;

import com.google.android.gms.internal.ads.zzak;
import com.google.android.gms.internal.ads.zzqk;

public final class AdConfigPair {
    public final zzak adRequest;
    public final zzqk adResponse;

    public AdConfigPair(zzak adRequest, zzqk adResponse) {
        this.adRequest = adRequest;
        this.adResponse = adResponse;
    }
}
