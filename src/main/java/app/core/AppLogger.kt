package app.core

object AppLogger {

    @JvmStatic
    var debugEnabled = false

    /**
     * Typed nullable because Class.canonicalName may return null.
     */
    @JvmField
    val TAG: String? = AppLogger::class.java.canonicalName
}
