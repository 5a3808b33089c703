/*
 * Reads and writes NielsenConfig.Live as a JSON object with a single adloadtype string, using a
 * String adapter from the supplied Moshi. It scans the object, keeps only that key, and builds
 * Live after the closing brace.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NielsenConfig_LiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NielsenConfig.Live>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adloadtype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "adLoadType")

    override fun toString(): String = "GeneratedJsonAdapter(NielsenConfig.Live)"

    override fun fromJson(reader: JsonReader): NielsenConfig.Live {
        var adLoadType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys are skipped. A null adloadtype throws unexpectedNull, and a missing one
            // throws missingProperty after the object ends; for example {"x":1} fails.
            when (reader.selectName(options)) {
                0 -> {
                    adLoadType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adLoadType",
                        "adloadtype", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = NielsenConfig.Live(
            adLoadType = adLoadType ?: throw Util.missingProperty("adLoadType",
                "adloadtype", reader)
        )
        return result
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe(). The output always holds
     * exactly the one key.
     */
    override fun toJson(writer: JsonWriter, value_: NielsenConfig.Live?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adloadtype")
        stringAdapter.toJson(writer, value_.adLoadType)
        writer.endObject()
    }
}
