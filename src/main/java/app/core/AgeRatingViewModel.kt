package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.AgeRatingSlug
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AgeRatingViewModel(val slug: AgeRatingSlug?, val repository: AgeRatingsFetcher, val dispatchers: DispatcherProvider, val swapCartUseCase: AnalyticsTracker2) : ViewModelBase() {
    val s: MutableStateFlow<AgeRatingStateProvider>
    val state: StateFlow<AgeRatingStateProvider>

    init {
        val initialState = AgeRatingStateProvider(slug, 11)
        s = MutableStateFlow(initialState)
        state = s.asStateFlow()
        // Loading starts at construction on the background dispatcher. The state already holds the
        // slug, so observers see it before loading ends.
        viewModelScope.launch(dispatchers.background(), block = LoadAgeRatingsSuspend(this, null))
    }
}
