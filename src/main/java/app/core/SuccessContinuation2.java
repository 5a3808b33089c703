package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The second link of {@link SerialTaskRunner}'s chain: it waits for the submitted task whatever its outcome
 * and ends without a result, so a failed task does not fail the ones queued after it.
 */
public final class SuccessContinuation2 implements Continuation<Object, Void> {
    @Override
    public final Void then(Task<Object> task) {
        return null;
    }
}
