/*
 * Holds a zzpq delegate behind the zzow interface and declares no methods itself.
 */
package app.core;

import com.google.android.gms.internal.ads.zzow;
import com.google.android.gms.internal.ads.zzpq;

public final class DelegatingAdapter implements zzow {
    public final zzpq delegate;

    public DelegatingAdapter(zzpq delegate) {
        this.delegate = delegate;
    }
}
