package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import app.core.ValueEmitter
import app.core.showDialog

/**
 * Reacts to each Unit emission by showing an error dialog, provided the fragment is STARTED.
 */
class StartedFlowCollector(private val fragment: AbstractDetailFragment) : ValueEmitter<Unit> {
    override suspend fun emit(value: Unit) {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // NavigateUpIfStarted is passed positionally and ResumePlayerIfStarted as onDismiss.
            // Each callback checks the lifecycle again when it runs.
            fragment.viewModel.errorReporter.showDialog(
                23,
                NavigateUpIfStarted(fragment),
                onDismiss = ResumePlayerIfStarted(fragment)
            )
        }
    }
}
