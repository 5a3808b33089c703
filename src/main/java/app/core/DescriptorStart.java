package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

/** The first field annotation of an ML Kit barcode encoder. */
public final class DescriptorStart {
    private DescriptorStart() {
    }

    public static zzfe begin(int tag) {
        return BarcodeFieldTags.tag(tag);
    }
}
