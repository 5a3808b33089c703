/*
 * Maps CookieConsentDataResponse to and from a JSON object with keys tcString and consents, using
 * one nullable String adapter for both. Neither property has a default, so fromJson needs no mask
 * or reflective constructor: an absent key and an explicit null both end up as null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CookieConsentDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CookieConsentDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tcString", "consents")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tcString")

  override fun fromJson(reader: JsonReader): CookieConsentDataResponse {
    var tcString: String? = null
    var consents: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Either key may be missing without error, and a later duplicate overwrites an earlier
        // value.
        0 -> tcString = this.stringAdapter.fromJson(reader)
        1 -> consents = this.stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CookieConsentDataResponse(
        tcString = tcString,
        consents = consents
    )
  }

  override fun toJson(writer: JsonWriter, value_: CookieConsentDataResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    // Both keys are named every time; whether a null value is written or dropped depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("tcString")
    this.stringAdapter.toJson(writer, value_.tcString)
    writer.name("consents")
    this.stringAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CookieConsentDataResponse)"
}
