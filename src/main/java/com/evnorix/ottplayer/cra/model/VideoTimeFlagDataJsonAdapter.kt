/*
 * Reads and writes VideoTimeFlagData as a JSON object with the keys time and text. time is
 * mandatory: an absent key fails at construction through Util.missingProperty. text stays null
 * when it is absent or null. Unknown keys are skipped.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration
import com.squareup.moshi.internal.Util

class VideoTimeFlagDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoTimeFlagData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "text")

  private val timeAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "time")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Values are collected into nullable locals first, so a missing time can be detected after the
   * whole object has been read.
   */
  override fun fromJson(reader: JsonReader): VideoTimeFlagData {
    var time: Duration? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for time, 1 for text and -1 for anything else; a later duplicate key
      // overwrites an earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for time fails here through Util.unexpectedNull.
          time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
        }
        1 -> text = textAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"text":"Intro"} ends with time still null, so the missing-property error is thrown
    // here.
    return VideoTimeFlagData(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoTimeFlagData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written on every call; text is handed to textAdapter even when it is null.
    writer.name("time")
    timeAdapter.toJson(writer, value_.time)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VideoTimeFlagData)"
}
