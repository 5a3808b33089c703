package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * Builds the protobuf field annotations of the vision encoders: one annotation per field tag, each
 * put into the property map of the field it belongs to.
 */
public final class EncoderBuilder {
    private EncoderBuilder() {
    }

    /** The annotation of the field with the given tag, with the default integer encoding. */
    public static zzai newDescriptor(int tag) {
        return new ProtobufField(tag);
    }

    public static zzai field(int tag) {
        return newDescriptor(tag);
    }

    public static zzai start(int tag) {
        return newDescriptor(tag);
    }

    public static zzai create(int tag) {
        return newDescriptor(tag);
    }

    /** Puts field's annotation into its properties, then gives the annotation of the next field. */
    public static zzai addAndNext(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        EncoderRegistry.addLast(field, properties, sameField, sameProperties);
        return newDescriptor(nextTag);
    }

    public static zzai nextField(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        return addAndNext(field, properties, sameField, sameProperties, nextTag);
    }

    public static zzai next(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        return addAndNext(field, properties, sameField, sameProperties, nextTag);
    }

    public static zzai extend(zzai field, Map properties, zzai sameField, Map sameProperties, int nextTag) {
        return addAndNext(field, properties, sameField, sameProperties, nextTag);
    }

    private static final class ProtobufField implements zzai {
        private final int tag;

        ProtobufField(int tag) {
            this.tag = tag;
        }

        @Override
        public int zza() {
            return tag;
        }

        @Override
        public zzah zzb() {
            return zzah.zza;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return zzai.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof zzai && ((zzai) other).zza() == tag && ((zzai) other).zzb() == zzb();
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
