/*
 * Reads and writes ErrorResult as a JSON object. fromJson walks the object once, routes each known
 * name to its adapter and skips the rest. It then requires errorCode before constructing the
 * result. toJson writes all three names in a fixed order.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ErrorResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorResult>() {
  /**
   * selectName returns the position here: 0 for errorCode, 1 for subcode, 2 for userMessage, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "subcode", "userMessage")

  private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
      emptySet(), "errorCode")

  /**
   * A single nullable String adapter decodes both subcode and userMessage.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subcode")

  public override fun toString(): String = "GeneratedJsonAdapter(ErrorResult)"

  public override fun fromJson(reader: JsonReader): ErrorResult {
    var errorCode: ErrorCode? = null
    var subcode: String? = null
    var userMessage: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null errorCode throws at once; a code string the enum does not list is
        // left to the ErrorCode adapter to handle.
        0 -> errorCode = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        1 -> subcode = stringAdapter.fromJson(reader)
        2 -> userMessage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown field's whole value, including any nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorResult(
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
        subcode = subcode,
        userMessage = userMessage
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("subcode")
    stringAdapter.toJson(writer, value_.subcode)
    writer.name("userMessage")
    stringAdapter.toJson(writer, value_.userMessage)
    writer.endObject()
  }
}
