/*
 * Runs the activity's state observation each time the lifecycle reaches STARTED, cancelling it
 * when the activity stops and restarting on the next start.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

internal suspend fun AppCompatActivity.collectOnStart(activity: MainActivity) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.observeState()
    }
}
