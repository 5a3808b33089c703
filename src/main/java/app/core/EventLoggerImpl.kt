package app.core

/** The log tag of the Facebook SDK's app-events logger (its class name). */
object EventLoggerImpl {
    const val TAG: String = "com.facebook.appevents.AppEventsLoggerImpl"
}
