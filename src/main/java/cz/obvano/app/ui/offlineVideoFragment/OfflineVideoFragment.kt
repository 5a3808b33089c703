package cz.obvano.app.ui.offlineVideoFragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.OfflineVideoFragmentArgs
import cz.obvano.app.R
import cz.obvano.core.player.PlayerBasedFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The player of a downloaded video (the offline list's and the downloads list's premium play): the stored
 * media of [OfflineVideoFragmentArgs.playId] is asked of the player's view model as offline media, which hands
 * it on only to a paying tier, and plays in the screen's player.
 */
class OfflineVideoFragment : PlayerBasedFragment(R.layout.fragment_offline_video) {

    private val args by lazy { OfflineVideoFragmentArgs.fromBundle(requireArguments()) }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mediaProvider.filterNotNull().collect { provider ->
                findPlayerFragment()?.let { player ->
                    player.setMediaProvider(provider)
                    playerInited = true
                    player.view?.visibility = View.VISIBLE
                }
            }
        }
        viewModel.prepareMediaProvider(args.playId, false)
    }
}
