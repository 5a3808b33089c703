/*
 * Converts ProfileEditConsentData to and from JSON, treating tcString and consents as optional and
 * lastUpdate as required. fromJson fills locals while looping over the keys. An optional key that
 * is absent or null just leaves its value null. lastUpdate fails when its value is null, and again
 * after endObject if the key never appeared. toJson always emits all three keys in declaration
 * order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileEditConsentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEditConsentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tcString", "consents", "lastUpdate")

  /**
   * Nullable adapter: a JSON null yields a null result instead of an error. This is why the
   * optional fields need no unexpected-null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tcString")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdate")

  override fun fromJson(reader: JsonReader): ProfileEditConsentData {
    var tcString: String? = null
    var consents: String? = null
    var lastUpdate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tcString = nullableStringAdapter.fromJson(reader)
        1 -> consents = nullableStringAdapter.fromJson(reader)
        // Unlike the two optional keys, an explicit null here throws immediately.
        2 -> lastUpdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdate", "lastUpdate",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileEditConsentData(
        tcString = tcString,
        consents = consents,
        lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileEditConsentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tcString")
    // Null optional values are passed to the nullable adapter unchanged rather than being left out
    // here.
    nullableStringAdapter.toJson(writer, value_.tcString)
    writer.name("consents")
    nullableStringAdapter.toJson(writer, value_.consents)
    writer.name("lastUpdate")
    stringAdapter.toJson(writer, value_.lastUpdate)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ProfileEditConsentData").append(')')
  }
}
