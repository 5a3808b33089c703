/*
 * Singleton encoder whose class setup builds a chain of field descriptors. Its encode method never
 * produces output.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzgu;

import java.util.HashMap;

public final class ProtoEncoder implements Encoder {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    // Chains the descriptors for tags 1 to 4.
    static {
        zzfe descriptor = FieldDescriptors.tag(1);
        // Each step gets a fresh map, passed twice together with the previous descriptor.
        HashMap map = new HashMap<>();
        zzfe descriptor2 = FieldDescriptorChain.next(descriptor, map, descriptor, map, 2);
        HashMap map2 = new HashMap<>();
        zzfe descriptor3 = FieldDescriptorChain.next(descriptor2, map2, descriptor2, map2, 3);
        HashMap map3 = new HashMap<>();
        zzfe descriptor4 = FieldDescriptorChain.next(descriptor3, map3, descriptor3, map3, 4);
        HashMap map4 = new HashMap<>();
        FieldDescriptorTail.finish(descriptor4, map4, descriptor4, map4);
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts run before the throw, so a value of the wrong type fails with
        // ClassCastException, not NullPointerException.
        zzgu message = (zzgu) value;
        ProtoEncoderStackContext encoderContext = (ProtoEncoderStackContext) context;
        // Encoding is not supported; this always throws.
        throw null;
    }
}
