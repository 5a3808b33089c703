/*
 * Converts DeviceSlotsResponse to and from a JSON object whose only required member, "slots", is
 * an array of slot objects. Each element is handled by the list adapter Moshi supplies for
 * List<DeviceSlotResponse>, which relies on the element type's own adapter.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DeviceSlotsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceSlotsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slots")

  /**
   * The parameterized type keeps the element type at runtime, so Moshi can pick the right adapter
   * for each array entry.
   */
  private val listAdapter: JsonAdapter<List<DeviceSlotResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceSlotResponse::class.java),
      emptySet(), "slots")

  public override fun toString(): String = "GeneratedJsonAdapter(DeviceSlotsResponse)"

  public override fun fromJson(reader: JsonReader): DeviceSlotsResponse {
    var slots: List<DeviceSlotResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "slots" is rejected; an empty array passes and yields an empty list.
          slots = listAdapter.fromJson(reader) ?: throw unexpectedNull("slots", "slots", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceSlotsResponse(
        slots = slots ?: throw missingProperty("slots", "slots", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DeviceSlotsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slots")
    listAdapter.toJson(writer, value.slots)
    writer.endObject()
  }
}
