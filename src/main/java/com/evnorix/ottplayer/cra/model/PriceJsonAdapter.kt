/*
 * Reads and writes Price as a JSON object with amount and currency keys. fromJson collects values
 * into nullable locals while scanning keys, then builds the Price once the object ends. A missing
 * amount is therefore detected only at that point.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  override fun fromJson(reader: JsonReader): Price {
    var amount: Double? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for amount is rejected here rather than stored. This keeps an explicit
          // null apart from a missing key, which is reported after endObject.
          amount = doubleAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        // A currency that is null or absent both give a null currency.
        1 -> currency = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Price(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency
    )
  }

  /**
   * Both keys are always written, amount first; a null Price is refused, so nullable writes need a
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Price)"
}
