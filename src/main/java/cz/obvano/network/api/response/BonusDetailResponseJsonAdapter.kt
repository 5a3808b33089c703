/*
 * Converts JSON objects to BonusDetailResponse and back for Moshi using eleven known keys.
 * fromJson gathers each key into a nullable local and builds the object only after the closing
 * brace, throwing if a required field never arrived; toJson writes all eleven keys in the same
 * order. Properties of the same Kotlin type reuse one adapter, and property name and JSON key
 * differ for image/images, name/title, celebrities/personsStrip and bonuses/bonusesStrip.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BonusDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BonusDetailResponse>() {

  /**
   * Positions here are the branch numbers in fromJson, from 0 for id to 10 for additionals;
   * inserting a key shifts every later branch.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
          "id",
          "drupalId",
          "playId",
          "type",
          "images",
          "title",
          "webUrl",
          "distribution",
          "personsStrip",
          "bonusesStrip",
          "additionals"
  )
  /**
   * Shared by id, type, title and webUrl; the trailing name is used by Moshi only in error
   * messages and does not limit which properties use the adapter.
   */
  val stringAdapter: JsonAdapter<String> =
          moshi.adapter<String>(String::class.java, emptySet(), "id")
  val drupalIdAdapter: JsonAdapter<Int?> =
          moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "drupalId")
  val playIdAdapter: JsonAdapter<String?> =
          moshi.adapter<String?>(String::class.java, emptySet(), "playId")
  val imageAdapter: JsonAdapter<StripImageResponse> =
          moshi.adapter<StripImageResponse>(StripImageResponse::class.java, emptySet(), "image")
  val distributionAdapter: JsonAdapter<DistributionResponse?> =
          moshi.adapter<DistributionResponse?>(DistributionResponse::class.java, emptySet(), "distribution")
  /**
   * Used for both personsStrip and bonusesStrip, since both hold List<StripItemResponse>.
   */
  val celebritiesAdapter: JsonAdapter<List<StripItemResponse>> =
          moshi.adapter<List<StripItemResponse>>(Types.newParameterizedType(
          List::class.java,
          StripItemResponse::class.java
  ), emptySet(), "celebrities")
  val additionalsAdapter: JsonAdapter<StripAdditionalsResponse?> =
          moshi.adapter<StripAdditionalsResponse?>(StripAdditionalsResponse::class.java, emptySet(), "additionals")

  override fun fromJson(reader: JsonReader): BonusDetailResponse {
    reader.beginObject()
    var id: String? = null
    var drupalId: Int? = null
    var playId: String? = null
    var type: String? = null
    var image: StripImageResponse? = null
    var name: String? = null
    var webUrl: String? = null
    var distribution: DistributionResponse? = null
    var celebrities: List<StripItemResponse>? = null
    var bonuses: List<StripItemResponse>? = null
    var additionals: StripAdditionalsResponse? = null

    // Nullable properties (drupalId, playId, distribution, additionals) accept a JSON null and
    // stay null when absent; each required one throws at its branch on null, reporting property
    // and JSON key, e.g. "title": null gives unexpectedNull for name/title.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> drupalId = drupalIdAdapter.fromJson(reader)
        2 -> playId = playIdAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "images", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
        6 -> webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl", reader)
        7 -> distribution = distributionAdapter.fromJson(reader)
        8 -> celebrities = celebritiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("celebrities", "personsStrip", reader)
        9 -> bonuses = celebritiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses", "bonusesStrip", reader)
        10 -> additionals = additionalsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name unread, so the name is skipped first and then its
          // value, whatever shape that value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload with every key except bonusesStrip finishes the loop with bonuses null,
    // and construction stops with a missing-property error for bonuses/bonusesStrip; a repeated
    // key keeps only its last value.
    return BonusDetailResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            drupalId = drupalId,
            playId = playId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            image = image ?: throw Util.missingProperty("image", "images", reader),
            name = name ?: throw Util.missingProperty("name", "title", reader),
            webUrl = webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
            distribution = distribution,
            celebrities = celebrities ?: throw Util.missingProperty("celebrities", "personsStrip", reader),
            bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonusesStrip", reader),
            additionals = additionals
    )
  }

  /**
   * A null value throws right away; callers that need null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BonusDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("drupalId")
    drupalIdAdapter.toJson(writer, value.drupalId)
    writer.name("playId")
    playIdAdapter.toJson(writer, value.playId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("images")
    imageAdapter.toJson(writer, value.image)
    writer.name("title")
    stringAdapter.toJson(writer, value.name)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value.webUrl)
    writer.name("distribution")
    distributionAdapter.toJson(writer, value.distribution)
    writer.name("personsStrip")
    celebritiesAdapter.toJson(writer, value.celebrities)
    writer.name("bonusesStrip")
    celebritiesAdapter.toJson(writer, value.bonuses)
    writer.name("additionals")
    additionalsAdapter.toJson(writer, value.additionals)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BonusDetailResponse)"
}
