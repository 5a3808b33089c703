package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.Map;

/** Field annotations of a vision encoder: the first one, then each next one. See EncoderBuilder. */
public final class EncoderTags {
    private EncoderTags() {
    }

    public static zzai tag(int tag) {
        return EncoderBuilder.newDescriptor(tag);
    }

    public static zzai describeAndTag(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        return EncoderBuilder.addAndNext(field, properties, sameField, sameProperties, nextTag);
    }
}
