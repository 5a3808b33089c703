/*
 * Bridges a zzah callback to a TaskCompletionSource. When zzb receives a zzaa, TaskUtil sets the
 * task's result on a successful status or fails it with an ApiException otherwise. zzc does
 * nothing.
 */
package app.core;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback extends zzah {
    public final TaskCompletionSource<Void> completionSource;

    public TaskResultCallback(TaskCompletionSource<Void> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(zzaa result) {
        TaskUtil.setResultOrApiException(result.getStatus(), this.completionSource);
    }

    @Override
    public void zzc() {
    }
}
