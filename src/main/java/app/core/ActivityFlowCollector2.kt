/*
 * Forwards each Boolean that a flow emits to MainActivity.showRatingDialog, together with the
 * activity held by the collector.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class ActivityFlowCollector2(
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        MainActivity.showRatingDialog(activity, value)
    }
}
