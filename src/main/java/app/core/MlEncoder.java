/*
 * Singleton encoder whose static initializer builds a chain of field descriptors numbered 1 to 10.
 * Each addField call takes the previous descriptor, passed twice with a new empty HashMap passed
 * twice, plus the next number. The tenth descriptor then goes to the finisher with one more fresh
 * map.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzou;

import java.util.HashMap;

public final class MlEncoder implements Encoder {
    public static final MlEncoder INSTANCE = new MlEncoder();

    static {
        zzbo field = ProtoFieldFactory.commonField(1);
        HashMap map = new HashMap<>();
        // Every step gets its own map instance; the maps are not shared between fields.
        zzbo field2 = CommonEncoderRegistry.addField(field, map, field, map, 2);
        HashMap map1 = new HashMap<>();
        zzbo field3 = CommonEncoderRegistry.addField(field2, map1, field2, map1, 3);
        HashMap map2 = new HashMap<>();
        zzbo field4 = CommonEncoderRegistry.addField(field3, map2, field3, map2, 4);
        HashMap map3 = new HashMap<>();
        zzbo field5 = CommonEncoderRegistry.addField(field4, map3, field4, map3, 5);
        HashMap map4 = new HashMap<>();
        zzbo field6 = CommonEncoderRegistry.addField(field5, map4, field5, map4, 6);
        HashMap map5 = new HashMap<>();
        zzbo field7 = CommonEncoderRegistry.addField(field6, map5, field6, map5, 7);
        HashMap map6 = new HashMap<>();
        zzbo field8 = CommonEncoderRegistry.addField(field7, map6, field7, map6, 8);
        HashMap map7 = new HashMap<>();
        zzbo field9 = CommonEncoderRegistry.addField(field8, map7, field8, map7, 9);
        HashMap map8 = new HashMap<>();
        zzbo field10 = CommonEncoderRegistry.addField(field9, map8, field9, map8, 10);
        HashMap map9 = new HashMap<>();
        // Only the last descriptor in the chain is passed on.
        CommonEncoderFinisher.finish(field10, map9, field10, map9);
    }

    @Override
    public final void encode(Object object, Object object2) {
        zzou event = (zzou) object;
        EncoderContext context = (EncoderContext) object2;
        throw null;
    }
}
