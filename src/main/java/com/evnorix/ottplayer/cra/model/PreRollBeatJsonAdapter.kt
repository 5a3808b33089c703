/*
 * Maps PreRollBeat to and from JSON, using a String adapter for product and a FromType adapter for
 * the nullable from field. fromJson scans the object, skips unknown keys and builds the result
 * once the closing brace is read. toJson writes both keys in the same order.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreRollBeatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRollBeat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product", "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "product")

    /**
     * Typed as nullable, so a from value that comes back null is kept rather than rejected.
     */
    private val fromTypeAdapter: JsonAdapter<SomeBeat.FromType?> = moshi.adapter(
        SomeBeat.FromType::class.java, emptySet(), "from")

    override fun toString(): String = "GeneratedJsonAdapter(PreRollBeat)"

    override fun fromJson(reader: JsonReader): PreRollBeat {
        var product: String? = null
        var from: SomeBeat.FromType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
                        "product", reader)
                }
                // There is no null check here: a JSON null and an absent key both leave from as
                // null. product, by contrast, throws when it is null or missing.
                1 -> {
                    from = fromTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = PreRollBeat(
            product = product ?: throw Util.missingProperty("product", "product", reader),
            from = from
        )
        return result
    }

    /**
     * Both keys are always written, and how a null from appears in the output is left to
     * fromTypeAdapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: PreRollBeat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("from")
        fromTypeAdapter.toJson(writer, value_.from)
        writer.endObject()
    }
}
