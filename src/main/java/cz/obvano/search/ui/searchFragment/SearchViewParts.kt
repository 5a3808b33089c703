package cz.obvano.search.ui.searchFragment

import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsTracker2
import app.core.AppScreen
import androidx.navigation.NavController
import cz.obvano.search.databinding.FragmentSearchBinding

// Names the search screen's files read, handed on to the members they mean.

/** The page list (the layout's search_rv). */
val FragmentSearchBinding.searchList: RecyclerView get() = searchRv

/** The query input (the layout's search_input). */
val FragmentSearchBinding.searchEditText get() = searchInput

/** The search screen's view, with its path, title and group. */
fun AnalyticsTracker2.trackScreen(lifecycleOwner: NavController, screen: AppScreen, name: String, path: String, group: String) =
    trackScreen(lifecycleOwner, screen, path, name, group)

/** A page-stats hit for a section of the app. */
fun AnalyticsTracker2.track(section: String) = trackScreen(section)

/** Collects the search phases into the views' visibility ([SearchViewStateCollector]). */
class SearchStateCollector(private val fragment: SearchFragment) {
    suspend fun run() {
        fragment.viewModel.searchPhaseFlow.collect(SearchViewStateCollector(fragment))
    }
}

/** The search screen's pending request to leave for the home tab. */
class SearchNavigation {
    val events = kotlinx.coroutines.flow.MutableStateFlow<Unit?>(null)
}

/** The height of a result strip: one row of small cards. */
fun app.core.ResponsiveSizes.getStripHeight(): Int = getStripSmallHeight()

/** Java's String.concat, as the binder builds its message. */
fun String.concat(other: String): String = this + other
