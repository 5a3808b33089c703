package app.core;

import com.google.android.gms.internal.ads.zzfvs;
import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ScheduledFuture;

/**
 * The ads code's timed future (Guava's TimeoutFuture): it follows delegate until timer fires, when
 * TimeoutRunnable fails it with a TimedOutError and cancels the delegate.
 */
public final class TimeoutFuture<V> extends AbstractFuture<V> {
    public zzfvs<V> delegate;
    public ScheduledFuture<?> timer;

    public TimeoutFuture(zzfvs<V> delegate) {
        this.delegate = delegate;
    }

    /** Completes this future as the finished delegate did. */
    public boolean setFuture(zzfvs<? extends V> future) {
        return super.setFuture(future);
    }

    /** Fails this future with the error. */
    public boolean zze(Throwable error) {
        return setException(error);
    }

    @Override
    protected void afterDone() {
        zzfvs<V> future = delegate;
        if (future != null && isCancelled()) {
            future.cancel(wasInterrupted());
        }
        ScheduledFuture<?> scheduled = timer;
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        delegate = null;
        timer = null;
    }
}
