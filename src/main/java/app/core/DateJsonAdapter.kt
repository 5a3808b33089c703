package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Reads and writes a Date as RFC 3339 text: a date-time with its offset (a date alone is its
 * midnight UTC), written in UTC with milliseconds; JSON null is null both ways.
 */
class DateJsonAdapter : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val text = reader.nextString()
        return try {
            if (text.length == 10) {
                Date.from(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant())
            } else {
                Date.from(OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
            }
        } catch (e: DateTimeParseException) {
            throw JsonDataException("Not an RFC 3339 date: $text at path ${reader.path}", e)
        }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(FORMAT.format(Instant.ofEpochMilli(value.time)))
        }
    }

    private companion object {
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}
