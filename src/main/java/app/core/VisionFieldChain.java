/*
 * Builds a chain of encoder field descriptors for the vision config by passing each step to
 * EncoderBuilder; start makes the first descriptor for a tag.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.Map;

/** The field annotations of the vision config encoder; see EncoderBuilder. */
public final class VisionFieldChain {
    private VisionFieldChain() {
    }

    public static zzai start(int tag) {
        return EncoderBuilder.newDescriptor(tag);
    }

    /**
     * All five arguments go through unchanged, so the result is whatever EncoderBuilder.addAndNext
     * returns.
     */
    public static zzai next(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        return EncoderBuilder.addAndNext(field, properties, sameField, sameProperties, nextTag);
    }
}
