/*
 * Holds one shared zzcoq instance, created when the class is initialised.
 */
package app.core;

import com.google.android.gms.internal.ads.zzcoq;

public final class ProtoHolder {
    public static final zzcoq instance = new zzcoq();
}
