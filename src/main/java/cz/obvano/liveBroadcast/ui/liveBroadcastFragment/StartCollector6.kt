package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the view model's loading state while the fragment's view
 * is at least STARTED.
 */
internal suspend fun Fragment.StartCollector6(
    fragment: Fragment,
    liveBroadcastFragment: LiveBroadcastFragment,
) {
    // Collection stops below STARTED and starts again on return; this call suspends until the view
    // is destroyed.
    fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
        StartCollectorBody6(liveBroadcastFragment)
    }
}
