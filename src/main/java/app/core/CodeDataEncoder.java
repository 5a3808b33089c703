/*
 * Follows the same class-load pattern as the barcode encoder with a two-step chain: descriptor 1
 * is created, descriptor 2 is derived from it with a fresh map, and that result goes to
 * DescriptorHelpers.putAnnotation. Encode casts its arguments to zzsu and EncoderContext.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzsu;

import java.util.HashMap;

public final class CodeDataEncoder implements Encoder {
    public static final CodeDataEncoder INSTANCE = new CodeDataEncoder();

    static {
        zzfe descriptor = CommonEncoderFactory.barcodeDescriptor(1);
        HashMap hashMap = new HashMap();
        zzfe descriptor2 = Concat.annotateNext(descriptor, hashMap, descriptor, hashMap, 2);
        HashMap hashMap2 = new HashMap();
        DescriptorHelpers.putAnnotation(descriptor2, hashMap2, descriptor2, hashMap2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzsu value = (zzsu) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
