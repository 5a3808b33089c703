package app.core

/**
 * The app's debug log under the names its screens call it by: each call writes one line through
 * [Timber]; a reported error is written with its stack trace.
 */
object AppLog {

    /** The log itself, for callers that report through it. */
    @JvmField
    val logger: AppLog = this

    fun d(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun report(t: Throwable) = Timber.e(t)
}
