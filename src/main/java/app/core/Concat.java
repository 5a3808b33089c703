package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.util.Map;

/** Static helpers that copies share: string concatenation, and the steps of an ML Kit barcode encoder's fields. */
public final class Concat {
    private Concat() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Registers a barcode encoder's field and gives the annotation of the next field (nextTag). */
    public static zzfe chain(zzfe field, Map properties, zzfe sameField, Map sameProperties, int nextTag) {
        return BarcodeFieldTags.next(field, properties, sameField, sameProperties, nextTag);
    }

    public static zzfe annotateNext(zzfe field, Map properties, zzfe sameField, Map sameProperties, int nextTag) {
        return BarcodeFieldTags.next(field, properties, sameField, sameProperties, nextTag);
    }

    public static zzfe next(zzfe field, Map properties, zzfe sameField, Map sameProperties, int nextTag) {
        return BarcodeFieldTags.next(field, properties, sameField, sameProperties, nextTag);
    }
}
