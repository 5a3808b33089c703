/*
 * Reacts to playback interruptions. A true emission pauses an initialized player, unless
 * background playback is enabled, and flags it for a later resume. False does nothing.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateCollector(
    private val fragment: AbstractDetailFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            if (fragment.playerInited && !fragment.viewModel.playerSettings.isBackgroundPlaybackEnabled()) {
                fragment.findPlayerFragment()?.playbackState2 = false
                // This flag is set even when no player fragment is found to pause.
                fragment.pendingPlayerResume = true
                // The pause and flag happen in any lifecycle state. The dialog appears only while
                // the fragment is at least STARTED.
                if (fragment.getLifecycle().currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.viewModel.errorDialogs.showDialog(16)
                }
            }
        }
    }
}
