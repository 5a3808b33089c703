/*
 * A singleton ValueEncoder whose static initializer builds a chain of three descriptors, each
 * paired with a fresh map. encode casts its two arguments to zzcj and EncoderContext.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzcj;

import java.util.HashMap;

public final class MlKitEncoder implements ValueEncoder {
    public static final MlKitEncoder INSTANCE;

    static {
        // INSTANCE is assigned before the descriptor chain is built, so it is set even while the
        // rest of the initializer runs.
        MlKitEncoder mlKitEncoder = new MlKitEncoder();
        INSTANCE = mlKitEncoder;
        zzbo descriptor1 = CommonEncoderFactory.create(1);
        HashMap map1 = new HashMap<>();
        // Each register call takes the previous descriptor and map plus the next id, 2 and then 3;
        // the last descriptor and map go to putAnnotation.
        zzbo descriptor2 = CommonEncoderRegistry.register(descriptor1, map1, descriptor1, map1, 2);
        HashMap map2 = new HashMap<>();
        zzbo descriptor3 = CommonEncoderRegistry.register(descriptor2, map2, descriptor2, map2, 3);
        HashMap map3 = new HashMap<>();
        AppHelpers.putAnnotation(descriptor3, map3, descriptor3, map3);
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object context) {
        zzcj message = (zzcj) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
