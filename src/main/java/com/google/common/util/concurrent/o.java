/*
 * Static forwarders to the three ListeningExecutorService.submit overloads, each returning the
 * future that submit gives back.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class o {
    public static Future a(ListeningExecutorService service, Runnable runnable) {
        return service.submit(runnable);
    }

    /**
     * On normal completion the future yields the given result rather than null.
     */
    public static Future b(ListeningExecutorService service, Runnable runnable, @ParametricNullness Object result) {
        return service.submit(runnable, result);
    }

    public static Future c(ListeningExecutorService service, Callable callable) {
        return service.submit(callable);
    }
}
