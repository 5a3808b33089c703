package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * Builds the protobuf field annotations of the ML Kit barcode encoders (zzfe in the served barcode library):
 * one per field tag, put into the properties of its field.
 */
public final class BarcodeFieldTags {
    private BarcodeFieldTags() {
    }

    /** The annotation of the field with the given tag, with the default integer encoding. */
    public static zzfe tag(int tag) {
        return new ProtobufField(tag);
    }

    /** Puts a field's annotation into its properties. */
    @SuppressWarnings("unchecked")
    public static void finish(zzfe field, Map properties, zzfe sameField, Map sameProperties) {
        properties.put(zzfe.class, field);
    }

    /** Puts a field's annotation into its properties, then gives the annotation of the next field. */
    public static zzfe next(zzfe field, Map properties, zzfe sameField, Map sameProperties, int nextTag) {
        finish(field, properties, sameField, sameProperties);
        return tag(nextTag);
    }

    private static final class ProtobufField implements zzfe {
        private final int tag;

        ProtobufField(int tag) {
            this.tag = tag;
        }

        @Override
        public int zza() {
            return tag;
        }

        @Override
        public zzfd zzb() {
            return zzfd.zza;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return zzfe.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof zzfe && ((zzfe) other).zza() == tag && ((zzfe) other).zzb() == zzb();
        }

        @Override
        public int hashCode() {
            return (14552422 ^ tag) + (2041407134 ^ zzb().hashCode());
        }

        @Override
        public String toString() {
            return "@Protobuf(tag=" + tag + ", intEncoding=" + zzb() + ")";
        }
    }
}
