package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** One step of a common encoder's field chain: registers a field and gives the next one. */
public final class CommonFieldChain {
    private CommonFieldChain() {
    }

    public static zzbo next(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        return CommonFieldRegistrar.register(field, properties, sameField, sameProperties, nextTag);
    }
}
