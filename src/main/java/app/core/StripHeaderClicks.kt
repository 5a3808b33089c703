package app.core

import android.view.View
import cz.obvano.core.adapters.PageLayoutAdapter

/** The upsell strip's button opens the upsell. [type] is the shared click handler's case, 1. */
class UpsellClickListener(private val adapter: PageLayoutAdapter, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.navigateToGraph(NavigationEvents.Destination.Upsell())
    }
}

/**
 * The genres strip's title asks the homepage to open the genre filter ([PlayerRepository.genreFilterFlow]).
 * [type] is the shared click handler's case, 5.
 */
class GenresTitleClickListener(private val adapter: PageLayoutAdapter, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.getKoin().get<PlayerRepository>().genreFilterFlow.value = Unit
    }
}
