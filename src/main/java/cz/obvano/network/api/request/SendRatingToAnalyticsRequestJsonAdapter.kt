/*
 * Reads and writes SendRatingToAnalyticsRequest as a JSON object whose single key, events, holds
 * an array. Every element is delegated to the adapter Moshi resolves for List<SendRatingItem>.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SendRatingToAnalyticsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendRatingToAnalyticsRequest>() {
  /**
   * Index 0 is events. Any other name makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * Built from a parameterized List<SendRatingItem> type, so Moshi supplies a collection adapter
   * that applies the item adapter to each element.
   */
  private val listOfSendRatingItemAdapter: JsonAdapter<List<SendRatingItem>> =
      moshi.adapter<List<SendRatingItem>>(Types.newParameterizedType(List::class.java,
      SendRatingItem::class.java), emptySet(), "events")

  override fun toString(): String = "GeneratedJsonAdapter(SendRatingToAnalyticsRequest)"

  override fun fromJson(reader: JsonReader): SendRatingToAnalyticsRequest {
    var events: List<SendRatingItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null events value throws. An empty array is accepted and yields an empty list.
        0 -> events = listOfSendRatingItemAdapter.fromJson(reader) ?: throw unexpectedNull("events",
             "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the events key never appears, construction fails instead of defaulting to an empty list.
    return SendRatingToAnalyticsRequest(
        events = events ?: throw missingProperty("events", "events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendRatingToAnalyticsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    listOfSendRatingItemAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
