package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The feedback send (ViewClickListener kind 4), on the IO dispatcher. The tree has no feedback endpoint; what the send
 * leaves behind is the overlay's hide event with the feature and the content it was about.
 */
class SendFeedbackTask(
    private val viewModel: FeedbackViewModel,
    private val overlayData: AnalyticsOverlayData,
    private val contentId: Long,
    private val feedbackText: String,
    private val featureName: String,
    private val featureType: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.trackOverlayEvent(
            overlayData, AnalyticsAction.HIDE, featureName = featureName, featureType = featureType,
            eventCount = contentId, itemTitle = feedbackText,
        )
    }
}
