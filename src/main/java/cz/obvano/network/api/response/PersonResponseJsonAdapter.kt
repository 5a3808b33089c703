/*
 * Moshi JSON adapter for PersonResponse with three required string keys. fromJson() records each
 * value as it is found, rejecting explicit nulls at once and skipping unknown keys. It reports any
 * key that never appeared only after the object closes. toJson() writes the same three keys in the
 * same order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PersonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonResponse>() {
  /**
   * The index of each name is the branch number in fromJson(), so reordering names means renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "type")

  /**
   * A single non-null String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(kotlin.String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(PersonResponse)"

  // Reads the object from JSON.
  override fun fromJson(reader: JsonReader): PersonResponse {
    // These locals stay null until their key is read. A repeated key overwrites the earlier value.
    var id: String? = null
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The Kotlin property is name but the JSON key is "fullName", and both appear in the error
        // text.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "fullName", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The check for missing keys runs after endObject(), so key order in the input does not
    // matter.
    reader.endObject()
    return PersonResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "fullName", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  // Writes the object as JSON.
  override fun toJson(writer: JsonWriter, value_: PersonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // The write uses "fullName", mirroring the read, so the output reads back through fromJson().
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
