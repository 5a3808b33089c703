/*
 * Moshi JSON adapter for PaymentProductsCurrentPriceResponse, handling "amount" and "currency".
 * fromJson() collects both values in locals while scanning the object and skips unknown keys.
 * Afterwards it insists that amount was seen, while currency may be absent or null. toJson()
 * always writes both keys in the same order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentProductsCurrentPriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentProductsCurrentPriceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "currency")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter<Float>(kotlin.Float::class.java, emptySet(), "amount")

  /**
   * Despite its name, this adapter is nullable, so a JSON null currency is returned as null rather
   * than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "currency")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentProductsCurrentPriceResponse)"

  // Reads the object from JSON.
  override fun fromJson(reader: JsonReader): PaymentProductsCurrentPriceResponse {
    // A null amount means the key was not seen. That is checked only after the object ends.
    var amount: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null amount fails here with unexpectedNull, while an absent key fails later
        // with missingProperty. For example, {"currency":"X"} reaches the constructor and throws
        // there.
        0 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        // currency stays null both when the key is missing and when it is JSON null.
        1 -> currency = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentProductsCurrentPriceResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency
    )
  }

  // Writes the object as JSON.
  override fun toJson(writer: JsonWriter, value_: PaymentProductsCurrentPriceResponse?) {
    // toJson() rejects a null object outright, so nullable values need the wrapping the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // amount is a non-null Float on the object, so nothing here needs a null check.
    floatAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
