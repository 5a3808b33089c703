/*
 * Singleton Encoder for zzpb values. Its static block builds a chain of three field descriptors,
 * each from the previous one and an empty annotation map, and passes the last to
 * BarcodeEncoderRegistry.finish when the class initializes.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpb;

import java.util.HashMap;

public final class VisionBarcodeEncoder implements Encoder {
    public static final VisionBarcodeEncoder INSTANCE = new VisionBarcodeEncoder();

    @Override
    public final void encode(Object value, Object context) {
        // The casts run before the throw, so a value of the wrong type fails with
        // ClassCastException instead.
        zzpb event = (zzpb) value;
        EncoderContext ctx = (EncoderContext) context;
        throw null;
    }

    static {
        // Field descriptors 1..3, each built from the previous one and its annotations.
        zzfe field1 = CommonEncoderFactory.start(1);
        HashMap annotations1 = new HashMap<>();
        // The descriptor and its map are each passed twice, and the trailing int is the field
        // number.
        zzfe field2 = Concat.next(field1, annotations1, field1, annotations1, 2);
        HashMap annotations2 = new HashMap<>();
        zzfe field3 = Concat.next(field2, annotations2, field2, annotations2, 3);
        HashMap annotations3 = new HashMap<>();
        // The third descriptor goes to finish instead of building a fourth, which closes the
        // chain.
        BarcodeEncoderRegistry.finish(field3, annotations3, field3, annotations3);
    }
}
