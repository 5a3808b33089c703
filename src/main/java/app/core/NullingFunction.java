/*
 * Implements zzfoe with an apply that ignores its input and always returns null.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfoe;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullingFunction implements zzfoe {
    @Override // com.google.android.gms.internal.ads.zzfoe
    @NullableDecl
    public final Object apply(@NullableDecl Object obj) {
        return null;
    }
}
