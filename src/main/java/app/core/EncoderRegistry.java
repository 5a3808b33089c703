/*
 * Stores a vision encoder field's annotation in that field's property map, keyed by the
 * annotation's class; lastField, finish and register each hand their arguments on to addLast
 * unchanged.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.util.Map;

/** Puts the last field annotation of an encoder into that field's properties. */
public final class EncoderRegistry {
    private EncoderRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static void addLast(zzai field, Map properties, zzai sameField, Map sameProperties) {
        // Because the key is zzai.class, a second call on the same map replaces the earlier
        // annotation, so each map holds at most one.
        properties.put(zzai.class, field);
    }

    public static void lastField(zzai field, Map properties, zzai sameField, Map sameProperties) {
        addLast(field, properties, sameField, sameProperties);
    }

    public static void finish(zzai field, Map properties, zzai sameField, Map sameProperties) {
        addLast(field, properties, sameField, sameProperties);
    }

    public static void register(zzai field, Map properties, zzai sameField, Map sameProperties) {
        addLast(field, properties, sameField, sameProperties);
    }
}
