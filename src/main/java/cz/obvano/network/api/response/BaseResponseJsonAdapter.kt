/*
 * Reads and writes BaseResponse as JSON for Moshi through four known keys. code, error and hint
 * share one nullable String adapter and accept either null or absence, while message has its own
 * adapter and only its absence is tolerated.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {

  val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "error",
      "message",
      "hint"
  )
  val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "code")
  val messageAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): BaseResponse {
    reader.beginObject()
    var code: String? = null
    var error: String? = null
    // Starts as "" so an absent message key yields the same empty default the data class declares;
    // an explicit JSON null for message throws inside the loop instead.
    var message: String? = ""
    var hint: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> error = stringAdapter.fromJson(reader)
        2 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> hint = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseResponse(
        message = message ?: "",
			  code = code,
			  error = error,
			  hint = hint
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written each time; null values go to the nullable adapter, and whether
    // they show up in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BaseResponse)"
}
