package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;

/** Puts a field's annotation into its properties, then gives the annotation of the next field. */
public final class CommonFieldRegistrar {
    private CommonFieldRegistrar() {
    }

    public static zzbo register(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        CommonFieldFinisher.finish(field, properties, sameField, sameProperties);
        return FieldTags.commonTag(nextTag);
    }
}
