package app.core

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.core.adapters.StripAdapter
import cz.obvano.domain.model.VideoDetail

/** The Bonuses tab: the title's bonuses in a small strip under the tab bar. */
class BonusesTabLoader(private val fragment: AbstractDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.bottomContent.removeAllViews()
        val recyclerView = fragment.layoutInflater.inflate(R.layout.include_similar_adapter, null, false) as RecyclerView
        fragment.binding.bottomContent.addView(recyclerView)
        val params = recyclerView.layoutParams as FrameLayout.LayoutParams
        params.height = fragment.viewModel.stripDimensions.similarHeight()
        recyclerView.layoutParams = params
        // No placeholder rows: the bonuses are at hand, and a late placeholder submission would replace them.
        val adapter = StripAdapter(fragment.lifecycle, SimilarItemClickListener(fragment), 1, 1, null, skipInitialLoad = true)
        recyclerView.adapter = adapter
        adapter.submitList((fragment.viewModel.videoDetail.value as VideoDetail?)?.bonuses.orEmpty())
    }
}
