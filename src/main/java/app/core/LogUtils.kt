/*
 * Formats scheduler log lines and nanosecond durations.
 */
package app.core

/**
 * Writes "group label: task" at fine level, padding the label to 22 characters; a null task
 * throws.
 */
fun logFine(vn: ScheduledTask?, d: TaskGroup, s: String?) {
    TaskScheduler.logger.fine(
        d.name + " " + String.format("%-22s", s) + ": " + vn!!.name
    )
}

/**
 * Rounds half a unit away from zero; 1_499_999 gives "1 ms", 999_500 moves into ms as "1 ms", and
 * the result is right-aligned in six characters.
 */
fun Long.formatDuration(): String {
    val readablePeriod = when {
        this <= -999_500_000L -> "${(this - 500_000_000) / 1_000_000_000} s "
        this <= -999_500L -> "${(this - 500_000) / 1_000_000} ms"
        this <= 0L -> "${(this - 500) / 1_000} µs"
        this < 999_500L -> "${(this + 500) / 1_000} µs"
        this < 999_500_000L -> "${(this + 500_000) / 1_000_000} ms"
        else -> "${(this + 500_000_000) / 1_000_000_000} s "
    }

    return String.format("%6s", readablePeriod)
}
