/*
 * Reads and writes ValidateEmailResponse as a JSON object through Moshi. One String adapter serves
 * all three properties. fromJson collects email, code and message as their keys arrive in any
 * order, then demands each be present and non-null before building the object, and toJson writes
 * them back in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateEmailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "code", "message")

  /**
   * Shared by email, code and message because all three have the same type, even though it is
   * requested under the name email.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidateEmailResponse").append(')') 
  }

  override fun fromJson(reader: JsonReader): ValidateEmailResponse {
    var email: String? = null
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, while an absent key fails later
        // with missingProperty.
        0 -> email = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> code = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> message = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key, so unknown
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateEmailResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateEmailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
