package core

/** The header of an analytics event. */
class EventHeader {
    var name: String? = null
}
