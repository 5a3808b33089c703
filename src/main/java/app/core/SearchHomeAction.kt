package app.core

import cz.obvano.search.ui.searchFragment.SearchFragment

/**
 * Resets the search navigation state and sends the user to the home screen.
 */
class SearchHomeAction(val searchFragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        // A navigation event is emitted before the home screen is dispatched.
        searchFragment.viewModel.navigation.events.value = Unit
        searchFragment.viewModel.screenNavigator.dispatch(AnalyticsTracker3.Screen.HOME)
    }
}
