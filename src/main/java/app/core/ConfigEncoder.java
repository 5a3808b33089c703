/*
 * Singleton ValueEncoder for zzbr values. Its class initializer builds a chain of field
 * descriptors tagged 1 through 5, and each step pairs the previous descriptor with a fresh
 * property map.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzbr;

import java.util.HashMap;

public final class ConfigEncoder implements ValueEncoder {
    /**
     * The class has no instance fields, so this one shared object can serve every caller.
     */
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    // Field descriptors with tags 1 to 5
    static {
        zzai field1 = VisionFieldChain.start(1);
        HashMap props1 = new HashMap<>();
        // Each VisionFieldChain.next call takes the previous descriptor and its map, each passed
        // twice, plus the next tag number. FieldChainEnd.finish closes the chain after tag 5.
        zzai field2 = VisionFieldChain.next(field1, props1, field1, props1, 2);
        HashMap props2 = new HashMap<>();
        zzai field3 = VisionFieldChain.next(field2, props2, field2, props2, 3);
        HashMap props3 = new HashMap<>();
        zzai field4 = VisionFieldChain.next(field3, props3, field3, props3, 4);
        HashMap props4 = new HashMap<>();
        zzai field5 = VisionFieldChain.next(field4, props4, field4, props4, 5);
        HashMap props5 = new HashMap<>();
        FieldChainEnd.finish(field5, props5, field5, props5);
    }

    @Override
    public final void encode(Object value, Object context) {
        // The casts throw ClassCastException if the arguments are not a zzbr and an
        // EncoderContext.
        zzbr config = (zzbr) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
