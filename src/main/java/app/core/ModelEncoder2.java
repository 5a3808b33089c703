/*
 * Encoder exposed as one shared instance. Its class initializer builds field descriptors tagged 1
 * through 4, and each step chains from the previous descriptor with a fresh HashMap.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zzkt;

import java.util.HashMap;

public final class ModelEncoder2 implements Encoder {
    public static final ModelEncoder2 instance = new ModelEncoder2();

    static {
        // The chain starts at tag 1. Each DescriptorChain.next call takes the prior descriptor and
        // its map plus the next tag, and DescriptorTail.finish ends the chain after tag 4.
        zzbo descriptor = FieldDescriptors.withTag(1);
        HashMap map = new HashMap<>();
        zzbo secondDescriptor = DescriptorChain.next(descriptor, map, descriptor, map, 2);
        HashMap secondMap = new HashMap<>();
        zzbo thirdDescriptor = DescriptorChain.next(secondDescriptor, secondMap, secondDescriptor, secondMap, 3);
        HashMap thirdMap = new HashMap<>();
        zzbo fourthDescriptor = DescriptorChain.next(thirdDescriptor, thirdMap, thirdDescriptor, thirdMap, 4);
        HashMap fourthMap = new HashMap<>();
        DescriptorTail.finish(fourthDescriptor, fourthMap, fourthDescriptor, fourthMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzkt value = (zzkt) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
