package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.util.Map;

/** One step of an ML Kit barcode encoder's field chain: registers a field and gives the next one. */
public final class DescriptorStep {
    private DescriptorStep() {
    }

    public static zzfe next(zzfe field, Map properties, zzfe sameField, Map sameProperties, int nextTag) {
        return BarcodeFieldTags.next(field, properties, sameField, sameProperties, nextTag);
    }
}
