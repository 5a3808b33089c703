package app.core

import android.view.View
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.VideoDetail

/**
 * The detail's play button: asks the view model for the title's stream (its play id; a downloaded
 * title plays from the store, else it is fetched online as the viewer's play) and for the crossfade to the player. The stream comes back through
 * the view model's mediaProvider, which the fragment hands to the player.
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
        viewModel.playRequested.value = true
    }
}
