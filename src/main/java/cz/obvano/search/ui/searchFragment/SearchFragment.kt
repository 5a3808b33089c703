/*
 * Collects seven view model streams from a fragment, each in its own coroutine on lifecycleScope.
 * bindObservers starts the coroutines, and each helper suspends in repeatOnLifecycle on
 * viewLifecycleOwner. Collection is cancelled when the view falls below the target state and
 * restarts from a new collect when the state returns. Reading viewLifecycleOwner throws while the
 * fragment has no view, so bindObservers must run only after the view exists.
 */
package cz.obvano.search.ui.searchFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SearchFragment() : BaseDaggerFragment() {

    /**
     * Starts one coroutine per observed view model stream. Each one is bound to the
     * view lifecycle and restarts its collection whenever the given state is reached again.
     */
    private fun bindObservers() {
        // Each call gets its own launch because repeatOnLifecycle suspends until the lifecycle is
        // destroyed, so putting two calls in one coroutine would mean the second never starts.
        lifecycleScope.launch { launchCreatedState() }
        lifecycleScope.launch { launchStartedState() }
        lifecycleScope.launch { launchSuggestionsState() }
        lifecycleScope.launch { launchEpisodesState() }
        lifecycleScope.launch { launchSeriesState() }
        lifecycleScope.launch { launchMoviesState() }
        lifecycleScope.launch { collectViewState() }
    }

    /**
     * stateFlag is the only stream tied to CREATED, so it keeps being collected while the view is
     * stopped, unlike the STARTED streams below.
     */
    private suspend fun launchCreatedState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        getViewModel().stateFlag.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
            }
        })
    }

    private suspend fun launchStartedState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        getViewModel().results.collect(object : FlowCollector<List<ModelData>> {
            override suspend fun emit(value: List<ModelData>) {
            }
        })
    }

    private suspend fun launchSuggestionsState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        getViewModel().suggestions.collect(object : FlowCollector<List<SuggestionData>> {
            override suspend fun emit(value: List<SuggestionData>) {
            }
        })
    }

    private suspend fun launchEpisodesState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The episodes, series and movies streams carry nullable lists, so each collector takes
        // null as well as a list.
        getViewModel().episodes.collect(object : FlowCollector<List<EpisodeData>?> {
            override suspend fun emit(value: List<EpisodeData>?) {
            }
        })
    }

    private suspend fun launchSeriesState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        getViewModel().series.collect(object : FlowCollector<List<SeriesData>?> {
            override suspend fun emit(value: List<SeriesData>?) {
            }
        })
    }

    private suspend fun launchMoviesState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        getViewModel().movies.collect(object : FlowCollector<List<MoviesData>?> {
            override suspend fun emit(value: List<MoviesData>?) {
            }
        })
    }

    /**
     * Each restart at STARTED calls collect again, so the collector can receive a value it already
     * handled before the view stopped.
     */
    private suspend fun collectViewState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        getViewModel().viewState.collect(object : FlowCollector<SearchViewState> {
            override suspend fun emit(value: SearchViewState) {
            }
        })
    }

}
