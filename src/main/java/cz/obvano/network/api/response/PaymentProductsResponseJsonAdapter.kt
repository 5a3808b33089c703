package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.k18
import app.core.us3
import app.core.uu4
import app.core.z78

internal class PaymentProductsResponseJsonAdapter(
    moshi: uu4
) : br3<PaymentProductsResponse>() {
  private val options: ds3.b = ds3.b.a("availableProducts",
      "activeProduct")

  private val productListAdapter: br3<List<PaymentProductsProductResponse>> =
          moshi.c<List<PaymentProductsProductResponse>>(k18.d(MutableList::class.java, PaymentProductsProductResponse::class.java), emptySet(), "availableProducts")
  private val productAdapter: br3<PaymentProductsProductResponse?> =
          moshi.c<PaymentProductsProductResponse?>(PaymentProductsProductResponse::class.java, emptySet(), "activeProduct")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentProductsResponse)"

  // Reads the object from JSON.
  override fun b(reader: ds3): PaymentProductsResponse {
    var availableProducts: List<PaymentProductsProductResponse>? = null
    var activeProduct: PaymentProductsProductResponse? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        // A null list fails here, but an empty array is accepted and gives an empty list.
        0 -> availableProducts = productListAdapter.b(reader) ?: throw
            z78.n("availableProducts", "availableProducts", reader)
        // activeProduct may be null or absent, and it is never checked against availableProducts.
        1 -> activeProduct = productAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return PaymentProductsResponse(
        availableProducts = availableProducts ?: throw
            z78.h("availableProducts", "availableProducts", reader),
        activeProduct = activeProduct
    )
  }

  // Writes the object as JSON.
  override fun f(writer: us3, value_: PaymentProductsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("availableProducts")
    productListAdapter.f(writer, value_.availableProducts)
    writer.i("activeProduct")
    productAdapter.f(writer, value_.activeProduct)
    writer.g()
  }
}
