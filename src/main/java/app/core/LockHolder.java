/*
 * Holds one shared static zzdpa instance, created when the class initializes.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdpa;

public final class LockHolder {
    public static final zzdpa lock = new zzdpa();
}
