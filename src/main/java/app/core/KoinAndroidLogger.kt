package app.core

import android.util.Log
import app.core.la4
import app.core.x44

class KoinAndroidLogger(level: x44) : la4(level) {

    /**
     * DEBUG and INFO go straight to Log; WARNING, ERROR and any other level go through LogWrapper.
     */
    override fun b(level: x44, msg: String) {
        when (level) {
            x44.DEBUG -> Log.d("[Koin]", msg)
            x44.INFO -> Log.i("[Koin]", msg)
            x44.WARNING -> LogWrapper.warn("[Koin]", msg)
            x44.ERROR -> LogWrapper.error("[Koin]", msg)
            else -> LogWrapper.error("[Koin]", msg)
        }
    }
}
