// Stand-in for firebase-perf (com.google.firebase.perf.metrics.AppStartTrace), which no registry serves.
// Holds the app-start timers the app's start-trace callbacks read and set.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;

import java.util.concurrent.TimeUnit;

public class AppStartTrace {
    /** Longest wait, in microseconds, between the app's start and its first screen that still counts as a start. */
    public static final long y = TimeUnit.MINUTES.toMicros(1);

    public final Clock e = new Clock();
    /** Process start, when known. */
    public Timer j;
    /** Class load of this trace. */
    public final Timer k = new Timer();
    /** First activity created, started and resumed. */
    public Timer l;
    public Timer m;
    public Timer n;
    /** First draw and pre-draw marks. */
    public Timer q;
    public Timer r;
    public Timer s;

    /** Start of the app: the process start when known, else the class load. */
    public Timer a() {
        return c();
    }

    public Timer c() {
        return j != null ? j : k;
    }
}
