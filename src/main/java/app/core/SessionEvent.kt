/*
 * Groups an event type with its session data and application info.
 */
package app.core

data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo2
)
