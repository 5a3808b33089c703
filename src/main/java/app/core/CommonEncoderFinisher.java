package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** Closes an ML Kit common encoder's field chain with its last field. */
public final class CommonEncoderFinisher {
    private CommonEncoderFinisher() {
    }

    public static void finish(zzbo field, Map properties, zzbo sameField, Map sameProperties) {
        CommonFieldEnd.finish(field, properties, sameField, sameProperties);
    }
}
