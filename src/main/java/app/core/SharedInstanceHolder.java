/*
 * Holds one zzejc instance, created when the class loads, in the static ENCODER field.
 */
package app.core;

import com.google.android.gms.internal.ads.zzejc;

public final class SharedInstanceHolder {
    public static final zzejc ENCODER = new zzejc();
}
