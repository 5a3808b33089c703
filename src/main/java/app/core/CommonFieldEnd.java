package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** Closes a common encoder's field chain with its last field. */
public final class CommonFieldEnd {
    private CommonFieldEnd() {
    }

    public static void finish(zzbo field, Map properties, zzbo sameField, Map sameProperties) {
        CommonFieldFinisher.finish(field, properties, sameField, sameProperties);
    }
}
