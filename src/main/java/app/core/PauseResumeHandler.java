/*
 * Implements zzbid with two behaviours chosen by mode. Mode 0 ignores both arguments and calls
 * zzt.zzj().zzb(). Any other mode reads "action" from the map and calls zzbj on the zzcew object
 * for "pause" or zzbk for "resume". A missing or different action does nothing.
 */
package app.core;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzcew;

import java.util.Map;

public final class PauseResumeHandler implements zzbid {
    public final int mode;

    public PauseResumeHandler(int mode) {
        this.mode = mode;
    }

    @Override // com.google.android.gms.internal.ads.zzbid
    public final void zza(Object obj, Map map) {
        switch (mode) {
            case 0:
                zzt.zzj().zzb();
                return;
            default:
                zzcew addResult = (zzcew) obj;
                String str = (String) map.get("action");
                if ("pause".equals(str)) {
                    addResult.zzbj();
                    return;
                } else if ("resume".equals(str)) {
                    addResult.zzbk();
                    return;
                } else {
                    return;
                }
        }
    }
}
