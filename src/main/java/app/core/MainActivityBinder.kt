/*
 * Passes the main view model's state flow to an ActivityEventCollector for the activity,
 * collecting only while the host is at least STARTED.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

class MainActivityBinder(
    private val host: AppCompatActivity,
    private val activity: MainActivity
) {
    /**
     * Suspends until the host's lifecycle is destroyed, and restarts collection on each return to
     * STARTED.
     */
    suspend fun bind() {
        host.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.mainViewModel.stateHolder.stateFlow.collect(ActivityEventCollector(activity))
        }
    }
}
