/*
 * Reads the prices reply into SubscriptionPricesResponse, passing the "prices" array to a list
 * adapter that decodes each element with SubscriptionPriceResponse's adapter. prices stays null
 * when the key is missing or null, and other keys are skipped.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

class SubscriptionPricesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionPricesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prices")

    /**
     * The List type parameterized over SubscriptionPriceResponse lets Moshi find the element
     * adapter. A bad element, such as one without price, fails the whole reply.
     */
    private val listAdapter: JsonAdapter<List<SubscriptionPriceResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SubscriptionPriceResponse::class.java), emptySet(), "prices"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionPricesResponse)"

    override fun fromJson(reader: JsonReader): SubscriptionPricesResponse {
        var prices: List<SubscriptionPriceResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prices = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array gives an empty list, which differs from the null given by a missing key.
        return SubscriptionPricesResponse(prices = prices)
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPricesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        listAdapter.toJson(writer, value.prices)
        writer.endObject()
    }
}
