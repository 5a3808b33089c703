package app.core

import android.content.Context

class StateHolder2(
    private val context: Context,
    private val api: StripItemFlow,
    private val preferences: StripItemsFlow,
    private val analytics: AnalyticsTracker3
) {

    private val scope = ScopeFactory.createScope(AppDispatchers.dispatcher)
    /**
     * State starts as null until something sets it.
     */
    private val state = FlowUtils.createState<HomepageState?>(null)
    /**
     * stateFlow is what observers collect.
     */
    val stateFlow = AwaitHelper.toStateFlow(state)

    /** The homepage's pending request: set by whoever asks, cleared by the homepage once handled. */
    val pendingEvent: kotlinx.coroutines.flow.MutableStateFlow<HomepageState?>
        get() = state

}
