package app.core

import java.time.Duration
import java.util.regex.Pattern

/**
 * The ISO-8601 duration text form (PnDTnHnMn.nS) that [DurationJson] reads: the pattern and the
 * steps java.time.Duration parses it with.
 */
object DurationText {
    /** Groups: 1 sign, 2 days, 3 the T part, 4 hours, 5 minutes, 6 seconds, 7 fraction. */
    @JvmField
    val PATTERN: Pattern = Pattern.compile(
        "([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?",
        Pattern.CASE_INSENSITIVE
    )

    /** [parsed] times [multiplier] seconds; an absent part is 0, a bad or too large one a parse error. */
    @JvmStatic
    fun parseNumber(text: CharSequence, parsed: String?, multiplier: Int, errorText: String): Long {
        if (parsed == null) return 0L
        try {
            return Math.multiplyExact(parsed.toLong(), multiplier.toLong())
        } catch (e: NumberFormatException) {
            throw TextParseException("Text cannot be parsed to a Duration: $errorText", text).apply { initCause(e) }
        } catch (e: ArithmeticException) {
            throw TextParseException("Text cannot be parsed to a Duration: $errorText", text).apply { initCause(e) }
        }
    }

    /** The duration of the parts' seconds plus [nanos], negated when [negate]; overflow throws ArithmeticException. */
    @JvmStatic
    fun create(negate: Boolean, days: Long, hours: Long, minutes: Long, seconds: Long, nanos: Int): Duration {
        val total = Math.addExact(days, Math.addExact(hours, Math.addExact(minutes, seconds)))
        val duration = Duration.ofSeconds(total, nanos.toLong())
        return if (negate) duration.negated() else duration
    }
}
