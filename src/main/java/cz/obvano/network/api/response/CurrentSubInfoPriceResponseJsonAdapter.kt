/*
 * Converts between a JSON object holding a numeric amount and CurrentSubInfoPriceResponse.
 * fromJson matches each key against a one-name option list, reads amount with a float adapter
 * fetched from Moshi once at construction, skips other keys, and throws if amount never appeared;
 * toJson writes just that one key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CurrentSubInfoPriceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentSubInfoPriceResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("amount")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!,  emptySet(),  "amount")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CurrentSubInfoPriceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentSubInfoPriceResponse {
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"amount": 199.5, "currency": "CZK"}, amount matches index 0 and is stored as
            // 199.5f, currency gives -1 and is skipped, and a repeated amount key would overwrite
            // the first.
            when (reader.selectName(options)) {
                0 -> {
                    amount = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount",  "amount",
                            reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentSubInfoPriceResponse(
        amount = amount ?: throw Util.missingProperty("amount",
            "amount", reader)
    )
    }

    /**
     * Output always has exactly one key, amount, whatever else the input carried.
     */
    override fun toJson(writer: JsonWriter, value: CurrentSubInfoPriceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
