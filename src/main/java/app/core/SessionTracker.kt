/*
 * Contract for starting a tracking session, with a reporter kind and an enabled flag.
 */
package app.core

interface SessionTracker {
    fun startSession(details: SessionDetails)

    val isEnabled: Boolean

    val reporter: ReporterType

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

    data class SessionDetails(val sessionId: String)
}
