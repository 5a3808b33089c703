/*
 * A zzdq subclass whose four overridden methods each throw UnsupportedOperationException, so any
 * call to them fails at once. Because the class is not final, a subclass can override them.
 */
package app.core;

import android.view.Surface;

import com.google.android.gms.internal.cast.zzdq;

public class UnsupportedSurfaceStub extends zzdq {
    @Override
    public void zzb(int width, int height, Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzf() {
        throw new UnsupportedOperationException();
    }
}
