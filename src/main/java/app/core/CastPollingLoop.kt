package app.core

import android.os.SystemClock

// Polls every 100 ms while the thread runs and a cast player is present.
fun castPollingLoop(castManager: CastManager): (Thread) -> Unit = {
    while (!it.isInterrupted && castManager.getCastPlayer() != null) {
        // The loop sleeps, so it must run off the main thread; only the update is posted there.
        runOnMainThread { castManager.updateProgress() }
        // SystemClock.sleep swallows the interrupt but restores the flag, so the loop stops at the
        // next check.
        SystemClock.sleep(100)
    }
}
