/*
 * Moshi JSON adapter for PaymentProductsResponse. fromJson() reads a required array of products
 * and an optional single product, delegating each element to the product adapter. The array is
 * checked only after the object ends, and unknown keys are skipped. toJson() writes both keys back
 * in the same order through the same adapters.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class PaymentProductsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentProductsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableProducts",
      "activeProduct")

  /**
   * Types.newParameterizedType() builds the generic List<PaymentProductsProductResponse> type, so
   * Moshi supplies a collection adapter. That adapter reads a JSON array and hands each element to
   * the product adapter.
   */
  private val productListAdapter: JsonAdapter<List<PaymentProductsProductResponse>> =
          moshi.adapter<List<PaymentProductsProductResponse>>(Types.newParameterizedType(MutableList::class.java, PaymentProductsProductResponse::class.java), emptySet(), "availableProducts")
  private val productAdapter: JsonAdapter<PaymentProductsProductResponse?> =
          moshi.adapter<PaymentProductsProductResponse?>(PaymentProductsProductResponse::class.java, emptySet(), "activeProduct")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentProductsResponse)"

  // Reads the object from JSON.
  override fun fromJson(reader: JsonReader): PaymentProductsResponse {
    var availableProducts: List<PaymentProductsProductResponse>? = null
    var activeProduct: PaymentProductsProductResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array is rejected, but an empty array [] gives an empty list, which is
        // accepted.
        0 -> availableProducts = productListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availableProducts", "availableProducts", reader)
        // activeProduct stays null when absent or null.
        1 -> activeProduct = productAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"activeProduct":{}} with no availableProducts throws missingProperty here,
    // even though activeProduct parsed.
    return PaymentProductsResponse(
        availableProducts = availableProducts ?: throw
            Util.missingProperty("availableProducts", "availableProducts", reader),
        activeProduct = activeProduct
    )
  }

  // Writes the object as JSON.
  override fun toJson(writer: JsonWriter, value_: PaymentProductsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableProducts")
    productListAdapter.toJson(writer, value_.availableProducts)
    writer.name("activeProduct")
    productAdapter.toJson(writer, value_.activeProduct)
    writer.endObject()
  }
}
