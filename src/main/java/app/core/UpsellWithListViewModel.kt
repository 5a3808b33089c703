package app.core

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.core.adapters.SmallStripAdapter
import kotlinx.coroutines.launch

class UpsellWithListViewModel(
    private val dispatchers: ConfigRepository,
    private val graphNavigator: NavigationEvents,
    val upsellRepository: HeroStripFetcher,
    val listRepository: StripContentLoader,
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

    /** The sheet's strip row: as tall as a small strip. */
    val stripSize: StripSize = StripSize(connectivityChecker)

    /** Loads the hero strip's items into [adapter] ([ResolveUpsellStripsContinuation]); nothing without one. */
    fun getUpsellStrips(adapter: SmallStripAdapter?) {
        val callback = adapter ?: return
        viewModelScope.launch(dispatchers.io()) { ResolveUpsellStripsContinuation(this@UpsellWithListViewModel, callback).invoke() }
    }

    /** A strip row's size on this screen. */
    class StripSize(private val sizes: ResponsiveSizes) {
        fun height(): Int = sizes.getStripSmallHeight()
    }
}
