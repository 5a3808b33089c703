/*
 * Collects the main view model's events while this lifecycle is at least STARTED; collection is
 * cancelled below that state and restarted on each return to it.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

suspend fun AppCompatActivity.collectEventsOnStart(activity: MainActivity) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.mainViewModel.events.collect(MainActivityEventCollector(activity))
    }
}
