/*
 * Converts PreferredLanguage to and from a JSON object with the keys subtitles and audio. Both
 * values go through one shared EnumeratedString adapter taken from the Moshi instance. fromJson
 * accepts the keys in any order, while toJson writes them in a fixed order.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreferredLanguageJsonAdapter(moshi: Moshi) : JsonAdapter<PreferredLanguage>() {
  /**
   * Index order matters: selectName returns 0 for subtitles and 1 for audio, matching the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subtitles", "audio")

  private val enumeratedStringAdapter: JsonAdapter<EnumeratedString?> =
      moshi.adapter(EnumeratedString::class.java, emptySet(), "subtitles")

  override fun fromJson(reader: JsonReader): PreferredLanguage {
    var subtitles: EnumeratedString? = null
    var audio: EnumeratedString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subtitles = enumeratedStringAdapter.fromJson(reader)
        1 -> audio = enumeratedStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreferredLanguage(
        subtitles = subtitles,
        audio = audio
    )
  }

  override fun toJson(writer: JsonWriter, value: PreferredLanguage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subtitles")
    enumeratedStringAdapter.toJson(writer, value.subtitles)
    writer.name("audio")
    enumeratedStringAdapter.toJson(writer, value.audio)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PreferredLanguage)"
}
