package app.core

/**
 * Class holding details about the session.
 *
 * @param sessionId The id of the current session.
 * @param firstSessionId The id of the first session.
 * @param sessionIndex The index of the current session.
 * @param sessionStartTimestampUs Session start timestamp in microseconds.
 */
public data class SessionDetails(
    public val sessionId: String,
    public val firstSessionId: String,
    public val sessionIndex: Int,
    public val sessionStartTimestampUs: Long,
)
