/*
 * Singleton encoder whose class initializer builds three chained field descriptors numbered 1, 2
 * and 3, each with its own empty property map, and passes the last one to EncoderFields. encode
 * casts its arguments to the item and context types.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzaw;

import java.util.HashMap;

public final class ProtoEncoder4 implements Encoder {

    public static final ProtoEncoder4 INSTANCE = new ProtoEncoder4();

    static {
        zzai firstField = ConverterFactory.createFieldEncoder(1);
        HashMap firstProperties = new HashMap<>();
        // Each step passes the previous descriptor and its map together with the next field
        // number.
        zzai secondField = ConverterFactory.withField(firstField, firstProperties, firstField, firstProperties, 2);
        HashMap secondProperties = new HashMap<>();
        zzai thirdField = ConverterFactory.withField(secondField, secondProperties, secondField, secondProperties, 3);
        HashMap thirdProperties = new HashMap<>();
        EncoderFields.addField(thirdField, thirdProperties, thirdField, thirdProperties);
    }

    @Override
    public final void encode(Object value, Object context) {
        zzaw item = (zzaw) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
