/*
 * Reads and writes TvodAvailability as a JSON object with the keys startWatchingUntil and
 * remainingTimeToConsume. Each value is delegated to a Moshi adapter that is looked up once per
 * field in the constructor. fromJson matches keys by their index in options, so the order of names
 * in options must match the when branches. Both fields are nullable, so no key is required.
 */
package com.evnorix.ottplayer.cra.model

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration

class TvodAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<TvodAvailability>() {
    /**
     * Positions 0 and 1 in this list are the branch values used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startWatchingUntil", "remainingTimeToConsume")
    private val startWatchingUntilAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startWatchingUntil")
    private val remainingTimeToConsumeAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "remainingTimeToConsume")
    override fun fromJson(reader: JsonReader): TvodAvailability {
        var startWatchingUntil: Date? = null
        var remainingTimeToConsume: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for any other key. For example,
            // {"foo":1,"startWatchingUntil":…} skips foo and fills index 0. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startWatchingUntil = startWatchingUntilAdapter.fromJson(reader)
                1 -> remainingTimeToConsume = remainingTimeToConsumeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent or null key leaves its field null, so an empty object yields
        // TvodAvailability(null, null).
        return TvodAvailability(
            startWatchingUntil,
            remainingTimeToConsume
        )
    }

    override fun toJson(writer: JsonWriter, value_: TvodAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written on every call, whatever the values; how a null is emitted is left
        // to the field adapter and the writer.
        writer.beginObject()
        writer.name("startWatchingUntil")
        startWatchingUntilAdapter.toJson(writer, value_.startWatchingUntil)
        writer.name("remainingTimeToConsume")
        remainingTimeToConsumeAdapter.toJson(writer, value_.remainingTimeToConsume)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TvodAvailability)"
}
