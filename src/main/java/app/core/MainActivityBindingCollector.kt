package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

class MainActivityBindingCollector(
    private val owner: AppCompatActivity,
    private val activity: MainActivity,
) {
    /**
     * Runs a suspending collector in a lifecycle-aware coroutine.
     *
     * When [Lifecycle] is [STARTED][Lifecycle.State.STARTED], this will start executing the block.
     */
    suspend fun collect() {
        // This suspends until the lifecycle is destroyed, so it needs its own coroutine. Each
        // restart builds a new MainActivityCollector.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // When this lifecycle is STARTED, this block is executed in a new coroutine.
            // The coroutine is cancelled when the lifecycle is STOPPED.
            activity.mainViewModel.countShop.flow
                .collect(MainActivityCollector(activity))
        }
    }
}
