/*
 * Converts EnumeratedString to and from a JSON object with the fields key and title. fromJson
 * matches each name against a fixed options table and collects the values into locals. It builds
 * the object only after the whole JSON object is read, so field order in the input does not
 * matter. toJson writes both names in a fixed order, key first.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class EnumeratedStringJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnumeratedString>() {
  /**
   * The position in this list is what selectName returns: 0 for key, 1 for title, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "title")

  private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = "GeneratedJsonAdapter(EnumeratedString)"

  public override fun fromJson(reader: JsonReader): EnumeratedString {
    var key: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for key fails here, while an absent key fails after the loop
        // through missingProperty.
        0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> title = titleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnumeratedString(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EnumeratedString?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    keyAdapter.toJson(writer, value_.key)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
