/*
 * Reads and writes DeviceUidCheckResponse as a JSON object with one required boolean, "status",
 * and ignores any other members on input.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DeviceUidCheckResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceUidCheckResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * The adapter is requested for the primitive boolean type, matching the non-null property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "status")

  public override fun toString(): String = "GeneratedJsonAdapter(DeviceUidCheckResponse)"

  public override fun fromJson(reader: JsonReader): DeviceUidCheckResponse {
    // Kept nullable so that a member never seen can be told apart from false.
    var status: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value in the JSON fails immediately with an error naming "status".
          status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {} status is still null here, so a missing-property error is thrown instead of
    // defaulting to false.
    return DeviceUidCheckResponse(
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DeviceUidCheckResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    booleanAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
