/*
 * Holds one shared zzdpr instance, created when this class is first initialised.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdpr;

public final class AdsSingletonHolder {
    public static final zzdpr INSTANCE = new zzdpr();
}
