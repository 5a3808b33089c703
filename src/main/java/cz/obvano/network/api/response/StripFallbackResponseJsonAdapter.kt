/*
 * Converts StripFallbackResponse to and from JSON with two required keys, "scenario" and "items".
 * fromJson accepts them in any order and skips unknown keys. It fails if either key is null or
 * missing. toJson writes both keys in that order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StripFallbackResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripFallbackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scenario", "items")

  private val scenarioAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "scenario")

  /**
   * Items are read element by element through the adapter Moshi supplies for StripItemResponse; an
   * exception thrown for any element ends this fromJson too.
   */
  private val itemsAdapter: JsonAdapter<List<StripItemResponse>> =
      moshi.adapter<List<StripItemResponse>>(Types.newParameterizedType(List::class.java,
      StripItemResponse::class.java), emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(StripFallbackResponse)"

  override fun fromJson(reader: JsonReader): StripFallbackResponse {
    reader.beginObject()
    var scenario: String? = null
    var items: List<StripItemResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scenario = scenarioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
            "scenario", reader)
        // An empty array is accepted and yields an empty list; only null fails here.
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"items":[]} alone, scenario is still null here, so construction throws missingProperty
    // for scenario.
    return StripFallbackResponse(
        scenario = scenario ?: throw Util.missingProperty("scenario", "scenario", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StripFallbackResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario")
    scenarioAdapter.toJson(writer, value.scenario)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
