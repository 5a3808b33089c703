// Stand-in for firebase-perf (com.google.firebase.perf.util.Timer), which no registry serves.
// A moment in time: c is the wall-clock time and d the elapsed-realtime clock, both in microseconds.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    public long c;
    public long d;

    public Timer() {
        c = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        d = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }
}
