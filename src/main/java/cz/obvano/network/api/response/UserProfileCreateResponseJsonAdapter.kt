/*
 * Parses and writes UserProfileCreateResponse, where both keys are required strings. fromJson
 * collects each value into a nullable local as keys arrive in any order, then checks them all
 * after endObject. A missing key therefore fails with missingProperty, while an explicit JSON null
 * fails at once with unexpectedNull.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserProfileCreateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserProfileCreateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userProfileUlid", "userUuid")

  /**
   * One String adapter serves both fields. A null result from it is treated as an error at each
   * call site rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userProfileUlid")

  public override fun fromJson(reader: JsonReader): UserProfileCreateResponse {
    var userProfileUlid: String? = null
    var userUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userProfileUlid = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "userProfileUlid", "userProfileUlid", reader)
        1 -> userUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userUuid",
            "userUuid", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Locals are checked only here because keys can arrive in any order. For example,
    // {"userUuid":"u"} is read without error and then fails here for userProfileUlid.
    return UserProfileCreateResponse(
        userProfileUlid = userProfileUlid ?: throw missingProperty("userProfileUlid",
            "userProfileUlid", reader),
        userUuid = userUuid ?: throw missingProperty("userUuid", "userUuid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfileCreateResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userProfileUlid")
    stringAdapter.toJson(writer, value_.userProfileUlid)
    writer.name("userUuid")
    stringAdapter.toJson(writer, value_.userUuid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserProfileCreateResponse").append(')') }
}
