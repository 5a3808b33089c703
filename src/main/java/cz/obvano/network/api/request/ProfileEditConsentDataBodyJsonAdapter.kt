/*
 * Reads and writes ProfileEditConsentDataBody as an object with one key, "cookie_consent_data".
 * The nested object is handed to whichever adapter the Moshi instance supplies for
 * ProfileEditConsentData. fromJson ignores any other keys and fails if the key is absent or its
 * value is null.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileEditConsentDataBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEditConsentDataBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cookie_consent_data")

  /**
   * Obtained once per adapter instance and reused for every nested read and write.
   */
  private val dataAdapter: JsonAdapter<ProfileEditConsentData> =
      moshi.adapter(ProfileEditConsentData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ProfileEditConsentDataBody {
    var data_: ProfileEditConsentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property as "data_" and the JSON key, so a failure report shows
        // both.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "cookie_consent_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an input of {} the loop never runs and data_ stays null, so this throws a
    // missing-property error for "cookie_consent_data".
    return ProfileEditConsentDataBody(
        data = data_ ?: throw Util.missingProperty("data_", "cookie_consent_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileEditConsentDataBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cookie_consent_data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ProfileEditConsentDataBody").append(')')
  }
}
