/*
 * Reads and writes UserSessionResponse as a JSON object through Moshi, with one delegate adapter
 * per property built from the Moshi given to the constructor. fromJson collects sessionId,
 * userUuid and payload as their keys arrive in any order. It builds the object only after
 * endObject, so userUuid and payload must be present and non-null while sessionId may be null or
 * absent. toJson writes the three names in a fixed order and refuses a null value.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserSessionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSessionResponse>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson rely on it; reordering the names without the branches would send values to the wrong
   * adapters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "userUuid", "payload")

  private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  private val userUuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userUuid")

  private val payloadAdapter: JsonAdapter<UserSessionPayloadResponse> =
      moshi.adapter(UserSessionPayloadResponse::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserSessionResponse").append(')') 
  }

  override fun fromJson(reader: JsonReader): UserSessionResponse {
    var sessionId: String? = null
    var userUuid: String? = null
    var payload: UserSessionPayloadResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so both a JSON null and a missing sessionId key leave it
        // null.
        0 -> sessionId = sessionIdAdapter.fromJson(reader)
        1 -> userUuid = userUuidAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("userUuid", "userUuid", reader)
        2 -> payload = payloadAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only caught here, after the whole object is read; a repeated key simply
    // overwrites the earlier value.
    return UserSessionResponse(
        sessionId = sessionId,
        userUuid = userUuid ?: throw Util.missingProperty("userUuid", "userUuid", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserSessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value.sessionId)
    writer.name("userUuid")
    userUuidAdapter.toJson(writer, value.userUuid)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
