/*
 * When the task runs, it calls b(2000L) on the owner's r field, but only if zzah() on the owner's
 * a field returns true.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zziz;

public final class DelayedRetryTask extends ScheduledTask {
    public final zziz owner;

    public DelayedRetryTask(zziz owner, zzhj host) {
        super(host);
        this.owner = owner;
    }

    @Override
    public final void runTask() {
        if (this.owner.a.zzah()) {
            this.owner.r.b(2000L);
        }
    }
}
