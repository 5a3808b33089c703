package app.core

import android.os.Bundle

/** The analytics loggers' event line: writes the message to the given log and hands back a copy of the bundle to fill. */
object LogUtils {
    fun logAndCopy(tree: Timber, message: String, args: Array<Any>, bundle: Bundle): Bundle =
        AnalyticsLog.log(tree, message, args, bundle)
}
