/*
 * Routes Koin messages under the tag "[Koin]": DEBUG and INFO go straight to android.util.Log,
 * WARNING and ERROR go through LogWrapper, and any other level goes to LogWrapper.error.
 */
package app.core

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinAndroidLogger(level: Level) : Logger(level) {

    override fun display(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.WARNING -> LogWrapper.warn("[Koin]", msg)
            Level.ERROR -> LogWrapper.error("[Koin]", msg)
            else -> LogWrapper.error("[Koin]", msg)
        }
    }
}
