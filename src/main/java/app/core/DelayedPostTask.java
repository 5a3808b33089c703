/*
 * Runnable with two modes: mode 0 posts zzfhw.j at once and zzfhw.k 200 ms later on the shared
 * handler zzfhw.i, and mode 1 does nothing.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzfhw;

public final class DelayedPostTask implements Runnable {

    public final int mode;

    public DelayedPostTask() {
        this.mode = 0;
    }

    // Selects the no-op variant; the argument itself is not used.
    public DelayedPostTask(int mode) {
        this.mode = 1;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Handler handler = zzfhw.i;
                // When the handler is not yet set, mode 0 also does nothing.
                if (handler != null) {
                    handler.post(zzfhw.j);
                    zzfhw.i.postDelayed(zzfhw.k, 200L);
                    break;
                }
                break;
            }
            default:
                break;
        }
    }
}
