/*
 * Singleton encoder whose static initializer builds field descriptor 1 through the factory. It
 * then chains it through the registry into field 2 and passes the result, with a fresh empty map,
 * to the finisher.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqy;

import java.util.HashMap;

public final class BarcodeEncoder3 implements Encoder {
    public static final BarcodeEncoder3 INSTANCE = new BarcodeEncoder3();

    static {
        zzfe field = ProtoFieldFactory.barcodeField(1);
        HashMap map = new HashMap<>();
        // The same descriptor and map are passed twice along with the next field number, 2.
        zzfe field2 = BarcodeEncoderRegistry.addField(field, map, field, map, 2);
        HashMap map1 = new HashMap<>();
        BarcodeEncoderFinisher.finish(field2, map1, field2, map1);
    }

    @Override
    public final void encode(Object object, Object object2) {
        zzqy message = (zzqy) object;
        EncoderContext context = (EncoderContext) object2;
        throw null;
    }
}
