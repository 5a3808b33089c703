/*
 * Converts StartBeat to and from a two-key JSON object. No constructor defaults exist, so there is
 * no bit mask or reflected constructor. Values are collected into locals, and StartBeat is built
 * directly once the object closes.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartBeatJsonAdapter(moshi: Moshi) : JsonAdapter<StartBeat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product", "from")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "product")

    private val fromTypeAdapter: JsonAdapter<SomeBeat.FromType?> =
        moshi.adapter(SomeBeat.FromType::class.java, emptySet(), "from")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. product can fail in two
     * distinct ways: an explicit null throws unexpectedNull inside the loop, while a missing key
     * throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): StartBeat {
        var product: String? = null
        var from: SomeBeat.FromType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> product =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "product",
                        "product",
                        reader
                    )

                // from may be absent or null, and either case leaves it null.
                1 -> from = fromTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StartBeat(
            product = product
                ?: throw Util.missingProperty("product", "product", reader), from = from
        )
    }

    override fun toJson(writer: JsonWriter, value: StartBeat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.name("from")
        fromTypeAdapter.toJson(writer, value.from)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 36 covers the 31 characters of "GeneratedJsonAdapter(StartBeat)".
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("StartBeat").append(')')
        return sb.toString()
    }
}
