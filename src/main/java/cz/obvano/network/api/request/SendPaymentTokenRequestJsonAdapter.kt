/*
 * Converts SendPaymentTokenRequest to and from JSON whose keys, tokenData, packageName and price,
 * are spelled exactly as the properties. Both strings go through one shared String adapter. price
 * is handed whole to the adapter Moshi resolves for SendPaymentTokenPriceRequest, so a nested
 * object such as {"amount":9.5,"currency":"EUR"} is parsed or written there. All three keys are
 * required: absent or null ones throw a JsonDataException, and unknown ones are skipped.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPaymentTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendPaymentTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokenData", "packageName", "price")

  /**
   * Used for both tokenData and packageName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tokenData")

  private val priceAdapter: JsonAdapter<SendPaymentTokenPriceRequest> =
      moshi.adapter(SendPaymentTokenPriceRequest::class.java, emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(SendPaymentTokenRequest)"

  override fun fromJson(reader: JsonReader): SendPaymentTokenRequest {
    var tokenData: String? = null
    var packageName: String? = null
    var price: SendPaymentTokenPriceRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> tokenData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenData", "tokenData",
            reader)
        1 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName",
            "packageName", reader)
        // A JSON null price throws here. An object missing amount or currency fails inside
        // priceAdapter instead.
        2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
      }
    }
    reader.endObject()
    return SendPaymentTokenRequest(
        tokenData = tokenData ?: throw Util.missingProperty("tokenData", "tokenData", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  /**
   * Throws on null; otherwise writes tokenData, packageName, then the nested price object.
   */
  override fun toJson(writer: JsonWriter, value: SendPaymentTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenData")
    stringAdapter.toJson(writer, value.tokenData)
    writer.name("packageName")
    stringAdapter.toJson(writer, value.packageName)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
