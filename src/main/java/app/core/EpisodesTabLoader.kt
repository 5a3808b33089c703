/*
 * Swaps the detail screen's bottom area to the episodes view and fills its list; nothing happens
 * while episodeBinding is null.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.core.adapters.StripAdapter

/** The Episodes tab: the season picker and the season's episodes under the tab bar. */
class EpisodesTabLoader(private val fragment: AbstractDetailFragment) : () -> Unit {
    override fun invoke() {
        val episodes = fragment.episodeBinding ?: return
        // Clearing the area and detaching the episodes root from any earlier parent lets addView
        // succeed on repeat calls, since a view with a parent cannot be added again.
        fragment.binding.bottomContent.removeAllViews()
        (episodes.root.parent as? android.view.ViewGroup)?.removeView(episodes.root)
        fragment.binding.bottomContent.addView(episodes.root)
        // The adapter is made once and kept on the fragment, so later calls reuse it.
        if (fragment.detailAdapter == null) {
            fragment.detailAdapter = StripAdapter(fragment.lifecycle, SimilarItemClickListener(fragment), 1, 0, null)
        }
        episodes.episodeRv.adapter = fragment.detailAdapter
        fragment.detailAdapter?.submitList(fragment.viewModel.episodes.value)
    }
}
