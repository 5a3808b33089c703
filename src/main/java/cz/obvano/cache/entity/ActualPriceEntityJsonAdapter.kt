/*
 * Converts ActualPriceEntity to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches each one to its position in options, and keeps the values in local nullables. It
 * then builds the entity and fails if amountCents was JSON null or never appeared. toJson writes
 * both keys in a fixed order.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActualPriceEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActualPriceEntity>() {
  /**
   * Positions here must match the branch numbers in fromJson, where 0 is amountCents and 1 is
   * currency.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("amountCents", "currency")

  private val amountCentsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "amountCents")

  private val currencyAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "currency")

  override fun fromJson(reader: JsonReader): ActualPriceEntity {
    var amountCents: Int? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one. For
        // {"amountCents":1999,"extra":true} the result is 1999 with currency null.
        0 -> amountCents = amountCentsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amountCents", "amountCents", reader)
        1 -> currency = currencyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // currency stays null when its key is missing or holds JSON null.
    return ActualPriceEntity(
        amountCents = amountCents ?: throw Util.missingProperty("amountCents", "amountCents",
            reader),
        currency = currency
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActualPriceEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amountCents")
    amountCentsAdapter.toJson(writer, value_.amountCents)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(ActualPriceEntity)")
}
