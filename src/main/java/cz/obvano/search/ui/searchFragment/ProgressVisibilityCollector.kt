/*
 * Mirrors each emitted Boolean onto the progress bar: true makes it VISIBLE and false makes it
 * GONE.
 */
package cz.obvano.search.ui.searchFragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(private val fragment: SearchFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.progressbar.isVisible = value
    }
}
