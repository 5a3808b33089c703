/*
 * Maps ValidateEmailRequest to and from a JSON object with one required string key, email. Any
 * other key is skipped on read.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ValidateEmailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateEmailRequest>() {
  /**
   * email sits at index 0, the only branch besides -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(ValidateEmailRequest)"

  override fun fromJson(reader: JsonReader): ValidateEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for email throws immediately. The string's content is not checked at all.
        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent email throws only after the whole object has been read.
    return ValidateEmailRequest(
        email = email ?: throw missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
