/*
 * Serializes work on an executor: submit chains tasks onto lastTask, and the constructor posts a
 * runnable that sets a ThreadLocal flag on whichever executor thread runs it.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SerialTaskRunner {
    public final Executor executor;
    public Task<Void> lastTask;
    public final Object lock;
    public final ThreadLocal<Boolean> isExecutorThread;
    
    
    public SerialTaskRunner(final Executor executor) {
        // Starts as an already completed task so the first submission can run right away.
        this.lastTask = Tasks.forResult(null);
        this.lock = new Object();
        this.isExecutorThread = new ThreadLocal<Boolean>();
        (this.executor = executor).execute(new Runnable() {
            @Override
            public final void run() {
                SerialTaskRunner.this.isExecutorThread.set(true);
            }
        });
    }
    
    // Chains each callable after the previous one so they run one at a time.
    public final <T> Task<T> submit(final Callable<T> callable) {
        // The lock makes reading and replacing lastTask atomic, so concurrent submissions never
        // chain onto the same predecessor; callers get the callable's task, while lastTask holds
        // the extra continuation after it.
        synchronized (this.lock) {
            final Task continueWith = this.lastTask.continueWith(this.executor, new CallableContinuation(callable));
            this.lastTask = continueWith.continueWith(this.executor, new SuccessContinuation2());
            return continueWith;
        }
    }
}
