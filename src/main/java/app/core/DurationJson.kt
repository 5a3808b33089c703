/*
 * Holds one shared Moshi instance with adapters for Duration, Date and ErrorCode, and reads typed
 * objects from a raw InputStream through it. fromJsonStream wraps the stream in a buffered source,
 * asks Moshi for the adapter of the given class and returns the parsed value as T. DurationAdapter
 * checks duration text against DurationText.PATTERN and splits it into days, hours, minutes,
 * seconds and a nanosecond fraction. It hands each part to the DurationText helpers and writes
 * Duration values back with toString.
 */
package app.core

import com.evnorix.ottplayer.cra.model.ErrorCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.InputStream
import java.time.Duration
import java.util.Date
import kotlin.reflect.KClass

object DurationJson {
    /**
     * Built once, when the object is first used, so every fromJsonStream call shares these
     * adapters.
     */
    val gson = Moshi.Builder().apply {
        add(Duration::class.java, DurationAdapter())
        add(Date::class.java, DateJsonAdapter())
        // This first EnumAdapter is used only for its enumType; the registered one passes
        // ErrorCode.UNKNOWN and true where this one passes null and false.
        val errorCodeAdapter = EnumAdapter(ErrorCode::class.java, null, false)
        add(
            ErrorCode::class.java,
            EnumAdapter(errorCodeAdapter.enumType, ErrorCode.UNKNOWN, true)
        )
    }.build()

    @JvmStatic
    fun <T> fromJsonStream(stream: InputStream, clazz: KClass<*>): T? {
        // The buffered source feeds a BufferedJsonReader, which the class's adapter then reads
        // from.
        val inputStream = FlowUtils.buffer(FlowUtils.source(stream))
        return gson.adapter(clazz.java).fromJson(BufferedJsonReader(inputStream)) as? T
    }

    class DurationAdapter : JsonAdapter<Duration?>() {
        override fun fromJson(reader: JsonReader): Duration? {
            // 9 is the reader's null token
            if (reader.peek() != JsonReader.Token.NULL) {
                val text = reader.nextString()
                NullChecks.requireNonNull(text, "text")
                val matcher = DurationText.PATTERN.matcher(text)
                var nanos = 0
                // The whole text must match, and a group 3 that is exactly "T" is rejected,
                // falling through to the final TextParseException.
                if (matcher.matches() && "T" != matcher.group(3)) {
                    var sign = 1
                    val negate = "-" == matcher.group(1)
                    val dayMatch = matcher.group(2)
                    val hourMatch = matcher.group(4)
                    val minuteMatch = matcher.group(5)
                    val secondMatch = matcher.group(6)
                    val fractionMatch = matcher.group(7)
                    // If none of the day, hour, minute or second groups matched, the text is
                    // rejected even when a fraction is present.
                    if (dayMatch != null || hourMatch != null || minuteMatch != null || secondMatch != null) {
                        // Each part goes to DurationText.parseNumber with its seconds-per-unit
                        // factor: 86400 per day, 3600 per hour, 60 per minute and 1 per second.
                        val days = DurationText.parseNumber(text, dayMatch, 86400, "days")
                        val hours = DurationText.parseNumber(text, hourMatch, 3600, "hours")
                        val minutes = DurationText.parseNumber(text, minuteMatch, 60, "minutes")
                        val seconds = DurationText.parseNumber(text, secondMatch, 1, "seconds")
                        // The fraction takes its sign from the seconds text: with seconds "-1" and
                        // fraction "5", nanos becomes -500000000.
                        if (secondMatch != null && secondMatch[0] == '-') {
                            sign = -1
                        }
                        if (fractionMatch != null && fractionMatch.length != 0) {
                            try {
                                // Right-padding with zeros and cutting to nine digits turns the
                                // fraction into nanoseconds, so "5" becomes 500000000 and
                                // "123456789123" keeps only 123456789.
                                nanos = (fractionMatch + "000000000").substring(0, 9).toInt() * sign
                            } catch (e: NumberFormatException) {
                                throw TextParseException("Text cannot be parsed to a Duration: fraction", text)
                                    .apply { initCause(e) }
                            } catch (e: ArithmeticException) {
                                throw TextParseException("Text cannot be parsed to a Duration: fraction", text)
                                    .apply { initCause(e) }
                            }
                        }
                        try {
                            // DurationText.create combines the parts with the overall negate flag;
                            // its ArithmeticException is rethrown as a TextParseException that
                            // keeps the cause.
                            return DurationText.create(negate, days, hours, minutes, seconds, nanos)
                        } catch (e: ArithmeticException) {
                            throw TextParseException("Text cannot be parsed to a Duration: overflow", text)
                                .apply { initCause(e) }
                        }
                    }
                }
                // Reached when the text does not match, group 3 is "T", or no unit group matched.
                throw TextParseException("Text cannot be parsed to a Duration", text)
            }
            // Consumes the JSON null so the reader moves past it before null is returned.
            reader.nextNull<Duration>()
            return null
        }

        override fun toJson(writer: JsonWriter, value: Duration?) {
            if (value == null) {
                writer.nullValue()
            } else {
                // Writes value.toString(); fromJson accepts only text that matches
                // DurationText.PATTERN.
                writer.value(value.toString())
            }
        }
    }
}
