/*
 * Builds analytics data for a help-page web view, stores it on the fragment as its pending action,
 * records the click on the subscription settings screen and then navigates to the page through the
 * view model. Navigation runs last, after tracking.
 */
package cz.obvano.subscription.ui.subcriptionListFragment

import app.core.AnalyticsCategory
import app.core.AnalyticsWebViewData
import app.core.AppScreen
import app.core.CoreUtils
import app.core.NavigationEvent
import app.core.StringRes
import app.core.WebViewUrls
import kotlinx.coroutines.launch

/** Opens the subscription help page in a web view and tracks the click. */
class SubscriptionUpsellAction(
    private val fragment: SubscriptionListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.awaitingReturn = true
        // The same id and context go both into the analytics data and into the built URL, so the
        // tracked click and the opened page carry matching values.
        val webviewId = AnalyticsWebViewData.IdGenerator.generateId()
        val webviewContext = AnalyticsCategory.INFO
        val actionData = AnalyticsWebViewData(
            context = CoreUtils.contextOf(fragment),
            webviewId = webviewId,
            webviewContext = webviewContext,
            url = WebViewUrls.buildWebViewUrl(
                "https://support.example/hc/cs/sections/subscription-without-ads-and-payments",
                webviewContext,
                webviewId,
            ),
        )
        fragment.pendingAction = actionData
        fragment.viewModel.analyticsTracker.trackClick(
            actionData = actionData,
            screen = AppScreen.SETTING_SUBSCRIPTION,
            elementName = fragment.getString(StringRes.subscription_upsell_title),
        )
        // The URL is read back from the fragment's pending action, so navigation happens only if
        // that action and its url are non-null at this point.
        fragment.pendingAction?.url?.let { url ->
            val viewModel = fragment.viewModel
            val event = NavigationEvent.Destination.WebView(url = url, closeable = true)
            // Navigation is launched in the view model's scope on its main dispatcher.
            CoreUtils.scopeOf(viewModel).launch(viewModel.dispatcherProvider.main()) {
                viewModel.navigate(event)
            }
        }
    }
}
