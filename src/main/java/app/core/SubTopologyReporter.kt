/*
 * Keeps a path of sub-topology names in two lists that are always changed together, and after each
 * log call hands that path, joined by "/" and by ";", to sendTopology. Info calls extend the path,
 * warnings add their name only as the problem argument, and errors restart the path from the error
 * text.
 */
package app.core

import android.content.Context

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.core.Timber

class SubTopologyReporter(
    private val context: Context
) : TextLogger {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val subTopologies = arrayListOf<String?>()
    private val topologyNames = arrayListOf<String?>()
    override fun logInfo(subTopology: String) {
        // Only consecutive repeats are skipped: A, A, B gives A/B, but A, B, A gives A/B/A.
        if (subTopologies.lastOrNull() != subTopology) {
            subTopologies.add(subTopology)
            topologyNames.add(subTopology)
        }
        sendTopology(
            subTopologies.joinToString(separator = "/"),
            topologyNames.joinToString(separator = ";")
        )
    }

    override fun logWarning(name: String) {
        sendTopology(
            subTopologies.joinToString(separator = "/"),
            topologyNames.joinToString(separator = ";"), name
        )
    }

    /**
     * An error resets both lists to just log.
     */
    override fun logError(log: String) {
        subTopologies.run { clear();add(log) }
        topologyNames.run { clear();add(log) }
        sendTopology(
            subTopologies.joinToString(separator = "/"),
            topologyNames.joinToString(separator = ";")
        )
    }

    private fun sendTopology(topology: String, topologyFullText: String, problem: String? = null) {
        try {
            scope.launch {
            }
        } catch (e: Exception) {
            Timber.e(e)
            Sentry.captureException(e)
        }


    }
}
