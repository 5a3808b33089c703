/*
 * Holds one shared zzdoy instance, created once when the class loads.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdoy;

public final class LibraryRegistry {
    public static final zzdoy sharedInstance = new zzdoy();
}
