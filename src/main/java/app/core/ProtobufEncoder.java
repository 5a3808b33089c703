/*
 * Holds a single shared Encoder instance for zzbl values written through a ProtobufEncoderContext;
 * loading the class builds a chain of tag descriptors numbered 1 to 3.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzbl;

import java.util.HashMap;

public final class ProtobufEncoder implements Encoder {

    public static final ProtobufEncoder INSTANCE = new ProtobufEncoder();

    // Sets up the field annotations for tags 1 to 3
    static {
        zzai firstTag = EncoderOutline.startTag(1);
        HashMap firstProperties = new HashMap<>();
        // Each step passes on the previous tag and its own property map along with the next tag
        // number, so the chain is built in order, and DescriptorOutline.finish closes it after tag
        // 3.
        zzai secondTag = EncoderOutline.nextTag(firstTag, firstProperties, firstTag, firstProperties, 2);
        HashMap secondProperties = new HashMap<>();
        zzai thirdTag = EncoderOutline.nextTag(secondTag, secondProperties, secondTag, secondProperties, 3);
        HashMap thirdProperties = new HashMap<>();
        DescriptorOutline.finish(thirdTag, thirdProperties, thirdTag, thirdProperties);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzbl root = (zzbl) value;
        ProtobufEncoderContext ctx = (ProtobufEncoderContext) encoderContext;
        throw null;
    }
}
