/*
 * Turns deeplink data into navigation, with every route ending in navigateToGraph. That method
 * launches on the dispatcher from ConfigRepository and calls navigator.navigate with a null second
 * argument. Movie and series deeplinks build detail destinations keyed by the slug, and
 * navigateToStrip builds a StripDetail from it.
 */
package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.launch

abstract class DeeplinkBaseViewModel(
    val dispatchers: ConfigRepository,
    val navigator: NavigationEvents
) : ViewModelBase() {

    fun navigateToGraph(destination: NavigationEvents.Destination) {
        // Runs in viewModelScope, so the call returns before navigation happens, and pending
        // navigation is cancelled if the view model is cleared first.
        viewModelScope.launch(dispatchers.dispatcher()) {
            navigator.navigate(destination, null)
        }
    }

    fun processMovieSeriesDeeplink(slug: String, type: StripType) {
        // Uses the scope's default dispatcher; navigateToGraph then launches a second coroutine on
        // the configured dispatcher.
        viewModelScope.launch {
            val playSource = "TODO playSource"
            // Only MOVIE and SERIES yield a destination, each with its own StripType and the slug
            // as stripId; other types navigate nowhere.
            val destination: NavigationEvents.Destination? = when (type) {
                StripType.MOVIE -> NavigationEvents.Destination.VideoDetail2(
                    null, null, StripType.MOVIE, null, playSource, null, stripId = slug
                )
                StripType.SERIES -> NavigationEvents.Destination.ShowDetail2(
                    null, null, StripType.SERIES, null, playSource, null, stripId = slug
                )
                else -> null
            }

            destination?.let { navigateToGraph(it) }
        }
    }

    fun navigateToStrip(slug: String) {
        navigateToGraph(
            NavigationEvents.Destination.StripDetail(null, null, null, null, stripSlug = slug)
        )
    }
}
