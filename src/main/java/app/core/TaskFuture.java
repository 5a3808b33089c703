/*
 * Future that runs one wrapped task, built from either an async zzfuo source or a Callable. run()
 * executes the task at most once and clears it afterwards, so a second run does nothing. e() may
 * interrupt a still-present task and always drops it. d() describes the pending task while one
 * remains.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfuo;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class TaskFuture extends com.google.android.gms.internal.ads.v implements RunnableFuture {
    /**
     * Volatile so run, e and d on different threads see when the task is cleared.
     */
    public volatile RunnableTask task;

    public TaskFuture(zzfuo zzfuoVar) {
        this.task = new AsyncTaskRunner(this, zzfuoVar);
    }

    public TaskFuture(Callable callable) {
        this.task = new CallableTaskRunner(this, callable);
    }

    @Override // com.google.android.gms.internal.ads.v
    public final String d() {
        RunnableTask runnableTask = this.task;
        if (runnableTask != null) {
            // For example, a task whose toString is "X" is shown as "task=[X]"; once cleared, the
            // superclass description is used.
            return Concat.join("task=[", runnableTask.toString(), "]");
        }
        return super.d();
    }

    @Override // com.google.android.gms.internal.ads.v
    public final void e() {
        RunnableTask runnableTask;
        Object value = this.c;
        // Interrupts only when c holds a k whose a flag is set and the task has not finished; the
        // task is cleared in every case.
        if ((value instanceof com.google.android.gms.internal.ads.k) && ((com.google.android.gms.internal.ads.k) value).a && (runnableTask = this.task) != null) {
            runnableTask.interruptTask();
        }
        this.task = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RunnableTask runnableTask = this.task;
        if (runnableTask != null) {
            runnableTask.run();
        }
        this.task = null;
    }
}
