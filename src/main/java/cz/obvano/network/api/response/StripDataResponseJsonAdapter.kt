/*
 * Converts between JSON objects and StripDataResponse in both directions using a Moshi JsonReader
 * or JsonWriter. The constructor asks Moshi for one adapter per value type. fromJson matches each
 * incoming key against options by index, stores its value in a local, then builds the object,
 * failing if a required key is absent or null. toJson writes the same keys back in options order
 * through the same adapters. The fields are set once at construction and only read afterwards, and
 * per-call state lives in locals.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripDataResponse>() {
  /**
   * The position of each key here is the number selectName returns, and the when branches in
   * fromJson rely on it: "id" is 0, "displayType" is 8 and "staticItem" is 22. Inserting or
   * reordering a key shifts every later index, so the branches must be renumbered together with
   * this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "target",
      "title", "perex", "validFrom", "validTo", "displayType", "stripType",
      "backgroundColorStart", "backgroundColorEnd", "topLineColorStart",
      "topLineColorEnd", "bottomLineColorStart", "bottomLineColorEnd",
      "isForcedUserId", "appId", "apiDataSource", "recombeeDataSource",
      "editorialDataSource", "technicalDataSource", "staticItem")

  /**
   * Serves every required string property (id, name, title, validFrom, validTo, displayType), not
   * only id. It requests the same String type as nullableStringAdapter, and non-null is enforced
   * by the checks in fromJson rather than by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Used for all optional string properties from slug to appId; whatever it yields, including
   * null, is stored without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet(), "slug")

  /**
   * Handles isForcedUserId, the only boolean property; if reading yields null, fromJson turns that
   * into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isForcedUserId")

  /**
   * Each nested object property gets its own adapter, resolved once here; results are stored as
   * given, so these properties may be null or absent without error.
   */
  private val apiDataSourceAdapter: JsonAdapter<StripApiDataSourceResponse?> =
      moshi.adapter<StripApiDataSourceResponse>(StripApiDataSourceResponse::class.java, emptySet(),
      "apiDataSource")

  private val recombeeDataSourceAdapter: JsonAdapter<StripRecombeeDataSourceResponse?> =
      moshi.adapter<StripRecombeeDataSourceResponse>(StripRecombeeDataSourceResponse::class.java,
      emptySet(), "recombeeDataSource")

  private val editorialDataSourceAdapter: JsonAdapter<StripEditorialDataSourceResponse?> =
      moshi.adapter<StripEditorialDataSourceResponse>(StripEditorialDataSourceResponse::class.java,
      emptySet(), "editorialDataSource")

  private val technicalDataSourceAdapter: JsonAdapter<StripTechnicalDataSourceResponse?> =
      moshi.adapter<StripTechnicalDataSourceResponse>(StripTechnicalDataSourceResponse::class.java,
      emptySet(), "technicalDataSource")

  private val staticItemAdapter: JsonAdapter<StaticItemResponse?> =
      moshi.adapter<StaticItemResponse>(StaticItemResponse::class.java, emptySet(), "staticItem")

  override fun toString(): String = "GeneratedJsonAdapter(StripDataResponse)"

  /**
   * Consumes exactly one JSON object from reader. Keys may arrive in any order, and a repeated key
   * overwrites the earlier value. Unknown keys are discarded, so extra keys do not break parsing.
   */
  override fun fromJson(reader: JsonReader): StripDataResponse {
    reader.beginObject()
    // Every local starts as null, meaning "not seen yet"; for required properties this lets the
    // final construction tell an absent key from a present one.
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var target: String? = null
    var title: String? = null
    var perex: String? = null
    var validFrom: String? = null
    var validTo: String? = null
    var displayType: String? = null
    var stripType: String? = null
    var backgroundColorStart: String? = null
    var backgroundColorEnd: String? = null
    var topLineColorStart: String? = null
    var topLineColorEnd: String? = null
    var bottomLineColorStart: String? = null
    var bottomLineColorEnd: String? = null
    var isForcedUserId: Boolean? = null
    var appId: String? = null
    var apiDataSource: StripApiDataSourceResponse? = null
    var recombeeDataSource: StripRecombeeDataSourceResponse? = null
    var editorialDataSource: StripEditorialDataSourceResponse? = null
    var technicalDataSource: StripTechnicalDataSourceResponse? = null
    var staticItem: StaticItemResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key present with a null value fails here with unexpectedNull, while a
        // required key never seen fails later with missingProperty; for example {"id":null} fails
        // at this line, but {} fails only when the object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Optional strings are stored as read, so "slug":null and a missing slug both leave slug
        // null.
        2 -> slug = nullableStringAdapter.fromJson(reader)
        3 -> target = nullableStringAdapter.fromJson(reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        5 -> perex = nullableStringAdapter.fromJson(reader)
        6 -> validFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
            "validFrom", reader)
        7 -> validTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo",
            "validTo", reader)
        8 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
            "displayType", reader)
        9 -> stripType = nullableStringAdapter.fromJson(reader)
        10 -> backgroundColorStart = nullableStringAdapter.fromJson(reader)
        11 -> backgroundColorEnd = nullableStringAdapter.fromJson(reader)
        12 -> topLineColorStart = nullableStringAdapter.fromJson(reader)
        13 -> topLineColorEnd = nullableStringAdapter.fromJson(reader)
        14 -> bottomLineColorStart = nullableStringAdapter.fromJson(reader)
        15 -> bottomLineColorEnd = nullableStringAdapter.fromJson(reader)
        // The Boolean? local lets the later check detect a missing isForcedUserId; false is a real
        // value, not the unset marker.
        16 -> isForcedUserId = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isForcedUserId", "isForcedUserId", reader)
        17 -> appId = nullableStringAdapter.fromJson(reader)
        18 -> apiDataSource = apiDataSourceAdapter.fromJson(reader)
        19 -> recombeeDataSource = recombeeDataSourceAdapter.fromJson(reader)
        20 -> editorialDataSource = editorialDataSourceAdapter.fromJson(reader)
        21 -> technicalDataSource = technicalDataSourceAdapter.fromJson(reader)
        22 -> staticItem = staticItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, nested objects or arrays included, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader has finished this object before any
    // missing-property error below is thrown.
    reader.endObject()
    // Required properties are checked in argument order, so when several are missing, the first
    // listed (id before name) is the one reported.
    return StripDataResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug,
        target = target,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        perex = perex,
        validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
        validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
        displayType = displayType ?: throw Util.missingProperty("displayType",
            "displayType", reader),
        stripType = stripType,
        backgroundColorStart = backgroundColorStart,
        backgroundColorEnd = backgroundColorEnd,
        topLineColorStart = topLineColorStart,
        topLineColorEnd = topLineColorEnd,
        bottomLineColorStart = bottomLineColorStart,
        bottomLineColorEnd = bottomLineColorEnd,
        isForcedUserId = isForcedUserId ?: throw Util.missingProperty("isForcedUserId",
            "isForcedUserId", reader),
        appId = appId,
        apiDataSource = apiDataSource,
        recombeeDataSource = recombeeDataSource,
        editorialDataSource = editorialDataSource,
        technicalDataSource = technicalDataSource,
        staticItem = staticItem
    )
  }

  /**
   * Writes one JSON object with all 23 keys in the same order as options, including optional ones;
   * whether a null value actually appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: StripDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value.target)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("perex")
    nullableStringAdapter.toJson(writer, value.perex)
    writer.name("validFrom")
    stringAdapter.toJson(writer, value.validFrom)
    writer.name("validTo")
    stringAdapter.toJson(writer, value.validTo)
    writer.name("displayType")
    stringAdapter.toJson(writer, value.displayType)
    writer.name("stripType")
    nullableStringAdapter.toJson(writer, value.stripType)
    writer.name("backgroundColorStart")
    nullableStringAdapter.toJson(writer, value.backgroundColorStart)
    writer.name("backgroundColorEnd")
    nullableStringAdapter.toJson(writer, value.backgroundColorEnd)
    writer.name("topLineColorStart")
    nullableStringAdapter.toJson(writer, value.topLineColorStart)
    writer.name("topLineColorEnd")
    nullableStringAdapter.toJson(writer, value.topLineColorEnd)
    writer.name("bottomLineColorStart")
    nullableStringAdapter.toJson(writer, value.bottomLineColorStart)
    writer.name("bottomLineColorEnd")
    nullableStringAdapter.toJson(writer, value.bottomLineColorEnd)
    writer.name("isForcedUserId")
    booleanAdapter.toJson(writer, value.isForcedUserId)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value.appId)
    writer.name("apiDataSource")
    apiDataSourceAdapter.toJson(writer, value.apiDataSource)
    writer.name("recombeeDataSource")
    recombeeDataSourceAdapter.toJson(writer, value.recombeeDataSource)
    writer.name("editorialDataSource")
    editorialDataSourceAdapter.toJson(writer, value.editorialDataSource)
    writer.name("technicalDataSource")
    technicalDataSourceAdapter.toJson(writer, value.technicalDataSource)
    writer.name("staticItem")
    staticItemAdapter.toJson(writer, value.staticItem)
    writer.endObject()
  }
}
