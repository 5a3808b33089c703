package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** Puts the last field annotation of a common encoder into that field's properties. */
public final class CommonFieldFinisher {
    private CommonFieldFinisher() {
    }

    @SuppressWarnings("unchecked")
    public static void finish(zzbo field, Map properties, zzbo sameField, Map sameProperties) {
        properties.put(zzbo.class, field);
    }
}
