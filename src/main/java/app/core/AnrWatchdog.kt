/*
 * Scans the ActivityManager's processes in error state for a not-responding entry with this app's
 * uid, then captures the main thread's stack and saves it as an AnrReport. The saved trace is held
 * in lastStackTrace so that an identical trace on the next scan is not saved again. Any throwable
 * goes to CrashGuard.handle, and CrashGuard.shouldSkip can turn the whole check off.
 */
package app.core

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrWatchdog {
    val appUid = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val reporter = InitTask(2)

    /**
     * Empty until the first save; it holds only the latest saved trace.
     */
    var lastStackTrace = ""

    @JvmStatic
    fun checkAnr(manager: ActivityManager) {
        if (CrashGuard.shouldSkip(AnrWatchdog::class.java)) return
        try {
            val processes =
                manager.processesInErrorState
            // processesInErrorState returns null when no process is in an error state, so the scan
            // ends here.
            processes ?: return
            for (process in processes) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    // ANR entries from other uids are ignored.
                    if (process.uid != appUid) continue

                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val traces = TraceList()
                    for (element in stackTrace) {
                        traces.put(element.toString())
                    }
                    val message = traces.toString()

                    // Report each distinct main-thread trace only once
                    if (message == lastStackTrace || !InstrumentUtils.isInstrumentedThread(mainThread))
                        continue

                    lastStackTrace = message

                    val msg = process.shortMsg
                    AnrReport(msg, message)
                        .save()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(AnrWatchdog::class.java, e)
        }
    }
}
