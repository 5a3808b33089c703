package shared

import app.core.AnalyticsTracker2
import org.koin.core.component.KoinComponent

/** Resolves the app's tracker for a strip adapter on first use. */
class TrackerLookup(private val component: KoinComponent) : () -> StripAnalytics {
    override fun invoke(): StripAnalytics {
        val tracker = component.getKoin().get<AnalyticsTracker2>()
        return object : StripAnalytics, AnalyticsTracker2 by tracker {}
    }
}
