/*
 * Handles a homepage filter pick: tracks an interaction labelled with the item's name, closes the
 * sheet by popping the back stack, and then hands the chosen item back as a fragment result.
 */
package app.core

import cz.obvano.dashboard.ui.homepageFilterBottomSheet.HomepageFilterBottomSheet
import cz.obvano.domain.model.HomepageFilterItem

class HomepageFilterSelectLambda(val sheet: HomepageFilterBottomSheet) : LambdaBase(1), Function1<HomepageFilterItem, Unit> {

    override fun invoke(homepageFilterItem: HomepageFilterItem) {
        val tracker = sheet.analytics
        val analyticsOverlayData = sheet.analyticsOverlayData
        TrackerDefaults.trackEvent(tracker, analyticsOverlayData, AnalyticsAction.INTERACTION, null, null, null, homepageFilterItem.name, null, "item", null, null, null, null, null, null, 65372)
        NavigationUtils.navController(sheet).popBackStack()
        // The key "result_selected_filter_item" names both the fragment result and the bundle
        // entry, so a listener must read that same key twice.
        FragmentResults.setResult(Bundles.bundleOf(Pair2("result_selected_filter_item", homepageFilterItem)), sheet, "result_selected_filter_item")
    }
}
