/*
 * Listener that completes a pending string task with the installation id once an entry reaches
 * status 3, 4 or 5. For any other status it returns false and leaves the task open. Exceptions are
 * not forwarded; they also just return false.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeferredTokenListener implements InstallationStateListener {
    public final TaskCompletionSource<String> completionSource;

    public DeferredTokenListener(TaskCompletionSource<String> taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean onStateReached(InstallationEntry entry) {
        if (!(entry.getStatus() == 3) && !(entry.getStatus() == 4) && !(entry.getStatus() == 5)) {
            return false;
        }
        // trySetResult returns false rather than throwing if the task is already complete, so a
        // second matching entry does no harm.
        this.completionSource.trySetResult(entry.installationId);
        return true;
    }

    @Override
    public final boolean onException(Exception exc) {
        return false;
    }
}
