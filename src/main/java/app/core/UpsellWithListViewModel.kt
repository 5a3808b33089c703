package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpsellWithListViewModel(
    private val dispatchers: ConfigRepository,
    private val graphNavigator: NavigationEvents,
    private val upsellRepository: HeroStripFetcher,
    private val listRepository: StripContentLoader,
    private val configProvider: AppPreferences,
    private val connectivityChecker: ResponsiveSizes,
) : ViewModelBase() {
    fun navigateToGraph(
        navGraph: NavigationEvents.Destination
    ) {
        // Emits on the main dispatcher. The second argument to emitDestination is always null
        // here.
        viewModelScope.launch(dispatchers.main()) {
            graphNavigator.emitDestination(navGraph, null)
        }
    }


}
