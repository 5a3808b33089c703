package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import com.google.android.gms.internal.mlkit_common.zzbo;

/** The first field annotation of an ML Kit common encoder. */
public final class ProtoFieldFactory {
    private ProtoFieldFactory() {
    }

    public static zzbo commonField(int tag) {
        return FieldTags.commonTag(tag);
    }

    /** The first field annotation of an ML Kit barcode encoder. */
    public static zzfe barcodeField(int tag) {
        return BarcodeFieldTags.tag(tag);
    }
}
