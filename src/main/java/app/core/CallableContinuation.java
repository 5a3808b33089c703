/*
 * Task continuation that ignores the finished task and returns whatever the wrapped callable
 * produces.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation<Void, Object> {

    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object then(Task<Void> task) {
        try {
            return this.callable.call();
        } catch (Throwable th) {
            // sneakyThrow never returns; its unchecked generic cast is erased, so the original
            // Throwable, checked or not, propagates without wrapping.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
