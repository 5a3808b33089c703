/*
 * Parses and writes the session payload by handing each of its two nested token objects to a
 * single item adapter. fromJson accepts the keys in any order and skips unknown ones. It fails if
 * either token is null or absent, and any failure inside a nested token propagates out of this
 * call.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserSessionPayloadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSessionPayloadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

  /**
   * One adapter instance is reused for both accessToken and refreshToken, since the two share the
   * same shape.
   */
  private val itemAdapter: JsonAdapter<UserSessionPayloadItemResponse> =
      moshi.adapter(UserSessionPayloadItemResponse::class.java, emptySet(), "accessToken")

  public override fun fromJson(reader: JsonReader): UserSessionPayloadResponse {
    var accessToken: UserSessionPayloadItemResponse? = null
    var refreshToken: UserSessionPayloadItemResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = itemAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> refreshToken = itemAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
            "refreshToken", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload containing only accessToken completes the loop and then fails here with
    // missingProperty for refreshToken.
    return UserSessionPayloadResponse(
        accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSessionPayloadResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    // Writing hands each nested object fully to the item adapter, which emits its own braces and
    // keys.
    itemAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    itemAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserSessionPayloadResponse").append(')') }
}
