/*
 * Collects the main view model's UI events into an ActivityFlowCollector for the main activity,
 * and ties that collection to the lifecycle.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

internal class MainActivityCollectorsContinuation(private val appCompatActivity: AppCompatActivity, private val mainActivity:MainActivity) {
    suspend operator fun invoke() {
        // Suspends until the lifecycle is destroyed. The block is restarted each time the
        // lifecycle reaches CREATED and is cancelled when it falls below it.
        appCompatActivity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED
        ) {
            val events = mainActivity.mainViewModel.uiEvents.flow
            events.collect(ActivityFlowCollector(mainActivity))
        }
    }
}
