/*
 * Reads and writes CheckPasswordResponse as a JSON object whose only handled key is valid.
 * fromJson skips every other key and throws when valid is absent or null, and toJson rejects a
 * null value instead of writing one.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPasswordResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckPasswordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "valid")

  override fun fromJson(reader: JsonReader): CheckPasswordResponse {
    var valid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for valid throws here at once instead of being treated as a missing key.
          valid = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid",
              "valid", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, valid is still null and missingProperty throws; a repeated key
    // keeps its last value.
    return CheckPasswordResponse(
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckPasswordResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("valid")
    this.booleanAdapter.toJson(writer, value_.valid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckPasswordResponse)"
}
