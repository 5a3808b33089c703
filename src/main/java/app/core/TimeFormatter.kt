package app.core

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Dates as the detail shows them; style is java.text.DateFormat's (0 full, 1 long, 2 medium, 3 short). */
class TimeFormatter {
    fun formatDate(date: ZonedDateTime?, style: Int): String? {
        val formatStyle = when (style) {
            0 -> FormatStyle.FULL
            1 -> FormatStyle.LONG
            3 -> FormatStyle.SHORT
            else -> FormatStyle.MEDIUM
        }
        return date?.format(DateTimeFormatter.ofLocalizedDate(formatStyle))
    }
}
