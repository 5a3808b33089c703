package core

/** An event for the analytics tracker: a header naming it and its key/value parameters. */
class AnalyticsEvent {
    var header: EventHeader? = null
    val params: MutableList<EventParam> = ArrayList()

    fun addParam(param: EventParam) {
        params.add(param)
    }
}
