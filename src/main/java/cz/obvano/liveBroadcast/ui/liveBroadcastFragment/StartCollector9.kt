package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the view model's next program while the fragment's view
 * is at least STARTED; every value is ignored.
 */
internal suspend fun Fragment.StartCollector9(
    fragment: Fragment,
    liveBroadcastFragment: LiveBroadcastFragment,
) {
    // Collection is cancelled when the view stops and restarted when it starts again, until view
    // destruction.
    fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
        StartCollectorBody9(liveBroadcastFragment)
    }
}
