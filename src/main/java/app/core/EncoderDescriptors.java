package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.Map;

/** Puts a vision encoder's last field annotation into its properties. See EncoderBuilder. */
public final class EncoderDescriptors {
    private EncoderDescriptors() {
    }

    public static void describe(zzai field, Map properties, zzai sameField, Map sameProperties) {
        EncoderRegistry.addLast(field, properties, sameField, sameProperties);
    }
}
