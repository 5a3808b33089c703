/*
 * Converts ActualPriceResponse to and from JSON. fromJson walks the object's names, matches each
 * against a fixed option list, and builds the class once the object closes. toJson writes both
 * fields back in a fixed order. Reading requires amountCents, while currency may be absent or
 * null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActualPriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActualPriceResponse>() {
    /**
     * The order here sets the indexes that selectName returns, so it must match the when branches
     * in fromJson: 0 is amountCents and 1 is currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amountCents", "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amountCents")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(ActualPriceResponse)"

    override fun fromJson(reader: JsonReader): ActualPriceResponse {
        var amountCents: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside the options gives -1 and is skipped together with its value, so extra
            // fields are ignored. A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected here, while a missing key is caught only after
                    // the loop.
                    amountCents =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountCents", "amountCents", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ActualPriceResponse(
            amountCents = amountCents ?: throw Util.missingProperty("amountCents", "amountCents", reader),
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value: ActualPriceResponse?) {
        // Null objects are refused, so callers must wrap this adapter with nullSafe() to write
        // them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountCents")
        intAdapter.toJson(writer, value.amountCents)
        // A null currency is passed to the writer as null; whether the name is kept then depends
        // on the writer's serializeNulls setting.
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
