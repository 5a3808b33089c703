package app.core

import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet
import kotlinx.coroutines.flow.FlowCollector

/** The guide sheet's state: the day's programmes and the channels into their lists (as the sheet's own collector does). */
class TvProgramStateReceiver(private val sheet: TvProgramBottomSheet) : FlowCollector<TvProgramViewModel.TvProgramState> {
    override suspend fun emit(value: TvProgramViewModel.TvProgramState) {
        sheet.programAdapter.submitList(value.programs)
        sheet.channelAdapter.submitList(value.channels)
    }
}
