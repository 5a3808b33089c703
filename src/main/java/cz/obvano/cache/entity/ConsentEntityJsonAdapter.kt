/*
 * Converts ConsentEntity to and from JSON through Moshi. fromJson collects id, tcString and
 * consent by their option index and skips unknown keys. Only id has to be present and non-null.
 * toJson always writes all three keys.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tcString", "consent")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  /**
   * This nullable adapter serves both tcString and consent, so either one may come back null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "tcString")

  override fun fromJson(reader: JsonReader): ConsentEntity {
    var id: Long? = null
    var tcString: String? = null
    var consent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"id":7,"consent":"yes"} the result is id 7, tcString null and consent "yes".
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> tcString = stringAdapter.fromJson(reader)
        2 -> consent = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id key fails here with missingProperty, even if the other keys were read.
    return ConsentEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tcString = tcString,
        consent = consent
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("tcString")
    stringAdapter.toJson(writer, value_.tcString)
    writer.name("consent")
    stringAdapter.toJson(writer, value_.consent)
    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(ConsentEntity)")
}
