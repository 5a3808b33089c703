/*
 * Passes the common vision encoder's field annotation calls on to EncoderBuilder: ofTag turns a
 * tag into an annotation, and next hands a field, its properties and the next tag to addAndNext.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.Map;

/** The field annotations of the common vision encoder; see EncoderBuilder. */
public final class CommonFieldDescriptors {
    private CommonFieldDescriptors() {
    }

    public static zzai ofTag(int tag) {
        return EncoderBuilder.newDescriptor(tag);
    }

    public static zzai next(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        return EncoderBuilder.addAndNext(field, properties, sameField, sameProperties, nextTag);
    }
}
