package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.VideoDetail
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The detail's play button: asks the view model for the title's stream (its play id; a downloaded
 * title plays from the store, else it is fetched online as the viewer's play) and, once the stream is there, for the crossfade to the
 * player, whose end hands the view model's mediaProvider to the player.
 */
class PlayClickListener(
    private val kind: Int,
    private val fragment: AbstractDetailFragment,
    private val detail: IContentDetail,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val playId = viewModel.currentUrl ?: (detail as? VideoDetail)?.playId ?: detail.id
        viewModel.mediaId = playId
        viewModel.prepareMediaProvider(playId, false)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mediaProvider.first { it != null }
            viewModel.playRequested.value = true
        }
    }
}
