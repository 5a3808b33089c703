package core

/** One key/value parameter of an analytics event. */
class EventParam {
    var key: String? = null
    var value: String? = null
}
