/*
 * Collects nav item visibility into a collector bound to the activity only while it is started,
 * and restarts collection each time it starts again.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

suspend fun MainActivity.mainActivityStartCollector2() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mainViewModel.liveNavItemState.visibility.collect(LiveNavItemVisibilityCollector(this@mainActivityStartCollector2))
    }
}
