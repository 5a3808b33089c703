/*
 * Converts StripImageResponse to and from JSON, mapping keys "1x1", "3x5" and "16x9" to square,
 * portrait and landscape. No property is required, so fromJson never rejects an object for missing
 * or null keys; {} yields all three as null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StripImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("1x1", "3x5", "16x9")

  /**
   * One adapter serves all three properties despite the "square" label, since they share the type
   * String?.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet(), "square")

  override fun toString(): String = "GeneratedJsonAdapter(StripImageResponse)"

  override fun fromJson(reader: JsonReader): StripImageResponse {
    reader.beginObject()
    var square: String? = null
    var portrait: String? = null
    var landscape: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> square = stringAdapter.fromJson(reader)
        1 -> portrait = stringAdapter.fromJson(reader)
        2 -> landscape = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StripImageResponse(
        square = square,
        portrait = portrait,
        landscape = landscape
    )
  }

  /**
   * Writes the three keys in a fixed order; null values are emitted or dropped according to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: StripImageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("1x1")
    stringAdapter.toJson(writer, value.square)
    writer.name("3x5")
    stringAdapter.toJson(writer, value.portrait)
    writer.name("16x9")
    stringAdapter.toJson(writer, value.landscape)
    writer.endObject()
  }
}
