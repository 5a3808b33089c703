/*
 * Converts StripEditorialDataSourceResponse to and from JSON, mapping the JSON key "items" to the
 * itemBatch property. fromJson reads keys in any order and skips unknown ones. It requires the
 * list but lets scenario be null or absent. toJson writes both keys back.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StripEditorialDataSourceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripEditorialDataSourceResponse>() {
  /**
   * Index 0 is "items" and 1 is "scenario"; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "scenario")

  /**
   * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for List
   * of String.
   */
  private val itemBatchAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "itemBatch")

  private val scenarioAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet(), "scenario")

  override fun toString(): String = "GeneratedJsonAdapter(StripEditorialDataSourceResponse)"

  override fun fromJson(reader: JsonReader): StripEditorialDataSourceResponse {
    reader.beginObject()
    var itemBatch: List<String>? = null
    var scenario: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property and the JSON key, so {"items":null} reports itemBatch with
        // key items; missingProperty uses the same pair when the key is absent.
        0 -> itemBatch = itemBatchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemBatch",
            "items", reader)
        1 -> scenario = scenarioAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StripEditorialDataSourceResponse(
        itemBatch = itemBatch ?: throw Util.missingProperty("itemBatch", "items", reader),
        scenario = scenario
    )
  }

  override fun toJson(writer: JsonWriter, value: StripEditorialDataSourceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemBatchAdapter.toJson(writer, value.itemBatch)
    writer.name("scenario")
    scenarioAdapter.toJson(writer, value.scenario)
    writer.endObject()
  }
}
