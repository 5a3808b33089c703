/*
 * Converts between JSON objects and AvatarWithCategoryResponse for Moshi, reading the keys
 * category, label and avatars and writing them back in that order. Both string fields share one
 * String adapter, while the avatars list goes through an adapter for List<AvatarResponse> taken
 * from the Moshi instance passed to the constructor. All three properties are required, so parsing
 * fails on a JSON null or an absent key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvatarWithCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarWithCategoryResponse>() {

  /**
   * Positions here match the when branches in fromJson (0 category, 1 label, 2 avatars), so
   * reordering one without the other assigns values to the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "category",
      "label",
      "avatars"
  )
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "category")
  val avatarsAdapter: JsonAdapter<List<AvatarResponse>> =
      moshi.adapter<List<AvatarResponse>>(Types.newParameterizedType(List::class.java,
      AvatarResponse::class.java), emptySet(), "avatars")

  override fun fromJson(reader: JsonReader): AvatarWithCategoryResponse {
    reader.beginObject()
    var category: String? = null
    var label: String? = null
    var avatars: List<AvatarResponse>? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options without consuming it, so the name must be
      // skipped before its value; a repeated known key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> avatars = avatarsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatars",
            "avatars", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"category":"a","avatars":[],"id":5} gets through the loop with id skipped, but
    // throws here because label is still null.
    return AvatarWithCategoryResponse(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        avatars = avatars ?: throw Util.missingProperty("avatars", "avatars", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvatarWithCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("avatars")
    avatarsAdapter.toJson(writer, value_.avatars)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AvatarWithCategoryResponse)"
}
