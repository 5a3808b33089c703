/*
 * Reads and writes SendBadRatingToAnalyticsRequest as a JSON object with a single events array.
 * Each element is passed to the adapter Moshi resolves for SendBadRatingItem. Unknown keys are
 * skipped. A missing or null events key throws a JsonDataException, while an empty array yields an
 * empty list.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendBadRatingToAnalyticsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendBadRatingToAnalyticsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * Built from the parameterized List<SendBadRatingItem> type, so Moshi returns a collection
   * adapter that delegates each element rather than one for a raw List.
   */
  private val eventsAdapter: JsonAdapter<List<SendBadRatingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SendBadRatingItem::class.java),
      emptySet(), "events")

  override fun toString(): String = "GeneratedJsonAdapter(SendBadRatingToAnalyticsRequest)"

  override fun fromJson(reader: JsonReader): SendBadRatingToAnalyticsRequest {
    var events: List<SendBadRatingItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
      }
    }
    reader.endObject()
    return SendBadRatingToAnalyticsRequest(
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  /**
   * Throws on a null request rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SendBadRatingToAnalyticsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
