/*
 * Ties collection of the main view model's state flow to the owner's lifecycle: each time the
 * owner reaches RESUMED, ResumedCollector collects into the activity, and that collection is
 * cancelled when the owner drops below RESUMED.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the main view model's flow into the [activity] each time [owner] is resumed.
 */
class BindCollectorsContinuation(
    private val owner: AppCompatActivity,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the owner's lifecycle is destroyed, so invoke returns
        // only then.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, ResumedCollector(activity))
    }

    class ResumedCollector(
        private val activity: MainActivity
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // A fresh ActivityFlowCollector is built on every resume.
            activity.mainViewModel.stateHolder.flow.collect(ActivityFlowCollector(activity))
        }
    }
}
