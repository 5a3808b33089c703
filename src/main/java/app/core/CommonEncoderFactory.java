package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import com.google.android.gms.internal.mlkit_common.zzbo;

/**
 * Static helpers that several copies share: the first field annotation of the ML Kit common encoders,
 * linear interpolation of the colour evaluators, and the names of the int codes that stand for small enums
 * (screen density buckets 1..5, DASH content types 1 video, 2 audio).
 */
public final class CommonEncoderFactory {
    private static final String[] DENSITY_NAMES = {"MDPI", "HDPI", "XHDPI", "XXHDPI", "XXXHDPI"};
    private static final String[] CONTENT_TYPE_NAMES = {"VIDEO", "AUDIO"};

    private CommonEncoderFactory() {
    }

    /** The annotation of a common encoder's first field, with the given tag. */
    public static zzbo create(int tag) {
        return FieldTags.commonTag(tag);
    }

    public static zzbo newDescriptor(int tag) {
        return FieldTags.commonTag(tag);
    }

    public static zzbo commonDescriptor(int tag) {
        return FieldTags.commonTag(tag);
    }

    /** (end - start) * fraction + base. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** The name of a density bucket code, 1 (up to 160 dpi) to 5. */
    public static String densityName(int code) {
        return DENSITY_NAMES[code - 1];
    }

    public static String contentTypeName(int code) {
        return CONTENT_TYPE_NAMES[code - 1];
    }

    public static String contentTypeToString(int code) {
        return code == 0 ? "null" : contentTypeName(code);
    }

    /** The code of a content type name; a name that is none of them throws, as an enum's valueOf does. */
    public static int contentTypeOf(String name) {
        for (int i = 0; i < CONTENT_TYPE_NAMES.length; i++) {
            if (CONTENT_TYPE_NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant ContentType." + name);
    }

    /** The annotation of an ML Kit barcode encoder's first field, with the given tag. */
    public static zzfe tag(int tag) {
        return BarcodeFieldTags.tag(tag);
    }

    public static zzfe start(int tag) {
        return BarcodeFieldTags.tag(tag);
    }

    public static zzfe barcodeDescriptor(int tag) {
        return BarcodeFieldTags.tag(tag);
    }
}
