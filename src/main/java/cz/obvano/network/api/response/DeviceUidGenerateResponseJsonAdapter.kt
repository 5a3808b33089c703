/*
 * Maps DeviceUidGenerateResponse to and from a JSON object with one required string, "deviceUid";
 * unknown members are skipped on input, and only that member is written on output.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DeviceUidGenerateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceUidGenerateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceUid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "deviceUid")

  public override fun toString(): String = "GeneratedJsonAdapter(DeviceUidGenerateResponse)"

  public override fun fromJson(reader: JsonReader): DeviceUidGenerateResponse {
    // Starts as null and stays null unless the loop meets "deviceUid", which is how an absent
    // member is detected after the object closes.
    var deviceUid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceUid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceUid",
              "deviceUid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unknown name, including nested objects or
          // arrays, so the loop resumes at the next member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceUidGenerateResponse(
        deviceUid = deviceUid ?: throw missingProperty("deviceUid", "deviceUid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DeviceUidGenerateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceUid")
    stringAdapter.toJson(writer, value.deviceUid)
    writer.endObject()
  }
}
