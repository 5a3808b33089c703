package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** Static helpers that copies share: the end of a toString, and one step of an ML Kit encoder's field chain. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends text and then suffix to builder, and gives the whole string. */
    public static String finish(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /** One step of a data class's hash: (hash + text's hash) * factor. */
    public static int mixHash(String text, int hash, int factor) {
        return (hash + text.hashCode()) * factor;
    }

    /** Registers a common encoder's field and gives the annotation of the next field (nextTag). */
    public static zzbo nextField(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        return CommonFieldRegistrar.register(field, properties, sameField, sameProperties, nextTag);
    }
}
