package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the collector block each time the fragment's view lifecycle
 * reaches STARTED.
 */
internal suspend fun Fragment.StartCollector5(
    fragment: Fragment,
    liveBroadcastFragment: LiveBroadcastFragment,
) {
    // The block is cancelled when the view drops below STARTED and restarted on each later start.
    fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
        liveBroadcastFragment.StartedBlockCollector6()
    }
}
