/*
 * Message handler whose integer mode picks the action. A nonzero mode passes the target the
 * negation of the map's "disabled" entry, and mode zero makes a different single call instead.
 */
package app.core;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzcew;

import java.util.Map;

public final class AdsGateHandler implements zzbid {

    public final int type;

    public AdsGateHandler(int i) {
        this.type = i;
    }

    @Override
    public final void zza(Object obj, Map map) {
        // Boolean.parseBoolean returns false for a missing value or any text other than "true" in
        // any case, so an absent "disabled" key passes true and "TRUE" passes false.
        if (this.type != 0) {
            ((zzcew) obj).zzai(!Boolean.parseBoolean((String) map.get("disabled")));
            return;
        }
        zzcew view = (zzcew) obj;
        zzt.zzj().zzg();
    }
}
