package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class StripDetailViewModel(
    val router: ConfigRepository,
    val homepageInteractor: HomepageInteractor,
    val dispatcher: PendingQueue,
    val stripUseCase: BooleanStateHolder,
    val analyticsTracker: SessionRefresher, 
    val adsLoader: AnalyticsTracker2,
    val sessionStore: VerifyUrlBuilder,
    val configProvider: SubscriptionRepository,
    val userSettings: NavigationEvents,
    errorDialogs: ErrorDialogs
) : DeeplinkBaseViewModel(router, userSettings) {
    /**
     * A replay of 1 means a late subscriber still receives the most recent refresh signal.
     */
    val refreshEvents = MutableSharedFlow<Unit>(1)
    val refreshState = refreshEvents.asSharedFlow()
    init { MutableStateFlow(false).asStateFlow() }
    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * value to only one collector.
     */
    val refreshChannel = Channel<Unit>()
    val refreshFlow = refreshChannel.receiveAsFlow()
}
