package app.core

import android.os.Bundle

/** The first step of an analytics event logged by hand: the line in the log, then a copy of the mandatory values. */
object AnalyticsLog {
    fun log(tree: Timber, message: String, args: Array<Any>, mandatory: Bundle): Bundle {
        tree.d(if (args.isEmpty()) message else message.format(*args))
        return Bundle(mandatory)
    }

    fun logAndCreateBundle(tree: Timber, message: String, args: Array<Any>, mandatory: Bundle) = log(tree, message, args, mandatory)
    fun logWithBundle(tree: Timber, message: String, args: Array<Any>, mandatory: Bundle) = log(tree, message, args, mandatory)

    fun logAndCopy(tree: Timber, message: String, args: Array<Any>, mandatory: Bundle) = log(tree, message, args, mandatory)
}
