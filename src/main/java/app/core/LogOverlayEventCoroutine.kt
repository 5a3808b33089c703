/*
 * Logs one overlay analytics event to Firebase. It builds a bundle from the stored fields, adds
 * the repository's event count, resolves the event name from eventNameSource, then sanitizes and
 * logs the bundle. Sanitizing runs after the count is added, so the count goes through the same
 * step as every other value.
 */
package app.core

internal class LogOverlayEventCoroutine(
    private val repository: FBAnalytics,
    private val overlayData: AnalyticsOverlayData,
    private val sectionName: String,
    private val contentName: String,
    private val contentType: String,
    private val contentId: String,
    private val title: String,
    private val channel: String,
    private val duration: Long?,
    private val position: Int?,
    private val category: String,
    private val sourceScreen: String,
    private val value: String,
    private val eventNameSource: OverlayEvent
) {

    suspend fun execute() {
        val bundle = repository.buildOverlayBundle(
            overlayData,
            sectionName,
            contentName,
            contentType,
            contentId,
            title,
            channel,
            duration,
            position,
            category,
            sourceScreen,
            value
        )

        BundleUtils.addEventCount(repository.eventCount, bundle)
        val eventName = eventNameSource.getAnalyticsId()
        BundleUtils.sanitize(bundle)
        repository.firebaseAnalytics.logEvent(eventName, bundle)
    }
}
