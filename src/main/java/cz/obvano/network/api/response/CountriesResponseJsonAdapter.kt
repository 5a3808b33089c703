/*
 * Reads and writes CountriesResponse as a JSON object whose only handled key is label. fromJson
 * skips every other key and throws if label is absent or null, so a built object always has a
 * non-null label; toJson rejects a null value.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountriesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): CountriesResponse {
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // Explicit null fails here, before construction.
          label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing label key reaches this point as null and throws; when the key is repeated, the
    // last value wins.
    return CountriesResponse(
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountriesResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CountriesResponse)"
}
