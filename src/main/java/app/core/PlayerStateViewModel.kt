/*
 * Holds player screen state in a MutableStateFlow and item keys in a channel, each exposed as a
 * flow for observers.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

class PlayerStateViewModel(
        val scopeHolder: PinInteractor,
        val repository: NavigationEvents,
        val sessionSource: BooleanStateHolder,
        val serviceKey: AnalyticsTracker2,
        val settings: ConfigRepository,
) : ViewModelBase() {
    val events = createChannel<ItemKey>()
    val eventFlow = events.toFlow()
    val state: MutableStateFlow<PlayerState> = FlowUtils.createStateHolder(PlayerState())
    val stateFlow = state.toStateFlow()


    fun resetState() {
        // Only the media provider changes, to a not-found result; other fields keep their values.
        state.update {
            it.copy(mediaProvider = ProviderState(ApiResult.ApiResultNotFound))
        }
    }

}
