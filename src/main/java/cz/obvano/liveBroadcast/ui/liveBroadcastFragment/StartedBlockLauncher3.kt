/*
 * Restarts StartedBlockCollector3 each time the view lifecycle reaches STARTED and cancels it on
 * stop, suspending until the view is destroyed.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LiveBroadcastFragment.StartedBlockLauncher3() = viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
    StartedBlockCollector3()
}
