/*
 * Connects task callbacks to one TaskCompletionSource. A failed task's exception is set on it,
 * while a failed task with no exception and the zza callback both complete it with null. A
 * successful task leaves it untouched. Cancellation calls c on the inner a, and then always
 * returns the source's task.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultForwarder implements Continuation, CompletionCallback, OnTokenCanceledListener {
    public final TaskCompletionSource completionSource;

    public TaskResultForwarder(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onCanceled() {
        this.completionSource.a.c();
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (!task.isSuccessful()) {
            if (task.getException() != null) {
                Exception exception = task.getException();
                if (exception != null) {
                    // setException throws if the source is already complete, whereas the
                    // trySetResult calls here do not.
                    taskCompletionSource.setException(exception);
                }
            } else {
                taskCompletionSource.trySetResult(null);
            }
        }
        return taskCompletionSource.getTask();
    }

    @Override
    public final void zza() {
        this.completionSource.trySetResult(null);
    }
}
