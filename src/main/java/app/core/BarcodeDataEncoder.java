/*
 * Builds a chain of six numbered descriptors when the class is first loaded, using
 * CommonEncoderFactory, Concat and DescriptorHelpers. It exposes one shared INSTANCE that
 * implements Encoder, and its encode method casts its two untyped arguments to a zzon value and an
 * EncoderContext.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzon;

import java.util.HashMap;

public final class BarcodeDataEncoder implements Encoder {
    public static final BarcodeDataEncoder INSTANCE = new BarcodeDataEncoder();

    static {
        // Descriptor 1 starts the chain. Each later step passes the previous descriptor, a newly
        // created HashMap and the next number from 2 to 6, so no map is shared between steps.
        zzfg descriptor = CommonEncoderFactory.barcodeDescriptor(1);
        HashMap hashMap = new HashMap();
        zzfg descriptor2 = Concat.annotateNext(descriptor, hashMap, descriptor, hashMap, 2);
        HashMap hashMap2 = new HashMap();
        zzfg descriptor3 = Concat.annotateNext(descriptor2, hashMap2, descriptor2, hashMap2, 3);
        HashMap hashMap3 = new HashMap();
        zzfg descriptor4 = Concat.annotateNext(descriptor3, hashMap3, descriptor3, hashMap3, 4);
        HashMap hashMap4 = new HashMap();
        zzfg descriptor5 = Concat.annotateNext(descriptor4, hashMap4, descriptor4, hashMap4, 5);
        HashMap hashMap5 = new HashMap();
        zzfg descriptor6 = Concat.annotateNext(descriptor5, hashMap5, descriptor5, hashMap5, 6);
        HashMap hashMap6 = new HashMap();
        // The sixth descriptor and its own fresh map close the chain.
        DescriptorHelpers.putAnnotation(descriptor6, hashMap6, descriptor6, hashMap6);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzon value = (zzon) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
