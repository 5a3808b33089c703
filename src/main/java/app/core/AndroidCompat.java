/*
 * Static wrappers for two platform calls. One sets the allowed capture policy on an
 * AudioAttributes.Builder. The other binds a service with callbacks delivered on a given Executor,
 * taking the bind flags first as i.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;

import java.util.concurrent.Executor;

public final class AndroidCompat {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static boolean bindServiceWithExecutor(int i, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
