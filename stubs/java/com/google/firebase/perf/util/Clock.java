// Stand-in for firebase-perf (com.google.firebase.perf.util.Clock), which no registry serves.
package com.google.firebase.perf.util;

public class Clock {
    public Timer getTime() {
        return new Timer();
    }
}
