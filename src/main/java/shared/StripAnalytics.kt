package shared

import app.core.AnalyticsTracker2
import cz.obvano.domain.model.StripItem

/** The strip adapters' analytics: the app's tracker, with the adapters' call forms. */
interface StripAnalytics : AnalyticsTracker2 {
    object Defaults {
        /**
         * [trackStripItemImpression] in its default-argument form: a set bit 32, 64 or 128 of
         * [mask] leaves that argument at its default.
         */
        fun trackItem(
            tracker: StripAnalytics, item: StripItem, elementIndex: Int, duplicateHeight: Int, duplicateWidth: Int,
            stripName: String?, duplicatePosition: Int?, duplicateStripTitle: String?, source: String?, mask: Int,
        ) {
            tracker.trackStripItemImpression(
                item, elementIndex, duplicateHeight, duplicateWidth, stripName,
                if (mask and 32 != 0) null else duplicatePosition,
                if (mask and 64 != 0) null else duplicateStripTitle,
                if (mask and 128 != 0 || source == null) "strip" else source,
            )
        }
    }
}
