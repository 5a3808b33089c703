/*
 * Reads and writes CheckProfilePinResponse as a JSON object with the single key valid. Unknown
 * keys are skipped, while an absent or null valid makes fromJson throw, so every result carries a
 * real boolean.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckProfilePinResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckProfilePinResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "valid")

  override fun fromJson(reader: JsonReader): CheckProfilePinResponse {
    var valid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // Explicit JSON null fails here; an absent key fails later at construction.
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
    // A duplicated valid key leaves the last value read in place.
    return CheckProfilePinResponse(
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckProfilePinResponse?) {
    // A null value throws IllegalArgumentException; callers who need to write null must wrap this
    // adapter with nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("valid")
    this.booleanAdapter.toJson(writer, value_.valid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckProfilePinResponse)"
}
