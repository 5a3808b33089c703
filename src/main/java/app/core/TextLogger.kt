package app.core

/**
 * Logging sink with three severity levels: info, warning and error.
 */
interface TextLogger {
    fun logInfo(message: String)
    fun logWarning(message: String)
    fun logError(message: String)

    /** The page the user now watches (a list's title), as the lists report it. */
    fun trackPageWatch(pageTitle: String) = logInfo(pageTitle)

    /** The title of the content now played, as the detail reports it for the ads. */
    fun setContentTitle(title: String) = logInfo(title)

    /** The same report under the name the continue-watching list gives it. */
    fun submit(pageTitle: String) = logInfo(pageTitle)
}
