/*
 * Provides a singleton Encoder whose static block builds field descriptors for tags 1 through 4 as
 * a chain. Each step starts from the previous descriptor and a fresh HashMap, and the fourth
 * descriptor goes to BarcodeDescriptorSink.complete to end the chain.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrk;

import java.util.HashMap;

public final class BarcodeEncoder implements Encoder
{
    public static final BarcodeEncoder INSTANCE = new BarcodeEncoder();

    static {
        // Order matters here: each next call receives the descriptor from the step before, so tag
        // 2 builds on tag 1, tag 3 on tag 2 and tag 4 on tag 3.
        final zzfe firstField = BarcodeFieldDescriptors.ofTag(1);
        final HashMap fields = new HashMap<>();
        final zzfe secondField = BarcodeDescriptorChain.next(firstField, fields, firstField, fields, 2);
        final HashMap fields2 = new HashMap<>();
        final zzfe thirdField = BarcodeDescriptorChain.next(secondField, fields2, secondField, fields2, 3);
        final HashMap fields3 = new HashMap<>();
        final zzfe fourthField = BarcodeDescriptorChain.next(thirdField, fields3, thirdField, fields3, 4);
        final HashMap fields4 = new HashMap<>();
        BarcodeDescriptorSink.complete(fourthField, fields4, fourthField, fields4);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        final zzrk message = (zzrk) o;
        final EncoderContext context = (EncoderContext) o2;
        throw null;
    }
}
