package app.core

import android.content.Context

class StateHolder2(
    val context: Context,
    private val api: StripItemFlow,
    private val preferences: StripItemsFlow,
    private val analytics: AnalyticsTracker3
) {

    val scope = ScopeFactory.createScope(AppDispatchers.dispatcher)
    /**
     * State starts as null until something sets it.
     */
    private val state = FlowUtils.createState<HomepageState?>(null)
    /**
     * stateFlow is what observers collect.
     */
    val stateFlow = AwaitHelper.toStateFlow(state)

    /** The parts the deeplink resolution reads ([DeeplinkProcessJob], as its [TargetDeeplinkHandler]). */
    val homepageStateFlow: kotlinx.coroutines.flow.MutableStateFlow<HomepageState?>
        get() = state
    val channelsUseCase: StripItemFlow
        get() = api
    val genresUseCase: StripItemsFlow
        get() = preferences
    val filterSelector: AnalyticsTracker3
        get() = analytics

    /** The homepage's pending request: set by whoever asks, cleared by the homepage once handled. */
    val pendingEvent: kotlinx.coroutines.flow.MutableStateFlow<HomepageState?>
        get() = state

    /** The pending request as the Mine tab reads it ([homepageState]) and clears it ([mutableHomepageState]). */
    val homepageState: kotlinx.coroutines.flow.StateFlow<HomepageState?>
        get() = state
    val mutableHomepageState: kotlinx.coroutines.flow.MutableStateFlow<HomepageState?>
        get() = state

}
