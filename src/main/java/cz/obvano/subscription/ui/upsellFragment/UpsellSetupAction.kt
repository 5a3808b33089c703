/*
 * Prepares the subscription help page when invoked: marks the listener attached, builds web view
 * data for the help URL under a fresh id, reports a click on it to analytics for the subscription
 * settings screen, then launches UpsellLoadAction on the view model's IO dispatcher with a covered
 * web view destination for that URL.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.lifecycle.viewModelScope
import app.core.AnalyticsWebViewData
import app.core.AppScreen
import app.core.GeoClassification
import app.core.NavigationEvents
import app.core.StringRes
import app.core.UpsellLoadAction
import app.core.buildWebViewUrl
import app.core.webViewHost
import kotlinx.coroutines.launch

class UpsellSetupAction(
    val fragment: UpsellFragment
) : () -> Unit {
	override fun invoke() {
		fragment.listenerAttached = true
		// The same id goes into both the data and the built URL.
		val webViewId = AnalyticsWebViewData.newId()
		fragment.subscriptionListener =
			AnalyticsWebViewData(
				fragment.webViewHost(),
				webViewId,
				GeoClassification.INFO,
				"https://help.example/hc/cs/sections/subscription-help".buildWebViewUrl(
					GeoClassification.INFO,
					webViewId
				)
			)
		fragment.viewModel.analytics.trackClick(
			fragment.subscriptionListener!!,
			AppScreen.SETTING_SUBSCRIPTION,
			fragment.getString(StringRes.subscription_upsell_title)
		)
		fragment.subscriptionListener?.url?.let { url ->
			fragment.viewModel.let { viewModel->
				viewModel.viewModelScope.launch(viewModel.dispatchers.io(),
					block = UpsellLoadAction(viewModel, NavigationEvents.Destination.CoveredWebview(url), null)
				)
			}
		}
	}
}
