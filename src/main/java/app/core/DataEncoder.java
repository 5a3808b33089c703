/*
 * Provides a singleton FieldEncoder for zzav values. Its static initializer chains three field
 * descriptors, tagged 1 to 3, through EncoderBuilder and passes the last one with its property map
 * to EncoderRegistry.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzav;

import java.util.HashMap;

public final class DataEncoder implements FieldEncoder {

    /**
     * One shared instance is enough because the class has no per-instance state.
     */
    public static final DataEncoder INSTANCE = new DataEncoder();

    // Field descriptors tagged 1 to 3.
    static {
        zzai firstField = EncoderBuilder.field(1);
        HashMap firstProperties = new HashMap<>();
        // Each step takes the previous descriptor and its property map, passed twice, plus the
        // next tag number.
        zzai secondField = EncoderBuilder.nextField(firstField, firstProperties, firstField, firstProperties, 2);
        HashMap secondProperties = new HashMap<>();
        zzai thirdField = EncoderBuilder.nextField(secondField, secondProperties, secondField, secondProperties, 3);
        HashMap thirdProperties = new HashMap<>();
        EncoderRegistry.lastField(thirdField, thirdProperties, thirdField, thirdProperties);
    }

    @Override // app.core.FieldEncoder
    public final void encode(Object obj, Object obj2) {
        zzav value = (zzav) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
