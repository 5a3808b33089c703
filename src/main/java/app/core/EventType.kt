package app.core

/** The kind of a session event (Firebase sessions' EventType, internal to its library), numbered as it is sent. */
enum class EventType(val number: Int) {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1),
}
