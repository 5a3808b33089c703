/*
 * Maps the ten keys of a profile object onto UserProfileResponse. fromJson dispatches each key by
 * its index in options to a typed adapter and holds the results in nullable locals. Only after
 * endObject does it enforce that ulid and master were present. toJson writes all ten keys under
 * their JSON names in a fixed order, so its output parses back to an equal object. Whether null
 * fields appear in that output depends on the writer's serializeNulls setting.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileResponse>()
    {
  /**
   * Indices 0 to 9 here must match the when branches in fromJson. Inserting a name shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ulid", "avatarUrl", "avatarId",
      "name", "gender", "birthYear", "master", "hasPin", "ageRating", "cookieConsentData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  /**
   * javaObjectType asks for the boxed Integer type so the adapter can carry null. The lookup for
   * hasPin below does the same for Boolean.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "birthYear")

  /**
   * Requested with the primitive Boolean class, unlike hasPin. A null it returns for master is
   * turned into unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMaster")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasPin")

  /**
   * Delegates the nested object to whatever adapter Moshi resolves for UserProfileCookieResponse.
   */
  private val cookieConsentDataAdapter: JsonAdapter<UserProfileCookieResponse?> =
      moshi.adapter(UserProfileCookieResponse::class.java, emptySet(), "cookieConsentData")

  public override fun fromJson(reader: JsonReader): UserProfileResponse {
    var id: String? = null
    var avatarUrl: String? = null
    var avatarId: String? = null
    var name: String? = null
    var gender: String? = null
    var birthYear: Int? = null
    var isMaster: Boolean? = null
    var hasPin: Boolean? = null
    var ageRating: String? = null
    var cookieConsentData: UserProfileCookieResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for ulid fails here, reporting property name id and JSON name ulid,
        // before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "ulid", reader)
        1 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        2 -> avatarId = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> birthYear = nullableIntAdapter.fromJson(reader)
        6 -> isMaster = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMaster", "master", reader)
        7 -> hasPin = nullableBooleanAdapter.fromJson(reader)
        8 -> ageRating = nullableStringAdapter.fromJson(reader)
        9 -> cookieConsentData = cookieConsentDataAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1. Both its name and its whole value, even a nested object, are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"ulid":"a","master":false} builds a profile with every optional field null.
    // Dropping master instead throws missingProperty for isMaster.
    return UserProfileResponse(
        id = id ?: throw missingProperty("id", "ulid", reader),
        avatarUrl = avatarUrl,
        avatarId = avatarId,
        name = name,
        gender = gender,
        birthYear = birthYear,
        isMaster = isMaster ?: throw missingProperty("isMaster", "master", reader),
        hasPin = hasPin,
        ageRating = ageRating,
        cookieConsentData = cookieConsentData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfileResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ulid")
    stringAdapter.toJson(writer, value_.id)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("avatarId")
    nullableStringAdapter.toJson(writer, value_.avatarId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("birthYear")
    nullableIntAdapter.toJson(writer, value_.birthYear)
    writer.name("master")
    booleanAdapter.toJson(writer, value_.isMaster)
    writer.name("hasPin")
    nullableBooleanAdapter.toJson(writer, value_.hasPin)
    writer.name("ageRating")
    nullableStringAdapter.toJson(writer, value_.ageRating)
    writer.name("cookieConsentData")
    cookieConsentDataAdapter.toJson(writer, value_.cookieConsentData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserProfileResponse").append(')') }
}
