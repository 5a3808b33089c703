/*
 * Converts CreateProfileResponse to and from a JSON object whose key, user_profile_id, differs
 * from the property name newProfileId. fromJson throws when the key is absent or null, skips all
 * other keys, and toJson writes back under the same JSON key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateProfileResponse>() {
  /**
   * Matches the JSON name, not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_profile_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newProfileId")

  override fun fromJson(reader: JsonReader): CreateProfileResponse {
    var newProfileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // Both the property name and the JSON key are passed, so the error can cite each of
          // them.
          newProfileId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newProfileId",
              "user_profile_id", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, newProfileId stays null and missingProperty throws; when it is
    // repeated, the last value is used.
    return CreateProfileResponse(
        newProfileId = newProfileId ?: throw Util.missingProperty("newProfileId",
            "user_profile_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateProfileResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("user_profile_id")
    this.stringAdapter.toJson(writer, value_.newProfileId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CreateProfileResponse)"
}
