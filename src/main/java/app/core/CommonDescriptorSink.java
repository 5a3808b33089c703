package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.Map;

/** Puts the last field annotation of the common vision encoder into its properties. */
public final class CommonDescriptorSink {
    private CommonDescriptorSink() {
    }

    public static void complete(zzai field, Map properties, zzai sameField, Map sameProperties) {
        EncoderRegistry.addLast(field, properties, sameField, sameProperties);
    }
}
