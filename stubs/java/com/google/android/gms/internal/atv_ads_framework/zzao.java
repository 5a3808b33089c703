// Stand-in for the TV ads framework (com.google.android.gms.internal.atv_ads_framework, minified zzao), which
// no registry serves. A list iterator that cannot change its list.
package com.google.android.gms.internal.atv_ads_framework;

import java.util.ListIterator;

public abstract class zzao<E> implements ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
