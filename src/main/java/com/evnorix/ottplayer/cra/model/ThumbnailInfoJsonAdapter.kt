/*
 * Maps a JSON object with an optional url key to ThumbnailInfo, skipping any other keys and
 * needing no defaults constructor.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThumbnailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): ThumbnailInfo {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave url null, so the two cases cannot be told
        // apart after parsing.
        0 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThumbnailInfo(
        url = url
    )
  }

  /**
   * A null url is passed to the nullable adapter, so whether the url name is emitted follows the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ThumbnailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(28 + 13) {
      append("GeneratedJsonAdapter(").append("ThumbnailInfo").append(')') }
}
