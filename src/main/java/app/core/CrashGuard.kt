/*
 * Keeps a weak-keyed set of owners whose failures were caught, so an entry disappears once its
 * owner is garbage collected, and analyzes and saves a crash report when crash reporting settings
 * allow.
 */
package app.core

import app.core.CrashReportWriter as CrashReport
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    val reported: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    var enabled: Boolean = false

    fun report(owner: Any, throwable: Throwable) {
        // While disabled, owners are not even recorded, so isReported stays false for them.
        if (!enabled) return
        reported.add(owner)
        if (CrashReportingSettings.isEnabled()) {
            CrashAnalyzer.analyze(throwable)
            CrashReport(throwable, CrashReport.Type.CrashShield).save()
        }
    }

    fun isReported(owner: Any): Boolean = owner in reported
}
