/*
 * Runs one of three startup jobs chosen by `taskId`. Task 0 loads FeatureLoader, task 1 enables
 * IntegrityCheck, and any other id runs the ANR check. Each job is skipped while CrashGuard
 * reports its class as already reported. Throwables from a job are passed to `CrashGuard.report`
 * instead of escaping `run`.
 */
package app.core

import android.app.ActivityManager

class InitTask(val taskId: Int) : Runnable {
  override fun run() {
    when (taskId) {
      0 -> {
        if (!CrashGuard.isReported(FeatureLoader::class.java)) {
          try {
            FeatureLoader.load()
          } catch (t: Throwable) {
            CrashGuard.report(FeatureLoader::class.java, t)
          }
        }

        return
      }
      1 -> {
        if (!CrashGuard.isReported(IntegrityEnabler::class.java)) {
          try {
            // Nested guard: IntegrityCheck has its own crash record, separate from
            // IntegrityEnabler's.
            if (!CrashGuard.isReported(IntegrityCheck::class.java)) {
              try {
                IntegrityCheck.enabled = true
                // The gate-keeper lookup falls back to false when it has no value for this key.
                IntegrityCheck.sampleEnabled = GateKeeperStore.lookup("FBSDKFeatureIntegritySample", SdkContext.applicationId(), false)
              } catch (t: Throwable) {
                CrashGuard.report(IntegrityCheck::class.java, t)
              }
            }
          } catch (t: Throwable) {
            CrashGuard.report(IntegrityEnabler::class.java, t)
          }
        }

        return
      }
      else -> {
        if (!CrashGuard.isReported(AnrWatchdog::class.java)) {
          try {
            val activityManager = SdkContext.applicationContext().getSystemService("activity")
            AnrWatchdog.checkAnr(activityManager as ActivityManager)
          } catch (e: Exception) {
          } catch (t: Throwable) {
            CrashGuard.report(AnrWatchdog::class.java, t)
          }
        }
        return
      }
    }
  }
}
