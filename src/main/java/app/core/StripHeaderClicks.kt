package app.core

import android.view.View
import cz.obvano.contentDetail.ui.contentDetailFragment.PremiumClickListener
import cz.obvano.core.adapters.PageLayoutAdapter

/**
 * The upsell strip's button opens the upsell ([type] is the shared click handler's case, 1); the
 * content detail's upsell button (case 2) runs the detail's [PremiumClickListener] (the detail has no rich-upsell scenario).
 */
class UpsellClickListener private constructor(
    private val adapter: PageLayoutAdapter?,
    private val fragment: cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment?,
    private val type: Int,
) : View.OnClickListener {
    constructor(adapter: PageLayoutAdapter, type: Int) : this(adapter, null, type)

    constructor(fragment: cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment, type: Int) : this(null, fragment, type)

    override fun onClick(view: View) {
        if (type == 2) fragment?.let { PremiumClickListener(it, null).onClick(view) }
        else adapter?.navigateToGraph(NavigationEvents.Destination.Upsell())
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
