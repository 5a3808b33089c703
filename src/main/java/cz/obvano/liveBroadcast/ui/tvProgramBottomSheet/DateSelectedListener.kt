package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class DateSelectedListener(
    private val sheet: TvProgramBottomSheet
) : (Long) -> Unit {

    /**
     * Turns the picked epoch milliseconds into a calendar date in UTC, then loads
     * that day on the io dispatcher.
     */
    override fun invoke(millis: Long) {
        val viewModel = sheet.viewModel
        val selectedDate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneOffset.UTC
        ).toLocalDate()
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.loadProgramForDay(selectedDate) }
    }
}
