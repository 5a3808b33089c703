/*
 * Provides a ScheduledTask whose execute wraps its owner in an IndexedRunnable tagged 9 and passes
 * it to the owner's schedule method with the owner's scheduleTarget.
 */
package app.core;

import com.google.android.gms.internal.gtm.zzbx;

public final class DeferredTask extends ScheduledTask {
    public final TaskOwner owner;

    public DeferredTask(TaskOwner taskOwner, zzbx zzbxVar) {
        super(zzbxVar);
        this.owner = taskOwner;
    }

    @Override
    public final void execute() {
        TaskOwner taskOwner = this.owner;
        taskOwner.schedule(new IndexedRunnable(taskOwner, 9), taskOwner.scheduleTarget);
    }
}
