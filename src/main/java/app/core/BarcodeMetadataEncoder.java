/*
 * Singleton encoder for a barcode metadata payload. Its static block builds a chain of field tags:
 * the first comes from FieldTags with 1, and each register call takes the previous tag and a fresh
 * HashMap along with 2, then 3.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfg;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;

import java.util.HashMap;

public final class BarcodeMetadataEncoder implements PayloadEncoder {
    public static final BarcodeMetadataEncoder INSTANCE = new BarcodeMetadataEncoder();

    static {
        zzfg tag = FieldTags.barcodeTag(1);
        HashMap map = new HashMap<>();
        zzfg tag2 = BarcodeFieldRegistrar.register(tag, map, tag, map, 2);
        HashMap map1 = new HashMap<>();
        zzfg tag3 = BarcodeFieldRegistrar.register(tag2, map1, tag2, map1, 3);
        HashMap map2 = new HashMap<>();
        // The last tag and its own empty map go to the finisher, which closes the chain after the
        // third step.
        BarcodeFieldFinisher.finish(tag3, map2, tag3, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zznm payload = (zznm) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
