/*
 * Converts a SlotResponse to and from a JSON object through Moshi, with one delegate for the
 * required strings and one for the nullable lastUsed. fromJson decodes keys by index into locals
 * and skips unknown keys. It throws at once on an explicit null for a required string, and after
 * the object closes it throws for any required key that never appeared. toJson writes the five
 * keys back in options order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SlotResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlotResponse>() {
  /**
   * The when branches in fromJson use these positions, so the order must match them: slotId is 0
   * and slotType is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slotId", "title", "registered",
      "lastChanged", "slotType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slotId")

  /**
   * Built from the same String class as stringAdapter; only the lastChanged branch, which has no
   * null check, uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastUsed")

  public override fun fromJson(reader: JsonReader): SlotResponse {
    var slotId: String? = null
    var title: String? = null
    var registered: String? = null
    var lastChanged: String? = null
    var slotType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotId", "slotId",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> registered = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registered",
            "registered", reader)
        // The key lastChanged lands in the property lastUsed, and toJson writes it back under
        // lastChanged.
        3 -> lastChanged = nullableStringAdapter.fromJson(reader)
        4 -> slotType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotType",
            "slotType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, so a body missing both title and slotType
    // reports title.
    return SlotResponse(
        slotId = slotId ?: throw Util.missingProperty("slotId", "slotId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        registered = registered ?: throw Util.missingProperty("registered", "registered", reader),
        lastUsed = lastChanged,
        slotType = slotType ?: throw Util.missingProperty("slotType", "slotType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SlotResponse?) {
    // A null value throws; wrap the adapter with nullSafe to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slotId")
    stringAdapter.toJson(writer, value.slotId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("registered")
    stringAdapter.toJson(writer, value.registered)
    writer.name("lastChanged")
    nullableStringAdapter.toJson(writer, value.lastUsed)
    writer.name("slotType")
    stringAdapter.toJson(writer, value.slotType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SlotResponse").append(')') 
  }
}
