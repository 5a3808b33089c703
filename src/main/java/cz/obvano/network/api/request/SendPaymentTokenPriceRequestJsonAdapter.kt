/*
 * Reads and writes SendPaymentTokenPriceRequest as a two-key JSON object. amount goes through
 * Moshi's primitive float adapter and currency through its String adapter. fromJson skips unknown
 * keys and lets a repeated key overwrite the earlier value. It throws a JsonDataException when
 * either key is null or absent.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPaymentTokenPriceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendPaymentTokenPriceRequest>() {
  /**
   * Index 0 is amount and index 1 is currency, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType!!,
      emptySet(), "amount")

  private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = "GeneratedJsonAdapter(SendPaymentTokenPriceRequest)"

  override fun fromJson(reader: JsonReader): SendPaymentTokenPriceRequest {
    // The JSON number is narrowed to Float, so 19.99 is held as the nearest float value rather
    // than exactly 19.99.
    var amount: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
      }
    }
    reader.endObject()
    return SendPaymentTokenPriceRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  /**
   * A null value throws. Otherwise toJson always writes amount, then currency.
   */
  override fun toJson(writer: JsonWriter, value: SendPaymentTokenPriceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
