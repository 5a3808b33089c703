package app.core;

import com.google.android.gms.internal.mlkit_common.zzbn;
import com.google.android.gms.internal.mlkit_common.zzbo;

import java.lang.annotation.Annotation;

/** Builds the protobuf field annotations of the ML Kit common encoders: one per field tag. */
public final class FieldTags {
    private FieldTags() {
    }

    /** The annotation of the field with the given tag, with the default integer encoding. */
    public static zzbo commonTag(int tag) {
        return new ProtobufField(tag);
    }

    private static final class ProtobufField implements zzbo {
        private final int tag;

        ProtobufField(int tag) {
            this.tag = tag;
        }

        @Override
        public int zza() {
            return tag;
        }

        @Override
        public zzbn zzb() {
            return zzbn.zza;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return zzbo.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof zzbo && ((zzbo) other).zza() == tag && ((zzbo) other).zzb() == zzb();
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
