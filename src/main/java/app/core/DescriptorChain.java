package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** One step of a common encoder's field chain: registers a field and gives the next one. */
public final class DescriptorChain {
    private DescriptorChain() {
    }

    public static zzbo next(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        return CommonFieldRegistrar.register(field, properties, sameField, sameProperties, nextTag);
    }

    /** Closes an ML Kit barcode encoder's field chain with its last field. */
    public static void finish(zzfe field, Map properties, zzfe sameField, Map sameProperties) {
        BarcodeFieldTags.finish(field, properties, sameField, sameProperties);
    }
}
