/*
 * A single shared instance is used as a Firebase ObjectEncoder. Its static block builds a chain of
 * field descriptors numbered 1, 2 and 3, each with an empty property map, and registers the last
 * one with EncoderRegistry. encode casts its arguments to the zzhl type and to an
 * ObjectEncoderContext.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzhl;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.util.HashMap;

public final class ProtoEncoder5 implements ObjectEncoder {
    public static final ProtoEncoder5 INSTANCE = new ProtoEncoder5();

    static {
        zzai field1 = EncoderBuilder.create(1);
        HashMap props1 = new HashMap<>();
        zzai field2 = EncoderBuilder.extend(field1, props1, field1, props1, 2);
        HashMap props2 = new HashMap<>();
        zzai field3 = EncoderBuilder.extend(field2, props2, field2, props2, 3);
        HashMap props3 = new HashMap<>();
        EncoderRegistry.register(field3, props3, field3, props3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzhl eventBatch = (zzhl) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
