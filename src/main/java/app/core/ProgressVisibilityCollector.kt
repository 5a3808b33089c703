/*
 * Reads each emitted value as a Boolean that shows or hides the sheet's progress view; any other
 * value makes the cast fail.
 */
package app.core

import androidx.core.view.isVisible
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector<T>(
    val sheet: TvProgramBottomSheet
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        sheet.binding.progress.isVisible = value as Boolean
    }
}
