/*
 * Passes each emitted media provider to the player fragment and then clears the current bonus.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import com.evnorix.ottplayer.MediaProvider
import kotlinx.coroutines.flow.FlowCollector

class MediaProviderCollector(
    private val detailFragment: AbstractDetailFragment
) : FlowCollector<MediaProvider?> {
    @Suppress("EXPERIMENTAL_API_USAGE")
    override suspend fun emit(value: MediaProvider?) {
        detailFragment.findPlayerFragment()?.let {
            // If a player fragment exists, a null value returns from emit and leaves the bonus as
            // it is; if no player fragment is found, the bonus is still cleared.
            value ?: return@emit
            it.setMediaProvider(value)
        }
        detailFragment.viewModel.currentBonusMutable.value = null
    }
}
