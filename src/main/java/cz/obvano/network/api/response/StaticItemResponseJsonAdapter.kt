/*
 * Converts a StaticItemResponse to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and hands the value to one of four shared delegate adapters. It keeps
 * the results in locals and builds the object only after the whole JSON object is read, so key
 * order in the input does not matter. id, name, images, isButtonUpsell and isExternalLink must be
 * present and non-null, while the other strings may be null or absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StaticItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StaticItemResponse>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this exact order; inserting a name before "images" would shift images to branch 6 and
   * misroute every later key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "target", "name", "title", "perex", "images",
    "buttonText", "buttonColor", "backgroundColorStart", "backgroundColorEnd", "logo",
    "logoColor", "isButtonUpsell", "isExternalLink")

  /**
   * One instance serves both id and name, not only the property named in the third argument.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "target")

  val stripImageResponseAdapter: JsonAdapter<StripImageResponse> =
      moshi.adapter(StripImageResponse::class.java, emptySet(), "images")

  /**
   * Looked up for the primitive boolean type and shared by isButtonUpsell and isExternalLink, both
   * of which are rejected when null.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isButtonUpsell")

  override fun toString(): String = "GeneratedJsonAdapter(StaticItemResponse)"

  override fun fromJson(reader: JsonReader): StaticItemResponse {
    // Each local stays null until its key is read, which lets the checks after endObject tell an
    // absent required key from a present one.
    var id: String? = null
    var target: String? = null
    var name: String? = null
    var title: String? = null
    var perex: String? = null
    var images: StripImageResponse? = null
    var buttonText: String? = null
    var buttonColor: String? = null
    var backgroundColorStart: String? = null
    var backgroundColorEnd: String? = null
    var logo: String? = null
    var logoColor: String? = null
    var isButtonUpsell: Boolean? = null
    var isExternalLink: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the index in options, or -1 for any other key; if a key appears twice,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, before the rest of the
        // object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional strings accept a JSON null, which leaves the local null, the same as a missing
        // key.
        1 -> target = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> perex = nullableStringAdapter.fromJson(reader)
        5 -> images = stripImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
        6 -> buttonText = nullableStringAdapter.fromJson(reader)
        7 -> buttonColor = nullableStringAdapter.fromJson(reader)
        8 -> backgroundColorStart = nullableStringAdapter.fromJson(reader)
        9 -> backgroundColorEnd = nullableStringAdapter.fromJson(reader)
        10 -> logo = nullableStringAdapter.fromJson(reader)
        11 -> logoColor = nullableStringAdapter.fromJson(reader)
        12 -> isButtonUpsell = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isButtonUpsell",
            "isButtonUpsell", reader)
        13 -> isExternalLink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExternalLink",
            "isExternalLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported through missingProperty here, so an absent id
    // fails only after the whole object has been consumed.
    var result = StaticItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        target = target,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title,
        perex = perex,
        images = images ?: throw Util.missingProperty("images", "images", reader),
        buttonText = buttonText,
        buttonColor = buttonColor,
        backgroundColorStart = backgroundColorStart,
        backgroundColorEnd = backgroundColorEnd,
        logo = logo,
        logoColor = logoColor,
        isButtonUpsell = isButtonUpsell ?: throw Util.missingProperty("isButtonUpsell",
            "isButtonUpsell", reader),
        isExternalLink = isExternalLink ?: throw Util.missingProperty("isExternalLink",
            "isExternalLink", reader)
    )
    return result
  }

  /**
   * Calls name for every key in the same order as options, optional ones included, and uses the
   * same delegates as fromJson.
   */
  override fun toJson(writer: JsonWriter, value: StaticItemResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value.target)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("perex")
    nullableStringAdapter.toJson(writer, value.perex)
    writer.name("images")
    stripImageResponseAdapter.toJson(writer, value.images)
    writer.name("buttonText")
    nullableStringAdapter.toJson(writer, value.buttonText)
    writer.name("buttonColor")
    nullableStringAdapter.toJson(writer, value.buttonColor)
    writer.name("backgroundColorStart")
    nullableStringAdapter.toJson(writer, value.backgroundColorStart)
    writer.name("backgroundColorEnd")
    nullableStringAdapter.toJson(writer, value.backgroundColorEnd)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value.logo)
    writer.name("logoColor")
    nullableStringAdapter.toJson(writer, value.logoColor)
    writer.name("isButtonUpsell")
    booleanAdapter.toJson(writer, value.isButtonUpsell)
    writer.name("isExternalLink")
    booleanAdapter.toJson(writer, value.isExternalLink)
    writer.endObject()
  }
}
