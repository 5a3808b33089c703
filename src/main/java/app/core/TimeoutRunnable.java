/*
 * Acts on a TimeoutFuture when its timer fires. It takes the owner once by clearing its own
 * reference, so a repeated run finds null and does nothing. If the delegate is already done, it is
 * passed to setFuture. Otherwise zze receives a TimedOutError and the delegate is cancelled with
 * interruption.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfvs;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class TimeoutRunnable implements Runnable {
    public TimeoutFuture owner;

    public TimeoutRunnable(TimeoutFuture owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        zzfvs future;
        TimeoutFuture owner = this.owner;
        if (owner != null && (future = owner.delegate) != null) {
            this.owner = null;
            if (future.isDone()) {
                owner.setFuture(future);
                return;
            }
            try {
                Delayed delayed = owner.timer;
                // The owner's timer is cleared before its delay is read, so it is consumed only by
                // this run.
                owner.timer = null;
                String message = "Timed out";
                try {
                    if (delayed != null) {
                        long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                        // The lateness is added only when the timer reports more than 10 ms either
                        // way. For example, a getDelay of -25 gives "timeout delayed by 25 ms
                        // after scheduled time".
                        if (abs > 10) {
                            message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                        }
                    }
                    message = message + ": " + future.toString();
                } finally {
                    // zze receives the error even if building the message throws. The outer
                    // finally then cancels the delegate in every case.
                    owner.zze(new TimedOutError(message));
                }
            } finally {
                future.cancel(true);
            }
        }
    }
}
