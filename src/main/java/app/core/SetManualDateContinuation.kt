package app.core

import java.time.LocalDate

/**
 * Clears the highlight flag, then selects the given day.
 */
suspend fun TvProgramViewModel.setManualDate(date: LocalDate) {
    highlightFlag.setValue(false)
    selectedDay.setValue(date)
}
