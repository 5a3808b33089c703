/*
 * Encoder with one shared instance. Its static block builds field descriptors numbered 1 to 7 in
 * sequence, each with a fresh HashMap, and ends by finishing the seventh. encode casts its two
 * arguments to the value and context types.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzpa;

import java.util.HashMap;

public final class ProtobufEncoder2 implements Encoder {
    public static final ProtobufEncoder2 INSTANCE = new ProtobufEncoder2();

    static {
        zzbo field1 = Ean13Tables.fieldTag(1);
        HashMap hashMap = new HashMap();
        // Each step passes the previous descriptor and a new map to nextField with the next
        // number, so descriptor n is built from descriptor n-1.
        zzbo field2 = StringFormatter.nextField(field1, hashMap, field1, hashMap, 2);
        HashMap hashMap2 = new HashMap();
        zzbo field3 = StringFormatter.nextField(field2, hashMap2, field2, hashMap2, 3);
        HashMap hashMap3 = new HashMap();
        zzbo field4 = StringFormatter.nextField(field3, hashMap3, field3, hashMap3, 4);
        HashMap hashMap4 = new HashMap();
        zzbo field5 = StringFormatter.nextField(field4, hashMap4, field4, hashMap4, 5);
        HashMap hashMap5 = new HashMap();
        zzbo field6 = StringFormatter.nextField(field5, hashMap5, field5, hashMap5, 6);
        HashMap hashMap6 = new HashMap();
        zzbo field7 = StringFormatter.nextField(field6, hashMap6, field6, hashMap6, 7);
        HashMap hashMap7 = new HashMap();
        // The seventh descriptor goes to finishField instead of nextField, so the sequence stops
        // at field 7.
        AppHelpers.finishField(field7, hashMap7, field7, hashMap7);
    }

    @Override // app.core.Encoder
    public final void encode(Object obj, Object obj2) {
        zzpa value = (zzpa) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
