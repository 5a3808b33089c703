// Stand-in for the TV ads framework (com.google.android.gms.internal.atv_ads_framework, minified zzn), which
// no registry serves. Argument checks.
package com.google.android.gms.internal.atv_ads_framework;

public final class zzn {
    private zzn() {
    }

    /** Checks that index is a position in a list of the given size (0 to size); returns it. */
    public static int zzb(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
