/*
 * Converts LiveProgramResponse to and from a JSON object with Moshi. fromJson reads the five keys
 * in any order into nullable locals, fails on an explicit null for any of them, fails after the
 * object closes if any is missing, and then builds the response. The nested date range and the
 * item list are handed to adapters taken from the Moshi instance at construction, so each program
 * item is parsed by whatever adapter that instance supplies for LiveProgramItemResponse. toJson
 * writes the same five keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class LiveProgramResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveProgramResponse>() {
    /**
     * selectName returns a name's position in this list, and fromJson's when branches 0 to 4 rely
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateRange",
        "channelVdmId",
        "channel",
        "channelSlug",
        "items"
    )

    private val dateRangeAdapter: JsonAdapter<LiveProgramDateRangeResponse> =
        moshi.adapter(
            LiveProgramDateRangeResponse::class.java, emptySet(),
            "dateRange"
        )

    /**
     * One non-null String adapter serves channelVdmId, channel and channelSlug; the name argument
     * only labels Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "channelVdmId"
        )

    /**
     * The list type is built with Types.newParameterizedType so Moshi can find the element adapter
     * for LiveProgramItemResponse; a failure in any item's parse fails the whole response.
     */
    private val itemsAdapter: JsonAdapter<List<LiveProgramItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveProgramItemResponse::class.java
            ),
            emptySet(), "items"
        )

    /**
     * All five fields are required, so each is checked twice: inside the loop for a key present
     * with a JSON null (unexpectedNull), and after endObject for a key never seen
     * (missingProperty). For example {"channel": "x"} passes the loop but fails on dateRange, the
     * first check.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LiveProgramResponse {
        var dateRange: LiveProgramDateRangeResponse? = null
        var channelVdmId: String? = null
        var channel: String? = null
        var channelSlug: String? = null
        var items: List<LiveProgramItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateRange = dateRangeAdapter.fromJson(reader)
                    if (dateRange == null) {
                        throw Util.unexpectedNull(
                            "dateRange",
                            "dateRange", reader
                        )
                    }
                }
                1 -> {
                    channelVdmId = stringAdapter.fromJson(reader)
                    if (channelVdmId == null) {
                        throw Util.unexpectedNull(
                            "channelVdmId",
                            "channelVdmId", reader
                        )
                    }
                }
                2 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull(
                            "channel", "channel",
                            reader
                        )
                    }
                }
                3 -> {
                    channelSlug = stringAdapter.fromJson(reader)
                    if (channelSlug == null) {
                        throw Util.unexpectedNull(
                            "channelSlug", "channelSlug",
                            reader
                        )
                    }
                }
                4 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull(
                            "items", "items",
                            reader
                        )
                    }
                }
                -1 -> {
                    // An unknown name is not consumed by selectName, so both the name and its
                    // value are skipped here to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so with several keys missing the error names
        // dateRange first, then channelVdmId, channel, channelSlug and items.
        if (dateRange == null) {
            throw Util.missingProperty(
                "dateRange", "dateRange",
                reader
            )
        }
        if (channelVdmId == null) {
            throw Util.missingProperty(
                "channelVdmId", "channelVdmId",
                reader
            )
        }
        if (channel == null) {
            throw Util.missingProperty("channel", "channel", reader)
        }
        if (channelSlug == null) {
            throw Util.missingProperty(
                "channelSlug", "channelSlug",
                reader
            )
        }
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        return LiveProgramResponse(
            dateRange = dateRange,
            channelVdmId = channelVdmId,
            channel = channel,
            channelSlug = channelSlug,
            items = items
        )
    }

    /**
     * A null top-level value throws rather than writing JSON null; wrapping with nullSafe() is
     * needed for that. Nested values are written by the same adapters used for reading.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: LiveProgramResponse?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dateRange")
        dateRangeAdapter.toJson(writer, value.dateRange)
        writer.name("channelVdmId")
        stringAdapter.toJson(writer, value.channelVdmId)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("channelSlug")
        stringAdapter.toJson(writer, value.channelSlug)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveProgramResponse)"
    }
}
