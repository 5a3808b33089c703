/*
 * Reads and writes one token entry of a session payload, used for both the access and the refresh
 * token. All three keys are required. fromJson stores them in nullable locals while scanning keys
 * in any order and rejects an explicit null immediately. An absent key is reported only after the
 * object is closed.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserSessionPayloadItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSessionPayloadItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "insecure", "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Looked up with the primitive Boolean class, yet fromJson still guards its result against null
   * before storing insecure.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "insecure")

  public override fun fromJson(reader: JsonReader): UserSessionPayloadItemResponse {
    var token: String? = null
    var insecure: Boolean? = null
    var expiresAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
        1 -> insecure = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("insecure",
            "insecure", reader)
        // expiresAt is kept as the raw string; this adapter does no date parsing.
        2 -> expiresAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
            "expiresAt", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in order, so with both token and expiresAt absent the error names
    // token.
    return UserSessionPayloadItemResponse(
        token = token ?: throw missingProperty("token", "token", reader),
        insecure = insecure ?: throw missingProperty("insecure", "insecure", reader),
        expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSessionPayloadItemResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same names fromJson reads, so the output parses back into an
    // equal entry.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("insecure")
    booleanAdapter.toJson(writer, value_.insecure)
    writer.name("expiresAt")
    stringAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UserSessionPayloadItemResponse").append(')') }
}
