/*
 * Holds a state, a value collection and an index so that running it hands all three to Futures.b
 * in one deferred call.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.c0;
import com.google.common.collect.k;

public final class j implements Runnable {
    public final Futures.InCompletionOrderState c;
    public final k d;
    public final int e;

    public j(Futures.InCompletionOrderState state, c0 values, int index) {
        this.c = state;
        this.d = values;
        this.e = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Futures.b(this.c, this.d, this.e);
    }
}
