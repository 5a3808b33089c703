/*
 * Holds the age-rating screen's state in one MutableStateFlow seeded with the given slug, which s,
 * state, stateFlow and mutableState all expose. Construction starts loadAgeRatings on the
 * background dispatcher, and submitProfile emits the currently selected slug to submitted.
 */
package app.core

import androidx.lifecycle.viewModelScope
import app.AgeRatingState
import cz.obvano.domain.model.AgeRatingSlug
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AgeRatingViewModel(val slug: AgeRatingSlug?, val repository: AgeRatingsFetcher, val dispatchers: DispatcherProvider, val swapCartUseCase: AnalyticsTracker2) : ViewModelBase() {
    val s: MutableStateFlow<AgeRatingState>
    val state: MutableStateFlow<AgeRatingState>
    val stateFlow: StateFlow<AgeRatingState>
    val mutableState: MutableStateFlow<AgeRatingState> get() = s
    val initialSlug: AgeRatingSlug? get() = slug
    val navigator: AnalyticsTracker2 get() = swapCartUseCase
    /**
     * One extra buffer slot lets tryEmit hand a value to a slow collector without suspending; when
     * nothing is collecting, the emitted slug is dropped.
     */
    private val submittedSlug = MutableSharedFlow<AgeRatingSlug?>(extraBufferCapacity = 1)
    /** The rating confirmed with the continue button, for the profile being created or edited. */
    val submitted = submittedSlug.asSharedFlow()

    init {
        val initialState = AgeRatingState(selectedSlug = slug)
        s = MutableStateFlow(initialState)
        state = s
        stateFlow = s.asStateFlow()
        viewModelScope.launch(dispatchers.background()) { loadAgeRatings(this@AgeRatingViewModel) }
    }

    fun submitProfile() {
        submittedSlug.tryEmit(s.value.selectedSlug)
    }
}
