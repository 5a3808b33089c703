package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

/** The annotation of a common encoder's first field. */
public final class CommonFieldStart {
    private CommonFieldStart() {
    }

    public static zzbo start(int tag) {
        return FieldTags.commonTag(tag);
    }
}
