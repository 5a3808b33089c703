package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/** While the programme loads, the shimmer placeholder stands in for the programme card. */
internal class LiveBroadcastLoadingCollector(
    private val fragment: LiveBroadcastFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val placeholder = fragment.binding.contentPlaceholder
        placeholder.root.isVisible = value
        fragment.binding.contentProgramCard.isVisible = !value
        if (value) placeholder.shimmer.startShimmer() else placeholder.shimmer.stopShimmer()
    }
}
