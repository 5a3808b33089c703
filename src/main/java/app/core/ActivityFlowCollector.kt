/*
 * Acts as a flow collector that, for every emitted value, ignores the value's content and calls
 * the activity's download-success handler on the main dispatcher.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ActivityFlowCollector<T>(private val activity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit = withContext(Dispatchers.Main) {
        with(activity) {
            downloadDialogs.downloadSuccess()
        }
    }
}
