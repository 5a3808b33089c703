package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4

internal class PaymentProductsProductResponseJsonAdapter(
    moshi: uu4
) : br3<PaymentProductsProductResponse>() {
  private val options: ds3.b = ds3.b.a("productId", "currentExpiresAt",
      "currentPrice")

  /**
   * One nullable adapter serves both productId and currentExpiresAt, and the expiry is kept as an
   * unparsed string.
   */
  private val stringAdapter: br3<String?> =
      moshi.c<String?>(kotlin.String::class.java, emptySet(), "productId")

  private val currentPriceAdapter: br3<PaymentProductsCurrentPriceResponse?> =
          moshi.c<PaymentProductsCurrentPriceResponse?>(PaymentProductsCurrentPriceResponse::class.java, emptySet(), "currentPrice")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentProductsProductResponse)"

  // Reads the object from JSON.
  override fun b(reader: ds3): PaymentProductsProductResponse {
    var productId: String? = null
    var currentExpiresAt: String? = null
    var currentPrice: PaymentProductsCurrentPriceResponse? = null
    reader.b()
    while (reader.h()) {
      // No branch throws on null, so any mix of missing or null fields is accepted. A repeated key
      // keeps its last value.
      when (reader.v(options)) {
        0 -> productId = stringAdapter.b(reader)
        1 -> currentExpiresAt = stringAdapter.b(reader)
        // A present currentPrice object still needs its own amount, and a failure there aborts
        // reading this whole product.
        2 -> currentPrice = currentPriceAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return PaymentProductsProductResponse(
        productId = productId,
        currentExpiresAt = currentExpiresAt,
        currentPrice = currentPrice
    )
  }

  // Writes the object as JSON.
  override fun f(writer: us3, value_: PaymentProductsProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("productId")
    stringAdapter.f(writer, value_.productId)
    writer.i("currentExpiresAt")
    stringAdapter.f(writer, value_.currentExpiresAt)
    writer.i("currentPrice")
    currentPriceAdapter.f(writer, value_.currentPrice)
    writer.g()
  }
}
