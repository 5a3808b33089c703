/*
 * Declares three accessors: zza returns a zzfo, zzc an int and zzb a boolean.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfo;

public interface BarcodeSource {
    zzfo zza();

    int zzc();

    boolean zzb();
}
