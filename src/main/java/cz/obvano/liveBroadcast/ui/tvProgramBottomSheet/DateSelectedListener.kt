package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class DateSelectedListener(
    private val sheet: TvProgramBottomSheet
) : (Long) -> Unit {

    /**
     * Turns the picked epoch milliseconds into a calendar date in the device time zone, then loads
     * that day on the io dispatcher.
     */
    override fun invoke(millis: Long) {
        val viewModel = sheet.viewModel
        val selectedDate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneId.systemDefault()
        ).toLocalDate()
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.loadProgramForDay(selectedDate) }
    }
}
