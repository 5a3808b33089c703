// Stand-in for the PAL SDK (com.google.android.gms.internal.pal, minified zzpp), which no registry serves.
// Pairs the key type a primitive is made from with the primitive's type.
package com.google.android.gms.internal.pal;

public class zzpp {
    private final Class<?> keyType;
    private final Class<?> primitiveType;

    public zzpp(Class<?> keyType, Class<?> primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }

}
