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
    private val state = FlowUtils.createState(null)
    /**
     * stateFlow is what observers collect.
     */
    val stateFlow = AwaitHelper.toStateFlow(state)

}
