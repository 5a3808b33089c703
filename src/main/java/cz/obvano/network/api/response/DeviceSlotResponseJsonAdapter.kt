/*
 * Maps DeviceSlotResponse to and from a JSON object of five string members. fromJson matches each
 * name against the options table, stores the value in a nullable local, and skips unknown members
 * together with their values. The locals are checked only after the object closes, so a missing
 * member is reported after the whole object has been consumed. toJson writes all five in a fixed
 * order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DeviceSlotResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceSlotResponse>() {
  /**
   * The order here fixes the indexes used in fromJson: id is 0, registeredFrom 1, lastUsed 2, type
   * 3 and name 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "registeredFrom",
      "lastUsed", "type", "name")

  /**
   * One String adapter serves all five members, since they share the same type and carry no
   * qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(DeviceSlotResponse)"

  public override fun fromJson(reader: JsonReader): DeviceSlotResponse {
    var id: String? = null
    var registeredFrom: String? = null
    var lastUsed: String? = null
    var type: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Each of these branches throws at the first JSON null, naming the offending member; a
          // repeated name just overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          registeredFrom = stringAdapter.fromJson(reader) ?: throw unexpectedNull("registeredFrom",
              "registeredFrom", reader)
        }
        2 -> {
          lastUsed = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastUsed",
              "lastUsed", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so {"id":"a","type":"b"} fails here with a missing-property
    // error on registeredFrom, the first absent one.
    return DeviceSlotResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        registeredFrom = registeredFrom ?: throw missingProperty("registeredFrom", "registeredFrom",
            reader),
        lastUsed = lastUsed ?: throw missingProperty("lastUsed", "lastUsed", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DeviceSlotResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("registeredFrom")
    stringAdapter.toJson(writer, value.registeredFrom)
    writer.name("lastUsed")
    stringAdapter.toJson(writer, value.lastUsed)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
