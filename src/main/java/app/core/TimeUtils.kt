package app.core

import java.time.Duration

/** Player positions (ms) as the beats' durations. */
object TimeUtils {
    fun convert(millis: Long): Duration = Duration.ofMillis(millis)
}
