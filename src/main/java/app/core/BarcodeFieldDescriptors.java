package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

/** The first field annotation of an ML Kit barcode encoder. */
public final class BarcodeFieldDescriptors {
    private BarcodeFieldDescriptors() {
    }

    public static zzfe ofTag(int tag) {
        return BarcodeFieldTags.tag(tag);
    }
}
