/*
 * Singleton Encoder for zzho messages. Its static block creates a descriptor from 1 and chains two
 * more through EncoderBuilder.addAndNext with 2 and 3, giving each its own new HashMap.
 * EncoderRegistry.addLast then finishes the chain.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzho;

import java.util.HashMap;

public final class VisionEncoder implements Encoder {

    public static final VisionEncoder INSTANCE = new VisionEncoder();

    static {
        final zzai first = EncoderBuilder.newDescriptor(1);
        final HashMap map = new HashMap();
        // addAndNext receives the current descriptor and its map twice each and returns the
        // descriptor used by the next step.
        final zzai second = EncoderBuilder.addAndNext(first, map, first, map, 2);
        final HashMap map2 = new HashMap();
        final zzai third = EncoderBuilder.addAndNext(second, map2, second, map2, 3);
        final HashMap map3 = new HashMap();
        EncoderRegistry.addLast(third, map3, third, map3);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        zzho message = (zzho) o;
        EncoderContext objectEncoder = (EncoderContext) o2;
        throw null;
    }
}
