/*
 * Shows the progress view for true and hides it for false; a non-Boolean value fails the cast.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressVisibilityCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val visible = value as Boolean
        fragment.binding.progress.isVisible = visible
    }
}
