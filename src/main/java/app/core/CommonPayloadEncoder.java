/*
 * Singleton encoder for a common payload type. Its static block chains field tags: FieldTags
 * supplies the first with 1, and each register call takes the previous tag and a new HashMap with
 * 2, then 3.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzci;

import java.util.HashMap;

public final class CommonPayloadEncoder implements PayloadEncoder {
    public static final CommonPayloadEncoder INSTANCE = new CommonPayloadEncoder();

    static {
        zzbo tag = FieldTags.commonTag(1);
        HashMap map = new HashMap<>();
        zzbo tag2 = CommonFieldRegistrar.register(tag, map, tag, map, 2);
        HashMap map1 = new HashMap<>();
        zzbo tag3 = CommonFieldRegistrar.register(tag2, map1, tag2, map1, 3);
        HashMap map2 = new HashMap<>();
        // The finisher receives the final tag with a separate empty map.
        CommonFieldFinisher.finish(tag3, map2, tag3, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzci payload = (zzci) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
