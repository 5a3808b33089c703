package app.core

/**
 * The session a [SessionEvent] reports (Firebase sessions' SessionInfo, internal to its library): its id, the
 * first session's id, its index among the app's sessions, when the event happened and the installation id.
 */
data class SessionData(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    var eventTimestampUs: Long,
    val firebaseInstallationId: String = "",
)
