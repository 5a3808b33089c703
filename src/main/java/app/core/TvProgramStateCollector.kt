/*
 * Suspends while collecting sheet.viewModel.programs, passing emissions to a ProgramListCollector
 * for the same sheet.
 */
package app.core

import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet

internal class TvProgramStateCollector(
    val sheet: TvProgramBottomSheet
) {

    suspend fun collect() {
        sheet.viewModel.programs.collect(ProgramListCollector(sheet))
    }

}
