/*
 * Converts ActualPrice to and from a JSON object with the keys amountCents and currency. Reading
 * accepts the keys in any order. It matches each key against the fixed options list, stores the
 * value in a local, and builds the price only after the closing brace, so a missing or null
 * amountCents fails while currency may be absent or null. Writing always emits both keys in the
 * same order. The subscription adapters below read and write their nested prices as ActualPrice
 * values obtained through Moshi.
 */
package cz.obvano.domain.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActualPriceJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<ActualPrice>() {
    /**
     * Used when reading JSON keys in fromJson().
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountCents", "currency")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "amountCents")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    /**
     * Deserializes JSON to object.
     */
    override fun fromJson(reader: JsonReader): ActualPrice {
        // Nullable locals let the end of the loop tell an absent key apart from one that was read;
        // a repeated key simply overwrites the earlier value.
        var amountCents: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value are skipped to move past unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amountCents = integerAdapter.fromJson(reader)
                    if (amountCents == null) {
                        throw Util.unexpectedNull("amountCents", "amountCents",
                            reader)
                    }
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"currency":"EUR"} ends the loop with amountCents still null and throws
        // missingProperty here, while {"amountCents":990} yields ActualPrice(990, null).
        return ActualPrice(
            amountCents = amountCents ?: throw Util.missingProperty("amountCents", "amountCents", reader),
            currency = currency
        )
    }

    /**
     * Serializes object to JSON.
     */
    override fun toJson(writer: JsonWriter, value: ActualPrice?) {
        // The price properties in both subscription classes are non-null by type, so the
        // subscription adapters hand this method a value for them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountCents")
        integerAdapter.toJson(writer, value.amountCents)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActualPrice)"
}
