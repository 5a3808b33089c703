/*
 * Shared Encoder for zzpg values. Its static block creates common descriptor 1 with a fresh
 * HashMap and passes both to AppHelpers.putAnnotation when the class loads.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzpg;

import java.util.HashMap;

public final class ModelInfoEncoder implements Encoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        zzbo descriptor = CommonEncoderFactory.commonDescriptor(1);
        HashMap hashMap = new HashMap();
        AppHelpers.putAnnotation(descriptor, hashMap, descriptor, hashMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzpg value = (zzpg) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
