/*
 * Converts one package price between JSON and SubscriptionPriceResponse. subPackage is an optional
 * string, and price is a required object read by CurrentSubInfoPriceResponse's adapter. A null
 * price throws during the loop; a missing one throws after the object is closed.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SubscriptionPriceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionPriceResponse>() {
    /**
     * Option 0 is "subPackage" and option 1 is "price"; the when in fromJson relies on these
     * indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subPackage", "price")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subPackage")

    private val priceAdapter: JsonAdapter<CurrentSubInfoPriceResponse> =
        moshi.adapter(CurrentSubInfoPriceResponse::class.java, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionPriceResponse)"

    override fun fromJson(reader: JsonReader): SubscriptionPriceResponse {
        var subPackage: String? = null
        var price: CurrentSubInfoPriceResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subPackage = stringAdapter.fromJson(reader)
                // Unlike subPackage, price must not be null, so {"price":null} throws here.
                1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"subPackage":"SVOD"} alone, price is still null at this point and missingProperty
        // throws.
        return SubscriptionPriceResponse(
            subPackage = subPackage,
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPriceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subPackage")
        stringAdapter.toJson(writer, value.subPackage)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
