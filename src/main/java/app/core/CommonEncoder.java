/*
 * Singleton Encoder for zznk messages. Its static block creates a descriptor from 1 and chains two
 * more through CommonEncoderRegistry.addAndNext with 2 and 3, giving each its own new HashMap.
 * AppHelpers.addLast then finishes the chain.
 */
package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_common.zznk;

import java.util.HashMap;

public final class CommonEncoder implements Encoder {

    public static final CommonEncoder INSTANCE = new CommonEncoder();

    static {
        final zzbo first = CommonEncoderFactory.newDescriptor(1);
        final HashMap map = new HashMap();
        // addAndNext receives the current descriptor and its map twice each and returns the
        // descriptor used by the next step.
        final zzbo second = CommonEncoderRegistry.addAndNext(first, map, first, map, 2);
        final HashMap map2 = new HashMap();
        final zzbo third = CommonEncoderRegistry.addAndNext(second, map2, second, map2, 3);
        final HashMap map3 = new HashMap();
        AppHelpers.addLast(third, map3, third, map3);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        zznk message = (zznk) o;
        EncoderContext objectEncoder = (EncoderContext) o2;
        throw null;
    }
}
