package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the view model's next content while the fragment's view
 * is at least STARTED.
 */
internal suspend fun Fragment.StartCollector7(
    fragment: Fragment,
    liveBroadcastFragment: LiveBroadcastFragment,
) {
    // Collection is cancelled when the view stops and restarted when it starts again, until view
    // destruction.
    fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
        StartCollectorBody7(liveBroadcastFragment)
    }
}
