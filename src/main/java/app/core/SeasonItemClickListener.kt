package app.core

import android.view.View
import android.widget.AdapterView
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** A season picked in the detail's season dropdown becomes the selected season (by its index). */
class SeasonItemClickListener(private val fragment: AbstractDetailFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The flow replays one value, so the emission never waits.
        fragment.viewModel.selectedSeasonIndex.tryEmit(position)
    }
}
