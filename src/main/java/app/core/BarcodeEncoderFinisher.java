package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.util.Map;

/** Closes an ML Kit barcode encoder's field chain with its last field. */
public final class BarcodeEncoderFinisher {
    private BarcodeEncoderFinisher() {
    }

    public static void finish(zzfe field, Map properties, zzfe sameField, Map sameProperties) {
        BarcodeFieldTags.finish(field, properties, sameField, sameProperties);
    }
}
