/*
 * Provides one shared ValueEncoder instance. The static initializer runs DescriptorStart.begin
 * with 1, then DescriptorStep.next with 2 and fresh HashMaps, then DescriptorEnd.complete.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;

import java.util.HashMap;

public final class ProtoEncoder2 implements ValueEncoder {
    public static final ProtoEncoder2 INSTANCE = new ProtoEncoder2();

    static {
        // Runs once, when the class is first initialised; each step receives the descriptor
        // returned by the one before.
        zzfe descriptor = DescriptorStart.begin(1);
        HashMap fields = new HashMap<>();
        zzfe nextDescriptor = DescriptorStep.next(descriptor, fields, descriptor, fields, 2);
        HashMap nextFields = new HashMap<>();
        DescriptorEnd.complete(nextDescriptor, nextFields, nextDescriptor, nextFields);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzrd value = (zzrd) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
