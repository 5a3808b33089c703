/*
 * While the owner's lifecycle is at least STARTED, collects mainViewModel.activityFlow into a
 * MainActivityCollector bound to this activity; repeatOnLifecycle cancels the collection when the
 * lifecycle drops below STARTED and restarts it on the next start.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

suspend fun MainActivity.bindCollectorsOnStart(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner
        .lifecycle
        .repeatOnLifecycle(Lifecycle.State.STARTED) {
            val flow = mainViewModel.activityFlow
            flow.collect(
                MainActivityCollector(this@bindCollectorsOnStart)
            )
        }
}
