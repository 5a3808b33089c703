/*
 * Provides one shared encoder for zzgg barcode values. Its static initializer builds a chain of
 * six numbered steps. CommonEncoderFactory.tag(1) starts the chain, then each Concat.chain call
 * takes the previous result and a fresh map and adds the next number, from 2 to 6. The last result
 * goes to DescriptorChain.finish when the class loads.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzgg;

import java.util.HashMap;

public final class BarcodeEncoder2 implements Encoder {
    public static final BarcodeEncoder2 INSTANCE = new BarcodeEncoder2();

    static {
        zzfe tag1 = CommonEncoderFactory.tag(1);
        HashMap properties1 = new HashMap<>();
        zzfe tag2 = Concat.chain(tag1, properties1, tag1, properties1, 2);
        HashMap properties2 = new HashMap<>();
        zzfe tag3 = Concat.chain(tag2, properties2, tag2, properties2, 3);
        HashMap properties3 = new HashMap<>();
        zzfe tag4 = Concat.chain(tag3, properties3, tag3, properties3, 4);
        HashMap properties4 = new HashMap<>();
        zzfe tag5 = Concat.chain(tag4, properties4, tag4, properties4, 5);
        HashMap properties5 = new HashMap<>();
        zzfe tag6 = Concat.chain(tag5, properties5, tag5, properties5, 6);
        HashMap properties6 = new HashMap<>();
        DescriptorChain.finish(tag6, properties6, tag6, properties6);
    }

    @Override
    public final void encode(Object value, Object context) {
        zzgg barcode = (zzgg) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
