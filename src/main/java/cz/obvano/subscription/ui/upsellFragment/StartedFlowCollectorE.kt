/*
 * Shows error dialog 28 for every emitted value, null included.
 */
package cz.obvano.subscription.ui.upsellFragment

import app.core.showDialog
import kotlinx.coroutines.flow.FlowCollector

class StartedFlowCollectorE<T>(val fragment: UpsellFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.viewModel.errorDialogs.showDialog(28)
    }
}
