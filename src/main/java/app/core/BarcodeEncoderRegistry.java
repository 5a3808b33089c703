package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.util.Map;

/** The steps of an ML Kit barcode encoder's field chain: addField registers a field and gives the next one. */
public final class BarcodeEncoderRegistry {
    private BarcodeEncoderRegistry() {
    }

    public static zzfe addField(zzfe field, Map properties, zzfe sameField, Map sameProperties, int nextTag) {
        return BarcodeFieldTags.next(field, properties, sameField, sameProperties, nextTag);
    }

    public static void finish(zzfe field, Map properties, zzfe sameField, Map sameProperties) {
        BarcodeFieldTags.finish(field, properties, sameField, sameProperties);
    }
}
