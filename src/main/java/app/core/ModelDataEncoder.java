/*
 * Provides a singleton FieldEncoder for zzkp values. Its static initializer chains five field
 * descriptors, tagged 1 to 5, through EncoderBuilder, with each descriptor getting its own empty
 * property map. The final descriptor and its map go to EncoderRegistry.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzkp;

import java.util.HashMap;

public final class ModelDataEncoder implements FieldEncoder {

    /**
     * One shared instance is enough because the class has no per-instance state.
     */
    public static final ModelDataEncoder INSTANCE = new ModelDataEncoder();

    // Field descriptors tagged 1 to 5.
    static {
        zzai firstField = EncoderBuilder.field(1);
        HashMap firstProperties = new HashMap<>();
        // Each call builds from the previous descriptor and its map, so the tags must stay in
        // ascending order from 1.
        zzai secondField = EncoderBuilder.nextField(firstField, firstProperties, firstField, firstProperties, 2);
        HashMap secondProperties = new HashMap<>();
        zzai thirdField = EncoderBuilder.nextField(secondField, secondProperties, secondField, secondProperties, 3);
        HashMap thirdProperties = new HashMap<>();
        zzai fourthField = EncoderBuilder.nextField(thirdField, thirdProperties, thirdField, thirdProperties, 4);
        HashMap fourthProperties = new HashMap<>();
        zzai fifthField = EncoderBuilder.nextField(fourthField, fourthProperties, fourthField, fourthProperties, 5);
        HashMap fifthProperties = new HashMap<>();
        // Only the fifth descriptor is handed over, after the chain is complete.
        EncoderRegistry.lastField(fifthField, fifthProperties, fifthField, fifthProperties);
    }

    @Override // app.core.FieldEncoder
    public final void encode(Object obj, Object obj2) {
        zzkp value = (zzkp) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
