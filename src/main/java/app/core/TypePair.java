/*
 * Subtype of zzpp built from a pair of Class objects.
 */
package app.core;

import com.google.android.gms.internal.pal.zzpp;

public final class TypePair extends zzpp {
    public TypePair(Class cls, Class cls2) {
        super(cls, cls2);
    }
}
