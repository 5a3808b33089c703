/*
 * Shared validator that accepts an int exactly when zzwd.zzb returns a non-null value for it.
 */
package app.core;

import com.google.android.gms.internal.gtm.zzwd;
import com.google.android.gms.internal.gtm.zzxz;

public final class EnumValidator implements zzxz {
    public static final EnumValidator INSTANCE = new EnumValidator();

    @Override
    public final boolean zza(int number) {
        return zzwd.zzb(number) != null;
    }
}
