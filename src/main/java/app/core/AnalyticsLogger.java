/*
 * Implements the analytics Logger interface almost as a no-op. The error, info, verbose and warn
 * calls drop their messages, and only the log level is stored. The first setLogLevel call also
 * writes a one-time hint to the Android log, naming the adb command that enables debug logging for
 * the tag from zzew.zzc.zzb().
 */
package app.core;

import android.util.Log;

import com.google.android.gms.analytics.Logger;
import com.google.android.gms.internal.gtm.zzew;

public final class AnalyticsLogger implements Logger {
    public boolean hintShown;
    /**
     * Starts at 2 until setLogLevel replaces it, and getLogLevel returns it unchanged.
     */
    public int logLevel = 2;

    @Override // com.google.android.gms.analytics.Logger
    public final void error(Exception exc) {
    }

    @Override // com.google.android.gms.analytics.Logger
    public final void error(String str) {
    }

    @Override // com.google.android.gms.analytics.Logger
    public final int getLogLevel() {
        return this.logLevel;
    }

    @Override // com.google.android.gms.analytics.Logger
    public final void info(String str) {
    }

    @Override // com.google.android.gms.analytics.Logger
    public final void setLogLevel(int i) {
        this.logLevel = i;
        // hintShown limits the hint to one print per instance, so later calls only update the
        // level.
        if (this.hintShown) {
            return;
        }
        Log.i((String) zzew.zzc.zzb(), "Logger is deprecated. To enable debug logging, please run:\nadb shell setprop log.tag." + (String) zzew.zzc.zzb() + " DEBUG");
        this.hintShown = true;
    }

    @Override // com.google.android.gms.analytics.Logger
    public final void verbose(String str) {
    }

    @Override // com.google.android.gms.analytics.Logger
    public final void warn(String str) {
    }
}
