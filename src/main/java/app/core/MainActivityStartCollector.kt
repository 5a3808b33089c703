/*
 * collect() gathers the main view model's UI events into a MainActivityFlowCollector while the
 * host is at least STARTED.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

class MainActivityStartCollector(val host: androidx.appcompat.app.AppCompatActivity, val mainActivity: MainActivity) {

    suspend fun collect() {
        // repeatOnLifecycle cancels the inner collection when the host stops and starts a new one
        // on the next start. It suspends until the host is destroyed.
        host.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MainActivityStateCollector(mainActivity).collect()
        }
    }

    class MainActivityStateCollector(val mainActivity: MainActivity) {
        suspend fun collect() {
            val i = MainActivity.defaultIndex
            mainActivity.mainViewModel.uiState.events.collect(MainActivityFlowCollector(mainActivity))
        }
    }
}
