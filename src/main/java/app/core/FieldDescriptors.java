package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import com.google.android.gms.internal.mlkit_common.zzbo;

/** The annotation of a common encoder's first field. */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static zzbo withTag(int tag) {
        return FieldTags.commonTag(tag);
    }

    /** The annotation of an ML Kit barcode encoder's first field. */
    public static zzfe tag(int tag) {
        return BarcodeFieldTags.tag(tag);
    }
}
