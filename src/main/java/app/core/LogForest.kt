package app.core

/** The log the analytics loggers write their event line to. */
object LogForest {
    val instance: Timber get() = Timber
}
