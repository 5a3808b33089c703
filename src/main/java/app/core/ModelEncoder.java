/*
 * Singleton ValueEncoder for zzmr values. Its class initializer chains three field descriptors,
 * tagged 1 to 3, through CommonFieldStart, CommonFieldChain and CommonFieldEnd.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzmr;

import java.util.HashMap;

public final class ModelEncoder implements ValueEncoder {
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    // Field descriptors with tags 1 to 3
    static {
        zzbo field1 = CommonFieldStart.start(1);
        HashMap props1 = new HashMap<>();
        // Each next step receives the previous descriptor and its fresh map, each passed twice,
        // plus the next tag number.
        zzbo field2 = CommonFieldChain.next(field1, props1, field1, props1, 2);
        HashMap props2 = new HashMap<>();
        zzbo field3 = CommonFieldChain.next(field2, props2, field2, props2, 3);
        HashMap props3 = new HashMap<>();
        CommonFieldEnd.finish(field3, props3, field3, props3);
    }

    @Override
    public final void encode(Object value, Object context) {
        zzmr model = (zzmr) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
