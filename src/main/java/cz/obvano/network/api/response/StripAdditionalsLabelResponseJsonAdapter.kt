/*
 * Converts a StripAdditionalsLabelResponse to and from a two-key JSON object. fromJson keeps type
 * and value in locals and skips unknown keys. It constructs the object only after endObject. Both
 * keys are required and may not be null, and toJson emits them in the same order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StripAdditionalsLabelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripAdditionalsLabelResponse>() {
  /**
   * Index 0 is type and 1 is value, matching the when branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(StripAdditionalsLabelResponse)"

  override fun fromJson(reader: JsonReader): StripAdditionalsLabelResponse {
    var type: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // A JSON null for value fails at once, whereas a missing value key fails only at
        // construction.
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = StripAdditionalsLabelResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
    return result
  }

  /**
   * Refuses a null object, then writes both strings through the one shared string adapter.
   */
  override fun toJson(writer: JsonWriter, value: StripAdditionalsLabelResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
