/*
 * Passes callbacks through to one stored target object. Each override casts target to the type it
 * needs, so a target of any other type makes that call throw ClassCastException.
 */
package app.core

import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.zzblz
import com.google.android.gms.internal.ads.zzcai
import com.google.android.gms.internal.ads.zzcnj
import com.google.android.gms.internal.ads.zzfve

class AdResultHandler(
    private val target: Any?
) : zzcai, zzfve<Any?> {

    constructor(type: LoadType, key: Any?)
            : this(key) {
        // Only a REFRESH load may be built with a null key; any other load type must supply one.
        require(type == LoadType.REFRESH || key != null) {
            "Key must be non-null for prepend/append"
        }
    }

    override fun zza() {
        (target as zzblz).d.b()
    }

    override fun zzb(cue: Any?) {
        val clickUrl = cue as String
        val phase = target as zzcnj
        phase.j.zzc(phase.i.zzd(phase.g, phase.h, false, "", clickUrl, phase.h.zzc), if (zzt.zzo().zzx(phase.c)) 2 else 1)
    }

    override fun zza(throwable: Throwable?) {
    }

}
