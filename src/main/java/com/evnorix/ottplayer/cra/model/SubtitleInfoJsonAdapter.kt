/*
 * Converts SubtitleInfo to and from a JSON object with two required keys, lang and url. Unknown
 * keys are skipped, and since neither parameter has a default, the constructor is called directly
 * without a mask.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubtitleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitleInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lang", "url")

  private val enumeratedStringAdapter: JsonAdapter<EnumeratedString> =
      moshi.adapter(EnumeratedString::class.java, emptySet(), "lang")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): SubtitleInfo {
    var lang: EnumeratedString? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws JsonDataException at once; keys that are missing
        // entirely are caught after the loop.
        0 -> lang = enumeratedStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lang", "lang", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without lang or url throws missingProperty, so {"url":"u"} alone fails
    // even though url parsed.
    return SubtitleInfo(
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * Throws on a null SubtitleInfo. Both fields are non-null, so both names are always written.
   */
  override fun toJson(writer: JsonWriter, value_: SubtitleInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    enumeratedStringAdapter.toJson(writer, value_.lang)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(28 + 12) {
      append("GeneratedJsonAdapter(").append("SubtitleInfo").append(')') }
}
