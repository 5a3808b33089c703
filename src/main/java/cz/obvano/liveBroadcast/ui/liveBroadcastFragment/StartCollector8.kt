package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the view model's current program while the fragment's view
 * is at least STARTED.
 */
internal suspend fun Fragment.StartCollector8(
    fragment: Fragment,
    liveBroadcastFragment: LiveBroadcastFragment,
) {
    // Collection is cancelled when the view stops and restarted when it starts again, until view
    // destruction.
    fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
        StartCollectorBody8(liveBroadcastFragment)
    }
}
