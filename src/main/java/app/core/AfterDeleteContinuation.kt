package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** After a slot is freed from the settings (not from login): the list is loaded again on the main thread. */
class AfterDeleteContinuation(private val viewModel: DeviceManagementViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(viewModel.dispatchers.main()) { viewModel.getAllSlots() }
    }
}
