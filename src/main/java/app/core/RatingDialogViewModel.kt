package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of [RatingDialogFragment]: holds the dialog's current phase, which the fragment
 * collects to track one overlay SHOW event per phase change.
 */
class RatingDialogViewModel(
    val analytics: AnalyticsTracker2
) : ViewModel() {

    // 0 is the fragment's INITIAL_PHASE: no phase shown yet.
    private val phaseState = MutableStateFlow(0)
    val phase: StateFlow<Int> = phaseState.asStateFlow()

    fun setRatingPhase(value: Int) {
        phaseState.value = value
    }
}
