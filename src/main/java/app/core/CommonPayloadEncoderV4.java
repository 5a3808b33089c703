/*
 * Singleton encoder for a second common payload type. Its static block builds the same tag chain
 * as the three-step encoder and adds one more register call, numbered 4. Each step receives the
 * previous tag and its own HashMap.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzcm;

import java.util.HashMap;

public final class CommonPayloadEncoderV4 implements PayloadEncoder {
    public static final CommonPayloadEncoderV4 INSTANCE = new CommonPayloadEncoderV4();

    static {
        zzbo tag = FieldTags.commonTag(1);
        HashMap map = new HashMap<>();
        zzbo tag2 = CommonFieldRegistrar.register(tag, map, tag, map, 2);
        HashMap map1 = new HashMap<>();
        zzbo tag3 = CommonFieldRegistrar.register(tag2, map1, tag2, map1, 3);
        HashMap map2 = new HashMap<>();
        zzbo tag4 = CommonFieldRegistrar.register(tag3, map2, tag3, map2, 4);
        HashMap map3 = new HashMap<>();
        // The fourth tag, not the third, is the one handed to the finisher here.
        CommonFieldFinisher.finish(tag4, map3, tag4, map3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzcm payload = (zzcm) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
