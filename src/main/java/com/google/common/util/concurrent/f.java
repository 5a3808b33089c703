/*
 * Wraps one of three static calls until run. c picks which call, and d is cast to the type that
 * call takes, so a mismatched pair throws ClassCastException.
 */
package com.google.common.util.concurrent;

import java.io.Closeable;
import java.util.concurrent.Callable;

public final class f implements Runnable {
    public final int c;
    public final Object d;

    public f(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AbstractScheduledService.ServiceDelegate.b((AbstractScheduledService.ServiceDelegate) this.d);
                break;
            case 1:
                WrappingExecutorService.a((Callable) this.d);
                break;
            // Any c other than 0 or 1 reaches here.
            default:
                ClosingFuture.a((Closeable) this.d);
                break;
        }
    }
}
