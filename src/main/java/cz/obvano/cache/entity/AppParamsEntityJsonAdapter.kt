/*
 * Reads and writes AppParamsEntity as a JSON object through Moshi, and every one of its seven
 * properties is required and non-null. fromJson matches each key to its index in options, stores
 * the value in a local nullable and skips keys it does not know. Only after the object closes does
 * it build the entity, throwing for any property that was JSON null or never seen. toJson emits
 * all seven keys in declaration order.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppParamsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppParamsEntity>() {
  /**
   * Index order is the contract with the when branches in fromJson, so inserting a name here
   * shifts every later branch number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profileId",
      "automaticPlayVideos", "automaticPlayTrailers", "automaticPlayNext",
      "videoQualityDownloadLevel", "videoQualityStreamLevel", "videoQualityCastingLevel")

  private val profileIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "profileId")

  /**
   * One adapter serves all three boolean flags, because they share a type and no qualifier
   * annotations are requested.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "automaticPlayVideos")

  /**
   * The three video quality levels share this adapter in the same way, and no range check on the
   * levels happens here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "videoQualityDownloadLevel")

  override fun fromJson(reader: JsonReader): AppParamsEntity {
    // These locals stay null until their key is read, which lets the final step tell absent keys
    // apart from present ones.
    var profileId: String? = null
    var automaticPlayVideos: Boolean? = null
    var automaticPlayTrailers: Boolean? = null
    var automaticPlayNext: Boolean? = null
    var videoQualityDownloadLevel: Int? = null
    var videoQualityStreamLevel: Int? = null
    var videoQualityCastingLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once with unexpectedNull, before the rest of the
        // object is read.
        0 -> profileId = profileIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profileId", "profileId", reader)
        1 -> automaticPlayVideos = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("automaticPlayVideos", "automaticPlayVideos", reader)
        2 -> automaticPlayTrailers = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("automaticPlayTrailers", "automaticPlayTrailers", reader)
        3 -> automaticPlayNext = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("automaticPlayNext", "automaticPlayNext", reader)
        4 -> videoQualityDownloadLevel = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoQualityDownloadLevel", "videoQualityDownloadLevel",
                reader)
        5 -> videoQualityStreamLevel = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoQualityStreamLevel", "videoQualityStreamLevel", reader)
        6 -> videoQualityCastingLevel = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoQualityCastingLevel", "videoQualityCastingLevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // extra fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order. missingProperty fires only here, for the first absent property
    // in this list; for example, an object lacking only videoQualityCastingLevel fails on that
    // name.
    return AppParamsEntity(
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
        automaticPlayVideos = automaticPlayVideos ?: throw
            Util.missingProperty("automaticPlayVideos", "automaticPlayVideos", reader),
        automaticPlayTrailers = automaticPlayTrailers ?: throw
            Util.missingProperty("automaticPlayTrailers", "automaticPlayTrailers", reader),
        automaticPlayNext = automaticPlayNext ?: throw
            Util.missingProperty("automaticPlayNext", "automaticPlayNext", reader),
        videoQualityDownloadLevel = videoQualityDownloadLevel ?: throw
            Util.missingProperty("videoQualityDownloadLevel", "videoQualityDownloadLevel",
                reader),
        videoQualityStreamLevel = videoQualityStreamLevel ?: throw
            Util.missingProperty("videoQualityStreamLevel", "videoQualityStreamLevel", reader),
        videoQualityCastingLevel = videoQualityCastingLevel ?: throw
            Util.missingProperty("videoQualityCastingLevel", "videoQualityCastingLevel", reader)
    )
  }

  /**
   * A null value is refused rather than written as JSON null, so callers that need that must use a
   * null-safe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: AppParamsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, so output from here reads back through fromJson without a
    // missingProperty failure.
    writer.beginObject()
    writer.name("profileId")
    profileIdAdapter.toJson(writer, value_.profileId)
    writer.name("automaticPlayVideos")
    booleanAdapter.toJson(writer, value_.automaticPlayVideos)
    writer.name("automaticPlayTrailers")
    booleanAdapter.toJson(writer, value_.automaticPlayTrailers)
    writer.name("automaticPlayNext")
    booleanAdapter.toJson(writer, value_.automaticPlayNext)
    writer.name("videoQualityDownloadLevel")
    intAdapter.toJson(writer, value_.videoQualityDownloadLevel)
    writer.name("videoQualityStreamLevel")
    intAdapter.toJson(writer, value_.videoQualityStreamLevel)
    writer.name("videoQualityCastingLevel")
    intAdapter.toJson(writer, value_.videoQualityCastingLevel)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(AppParamsEntity)"
  }
}
