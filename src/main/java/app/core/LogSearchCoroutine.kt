/*
 * Logs one "search" event as a suspend lambda. It refreshes the shared mandatory bundle and takes
 * a copy of it. It then adds the term, the count and the event counter before sending.
 */
package app.core

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

// Coroutine body of FBAnalytics.logSearch: refreshes the mandatory bundle, then logs the "search" event.
internal class LogSearchCoroutine (private val analytics: FBAnalytics, private val searchTerm: String, private val count: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The refresh runs before the copy so that the copy holds current mandatory values.
        analytics.refreshMandatoryBundle(false)
        val searchAnalytics = analytics.searchAnalytics
        val eventCount = analytics.eventCount
        LogUtils.logAndCopy(
            AppLog.tree,
            "Analytics Logging event search",
            arrayOf<Any>(),
            analytics.mandatoryBundle
        ).apply {
            this.putString("search_term", searchTerm)
            this.putInt("count", count)
            BundleUtils.putEventCount(eventCount, this)
        }.let { bundle: Bundle ->
            BundleUtils.prepareForLogging(bundle)
            // The event is sent through the analytics object held by searchAnalytics.
            searchAnalytics.analytics.logEvent("search", bundle)
        }
        return
    }
}
