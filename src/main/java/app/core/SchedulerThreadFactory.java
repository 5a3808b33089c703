/*
 * Supplies threads for running submitted tasks, each given the same fixed name.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class SchedulerThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Daemon status and priority are inherited from the calling thread, since none are set
        // here.
        return new Thread(runnable, "google-tag-manager-scheduler-thread");
    }
}
