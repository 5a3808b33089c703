/*
 * Keeps the injected repositories and helpers, and exposes three channels, actions, https and
 * wiredPages. Each channel is paired with a public value that AwaitHelper.asFlow builds from it.
 */
package app.core

import kotlinx.coroutines.channels.Channel

internal class ContentViewModel(
    private val configRepository: ConfigRepository,
    private val sessionStore: SessionStore,
    private val appPreferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val deviceInfoUploader: DeviceInfoUploader,
    private val errorDialogs: ErrorDialogs,
    private val navigationEvents: NavigationEvents,
    private val stateHolder: BooleanStateHolder,
    private val analytics: AnalyticsTracker2,
) : BaseViewModel() {

    /**
     * Senders write to the channel, and readers use the value declared on the line after it.
     */
    val actions = Channel<BaseViewModel.Action>()
    val actionFlow = AwaitHelper.asFlow(actions)
    val https = Channel<BaseViewModel.HttpsPageAnalytics>()
    val httpsPageAnalyticsFlow = AwaitHelper.asFlow(https)
    val wiredPages = Channel<BaseViewModel.WiredPageUpdate>()
    val wiredPageUpdateFlow = AwaitHelper.asFlow(wiredPages)
}
