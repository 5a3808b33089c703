/*
 * Restarts a one-shot timeout on each restart call by recording the interval and time, cancelling
 * the old Timer and scheduling a TimeoutTask on a new one. The other overrides do nothing.
 */
package app.core;

import java.util.Timer;

public final class TimeoutTimer implements Scheduler {
    public long interval = 0;
    public TrackListener listener;
    public long lastUpdateTime;
    public Timer timer;

    @Override
    public final void pause() {}

    @Override
    public final void stop() {}

    @Override
    public final void onStatus(int i) {}

    @Override
    public final void restart(long j) {
        this.interval = j;
        this.lastUpdateTime = AppManager.now();
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so each restart creates a new one.
        this.timer = new Timer();
        TimeoutTask timeoutTask = new TimeoutTask(this);
        // The delay comes from AppManager.timeoutSeconds rather than j; for example, 30 gives
        // 30000 ms.
        this.timer.schedule(timeoutTask, AppManager.timeoutSeconds * 1000L);
    }
}
