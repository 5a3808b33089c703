/*
 * Provides a singleton Encoder whose static block builds descriptors for tags 1 and 2: the tag 1
 * descriptor and a fresh HashMap feed CommonFieldDescriptors.next, and the resulting descriptor
 * with another new map goes to CommonDescriptorSink.complete.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjt;

import java.util.HashMap;

public final class CommonEncoder2 implements Encoder
{
    public static final CommonEncoder2 INSTANCE = new CommonEncoder2();

    static {
        final zzai firstField = CommonFieldDescriptors.ofTag(1);
        final HashMap fields = new HashMap<>();
        final zzai secondField = CommonFieldDescriptors.next(firstField, fields, firstField, fields, 2);
        final HashMap moreFields = new HashMap<>();
        CommonDescriptorSink.complete(secondField, moreFields, secondField, moreFields);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        final zzjt message = (zzjt) o;
        final EncoderContext context = (EncoderContext) o2;
        throw null;
    }
}
