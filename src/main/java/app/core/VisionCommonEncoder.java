/*
 * Singleton Encoder for zziz values. Its static block chains seven field descriptors through
 * EncoderBuilder, each built from the one before with a fresh empty annotation map. The last is
 * handed to EncoderRegistry.finish when the class first initializes.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zziz;

import java.util.HashMap;

public final class VisionCommonEncoder implements Encoder {
    /**
     * Only one instance exists as a public constant, and the descriptor chain is built once with
     * the class.
     */
    public static final VisionCommonEncoder INSTANCE = new VisionCommonEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // The casts run before the throw, so a value of the wrong type fails with
        // ClassCastException first.
        zziz event = (zziz) value;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }

    static {
        // Field descriptors 1..7, each built from the previous one and its annotations.
        zzai field1 = EncoderBuilder.start(1);
        HashMap annotations1 = new HashMap<>();
        // Each call takes the previous descriptor and map twice, plus the new field number, here
        // 2.
        zzai field2 = EncoderBuilder.next(field1, annotations1, field1, annotations1, 2);
        HashMap annotations2 = new HashMap<>();
        zzai field3 = EncoderBuilder.next(field2, annotations2, field2, annotations2, 3);
        HashMap annotations3 = new HashMap<>();
        zzai field4 = EncoderBuilder.next(field3, annotations3, field3, annotations3, 4);
        HashMap annotations4 = new HashMap<>();
        zzai field5 = EncoderBuilder.next(field4, annotations4, field4, annotations4, 5);
        HashMap annotations5 = new HashMap<>();
        zzai field6 = EncoderBuilder.next(field5, annotations5, field5, annotations5, 6);
        HashMap annotations6 = new HashMap<>();
        // Field number 7 is the last one in the chain.
        zzai field7 = EncoderBuilder.next(field6, annotations6, field6, annotations6, 7);
        HashMap annotations7 = new HashMap<>();
        // The seventh descriptor and an empty map go to finish, which ends the chain.
        EncoderRegistry.finish(field7, annotations7, field7, annotations7);
    }
}
