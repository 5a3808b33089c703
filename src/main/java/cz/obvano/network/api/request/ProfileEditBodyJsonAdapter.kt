/*
 * Converts ProfileEditBody to and from a JSON object with five required keys. fromJson reads keys
 * in any order into nullable locals, matching each name by its position in options. It builds the
 * body only after endObject. A key present with a JSON null therefore throws as soon as it is
 * read, while an absent key throws only at construction. toJson goes the other way and always
 * writes all five keys in the same fixed order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileEditBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEditBody>() {
  /**
   * Branch numbers in fromJson() are positions in this list, so reordering or inserting a name must be
   * matched in the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "gender", "birthYear", "kids", "avatarId")

  /**
   * Shared by name, gender and avatarId, so all three read and write as non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "birthYear")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "kids")

  override fun fromJson(reader: JsonReader): ProfileEditBody {
    var name: String? = null
    var gender: String? = null
    var birthYear: Int? = null
    var kids: Boolean? = null
    var avatarId: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one. Unrecognised keys are skipped
    // instead of failing the read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "gender", reader)
        2 -> birthYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthYear",
            "birthYear", reader)
        3 -> kids = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kids", "kids",
            reader)
        4 -> avatarId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarId",
            "avatarId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, so a body whose first key is "kids" still succeeds. The order
    // of these elvis checks decides which missing key is reported when several are absent.
    return ProfileEditBody(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        birthYear = birthYear ?: throw Util.missingProperty("birthYear", "birthYear", reader),
        kids = kids ?: throw Util.missingProperty("kids", "kids", reader),
        avatarId = avatarId ?: throw Util.missingProperty("avatarId", "avatarId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileEditBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("birthYear")
    intAdapter.toJson(writer, value_.birthYear)
    writer.name("kids")
    booleanAdapter.toJson(writer, value_.kids)
    writer.name("avatarId")
    stringAdapter.toJson(writer, value_.avatarId)
    writer.endObject()
  }

  /**
   * The capacity 40 only presizes the builder. The result reads
   * GeneratedJsonAdapter(ProfileEditBody).
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ProfileEditBody").append(')')
  }
}
