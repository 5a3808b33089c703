/*
 * Process-wide log fan-out that sends messages to every registered consumer, but only once the
 * collector is enabled. Consumers must be added first and enabled set to true afterwards, because
 * adding or removing one while enabled throws. ConfigLogCallbacks can be registered as component
 * callbacks so that orientation changes and low-memory events are logged too.
 */
package app.core

import android.content.ComponentCallbacks
import android.content.res.Configuration
import java.util.HashSet

@Suppress("unused", "MaxLineLength")
object LogCollector {
    /**
     * When true, logs are dispatched to the registered consumers and consumers can no longer be
     * added or removed.
     */
    var enabled = false

    /**
     * Registered log consumers; may only change while [enabled] is false.
     */
    val consumers = CallbackCollection(
        HashSet<Logger5>(),
        object : CallbackCollection.ChangeCallback<Logger5> {
            override fun onAdded(element: Logger5) {
                if (enabled) throw IllegalStateException("LogConsumer must be added before enable LogCollector")
            }

            override fun onRemoved(element: Logger5) {
                if (enabled) throw IllegalStateException("LogConsumer can not be removed after enable LogCollector")
            }
        }
    )

    val configCallbacks = ConfigLogCallbacks()

    /**
     * Iterates over a HashSet copy of the collection, so the loop never walks the live set; does
     * nothing while disabled.
     */
    fun forEachConsumer(callbacks: CallbackCollection<Logger5>, action: (Logger5) -> Unit) {
        if (enabled) {
            HashSet(callbacks).forEach(action)
        }
    }

    fun log(tag: String, message: String) = logInfo(tag, message)

    fun logInfo(tag: String, message: String) {
        forEachConsumer(consumers) { it.logInfo(tag, message) }
    }

    /**
     * The error argument is not passed on, so consumers receive only the tag and message.
     */
    fun logWarning(tag: String?, message: String, error: Exception?) {
        forEachConsumer(consumers) { it.logWarning(tag, message) }
    }

    fun logError(tag: String?, message: String, error: Exception?) {
        forEachConsumer(consumers) { it.logError(tag, message) }
    }

    class ConfigLogCallbacks : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // Maps the orientation constant to a name; any other value, including undefined, is
            // logged as UNKNOWN.
            if (enabled) logInfo(
                "Application",
                "onConfigurationChanged(orientation: ${
                    when (newConfig.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                        Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                        else -> "UNKNOWN"
                    }
                })"
            )
        }

        override fun onLowMemory() {
            if (enabled) logInfo("Application", "onLowMemory()")
        }
    }
}
