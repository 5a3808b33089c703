/*
 * Suspends while the activity's lifecycle runs the deeplink collection block: the block starts
 * each time the lifecycle reaches STARTED and is cancelled on stop.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

class MainActivityRepeatOnStart(
    private val appCompatActivity: AppCompatActivity,
    private val mainActivity: MainActivity
) {
    suspend operator fun invoke() {
        appCompatActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectDeeplinks() }
    }

    // Forwards the view model's deeplinks to the activity while it is started.
    private suspend fun collectDeeplinks() {
        val deeplinks = mainActivity.mainViewModel.deeplinks.flow
        // A fresh emitter is built each time the block restarts.
        val emitter = DeeplinkEmitter(mainActivity)
        deeplinks.collect(emitter)
    }
}
