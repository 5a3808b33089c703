package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

internal class PaymentProductsCurrentPriceResponseJsonAdapter(
    moshi: uu4
) : br3<PaymentProductsCurrentPriceResponse>() {
  private val options: ds3.b = ds3.b.a("amount",
      "currency")

  private val floatAdapter: br3<Float> =
      moshi.c<Float>(kotlin.Float::class.java, emptySet(), "amount")

  private val stringAdapter: br3<String?> =
      moshi.c<String?>(kotlin.String::class.java, emptySet(), "currency")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentProductsCurrentPriceResponse)"

  // Reads the object from JSON.
  override fun b(reader: ds3): PaymentProductsCurrentPriceResponse {
    var amount: Float? = null
    var currency: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        // A null amount fails at once. A Float cannot hold every number, so 16777217 reads back as
        // 16777216.
        0 -> amount = floatAdapter.b(reader) ?: throw z78.n("amount",
            "amount", reader)
        // currency may be null or absent. Either way it stays null and nothing fails.
        1 -> currency = stringAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return PaymentProductsCurrentPriceResponse(
        amount = amount ?: throw z78.h("amount", "amount", reader),
        currency = currency
    )
  }

  // Writes the object as JSON.
  override fun f(writer: us3, value_: PaymentProductsCurrentPriceResponse?) {
    // f() rejects a null object outright, so nullable values need the wrapping the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("amount")
    floatAdapter.f(writer, value_.amount)
    writer.i("currency")
    stringAdapter.f(writer, value_.currency)
    writer.g()
  }
}
