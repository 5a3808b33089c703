/*
 * Moves the TV program's selected day back one day, marks a first load and clears the highlight
 * flag.
 */
package app.core

import java.time.LocalDate

suspend fun SetDayBeforeCoroutine(viewModel: TvProgramViewModel){
    val currentSelectedDay = viewModel.selectedDay.value as LocalDate
    viewModel.isFirstLoad = true
    val beforeDay = currentSelectedDay.minusDays( 1L)
    viewModel.selectedDay.emit(beforeDay)
    viewModel.highlightFlag.emit(false)
}
