package app.core

import java.util.UUID

/** Starts one app session on every session reporter that is enabled, all under the same id. */
class AppSessionTracker(private val trackers: List<SessionTracker>) {

    fun sessionStart() {
        val details = SessionTracker.SessionDetails(UUID.randomUUID().toString())
        trackers.filter { it.isEnabled }.forEach { it.startSession(details) }
    }
}
