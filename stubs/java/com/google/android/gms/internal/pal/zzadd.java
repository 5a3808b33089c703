// Stand-in for the PAL SDK (com.google.android.gms.internal.pal, minified zzadd), which no registry serves.
// Tells whether a number is a valid value of a message enum.
package com.google.android.gms.internal.pal;

public interface zzadd {
    boolean zza(int number);
}
