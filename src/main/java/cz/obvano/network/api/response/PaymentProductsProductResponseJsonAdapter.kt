/*
 * Moshi JSON adapter for PaymentProductsProductResponse. All three properties are nullable, so
 * fromJson() has no required-key check and builds the object from whatever keys were present.
 * Absent keys become null, and unknown keys are skipped. The nested price object is delegated to
 * the adapter Moshi resolves for PaymentProductsCurrentPriceResponse, so that adapter's rule that
 * amount is required applies inside it.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentProductsProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentProductsProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "currentExpiresAt",
      "currentPrice")

  /**
   * One nullable String adapter is shared by productId and currentExpiresAt.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "productId")

  /**
   * Nested "currentPrice" objects are parsed by this adapter, so a price missing "amount" makes
   * the whole product fail.
   */
  private val currentPriceAdapter: JsonAdapter<PaymentProductsCurrentPriceResponse?> =
          moshi.adapter<PaymentProductsCurrentPriceResponse?>(PaymentProductsCurrentPriceResponse::class.java, emptySet(), "currentPrice")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentProductsProductResponse)"

  // Reads the object from JSON.
  override fun fromJson(reader: JsonReader): PaymentProductsProductResponse {
    var productId: String? = null
    var currentExpiresAt: String? = null
    var currentPrice: PaymentProductsCurrentPriceResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No exceptions are thrown for null here: every field keeps null when JSON gives null or
        // omits the key.
        0 -> productId = stringAdapter.fromJson(reader)
        1 -> currentExpiresAt = stringAdapter.fromJson(reader)
        2 -> currentPrice = currentPriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON object {} yields a product with all three properties null.
    return PaymentProductsProductResponse(
        productId = productId,
        currentExpiresAt = currentExpiresAt,
        currentPrice = currentPrice
    )
  }

  // Writes the object as JSON.
  override fun toJson(writer: JsonWriter, value_: PaymentProductsProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("currentExpiresAt")
    stringAdapter.toJson(writer, value_.currentExpiresAt)
    writer.name("currentPrice")
    // The nested value is written through the same adapter used for reading, keeping the output
    // readable by fromJson().
    currentPriceAdapter.toJson(writer, value_.currentPrice)
    writer.endObject()
  }
}
