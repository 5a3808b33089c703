/*
 * A thread named GmsDynamite that drops itself to the lowest Android priority (19), then waits on
 * its own monitor and does no other work.
 */
package app.core;

public final class PriorityWaiterThread extends Thread {

    public PriorityWaiterThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // A notify only wakes it to wait again; only an interrupt ends run.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
