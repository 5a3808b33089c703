/*
 * Maps AvatarEntity to and from a JSON object via Moshi. fromJson reads keys in any order, keeps
 * the values in local nullables and skips unknown keys. id and url must be present and non-null,
 * while category may be missing or null. toJson writes all three keys.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "category")

  /**
   * id and url, both required strings, share this adapter, while the separate nullable adapter
   * serves category.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val categoryAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "category")

  override fun fromJson(reader: JsonReader): AvatarEntity {
    var id: String? = null
    var url: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null,"url":"x"} fails here with unexpectedNull for id, before url is
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        2 -> category = categoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When keys are missing, the error names the first absent one, checking id before url.
    return AvatarEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        category = category
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvatarEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(AvatarEntity)")
}
