/*
 * Moshi JSON adapter for PairNewTvResponse that reads and writes eight fixed keys, seven of them
 * required. fromJson() matches each key by index against options and stores its value in a local
 * var. Once the whole object has been consumed, it builds the response or throws on any required
 * key that never appeared. toJson() writes the same keys in the same order. Two shared Moshi
 * adapters serve all the string and boolean fields, and a separate nullable one serves deviceUid.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PairNewTvResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairNewTvResponse>() {
  /**
   * The position of each name here is the index matched in fromJson(), so reordering or inserting a name
   * means renumbering every branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slotId", "slotType", "title", "registered",
      "lastChanged", "deviceUid", "deleted", "deletedByAdmin")

  /**
   * One non-null String adapter is shared by all five required string fields. A JSON null for any
   * of them comes back as null, which fromJson() turns into an exception.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(kotlin.String::class.java, emptySet(), "slotIt")

  /**
   * deviceUid is the only field whose absence or JSON null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "deviceUid")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(kotlin.Boolean::class.java, emptySet(), "deleted")

  override fun toString(): String = "GeneratedJsonAdapter(PairNewTvResponse)"

  // Reads the object from JSON.
  override fun fromJson(reader: JsonReader): PairNewTvResponse {
    // Each local stays null until its key is seen, so null here means "not present" for the final
    // check. If a key repeats, the last value wins.
    var slotIt: String? = null
    var slotType: String? = null
    var title: String? = null
    var registered: String? = null
    var lastChanged: String? = null
    var deviceUid: String? = null
    var deleted: Boolean? = null
    var deletedByAdmin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON key "slotId" fills the Kotlin property slotIt. Both names go into the error, so
        // the message shows either spelling.
        0 -> slotIt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotIt", "slotId", reader)
        1 -> slotType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotType", "slotType", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> registered = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registered", "registered",
            reader)
        4 -> lastChanged = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChanged", "lastChanged",
            reader)
        // There is no throw here: an explicit null and a missing key both leave deviceUid null.
        5 -> deviceUid = nullableStringAdapter.fromJson(reader)
        6 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
        7 -> deletedByAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletedByAdmin",
            "deletedByAdmin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // skipped before the next hasNext().
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after endObject(), so they may appear in any order. For
    // example, "deleted" before "slotId" is fine.
    reader.endObject()
    return PairNewTvResponse(
        slotIt = slotIt ?: throw Util.missingProperty("slotIt", "slotId", reader),
        slotType = slotType ?: throw Util.missingProperty("slotType", "slotType", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        registered = registered ?: throw Util.missingProperty("registered", "registered", reader),
        lastChanged = lastChanged ?: throw Util.missingProperty("lastChanged", "lastChanged", reader),
        deviceUid = deviceUid,
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        deletedByAdmin = deletedByAdmin ?: throw Util.missingProperty("deletedByAdmin", "deletedByAdmin",
            reader)
    )
  }

  // Writes the object as JSON.
  override fun toJson(writer: JsonWriter, value_: PairNewTvResponse?) {
    // Only a null object is rejected; a null deviceUid inside it goes to nullableStringAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each value goes out under its JSON key, not its Kotlin name, so slotIt is written as
    // "slotId". Output therefore reads back through fromJson().
    writer.beginObject()
    writer.name("slotId")
    stringAdapter.toJson(writer, value_.slotIt)
    writer.name("slotType")
    stringAdapter.toJson(writer, value_.slotType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("registered")
    stringAdapter.toJson(writer, value_.registered)
    writer.name("lastChanged")
    stringAdapter.toJson(writer, value_.lastChanged)
    writer.name("deviceUid")
    nullableStringAdapter.toJson(writer, value_.deviceUid)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.name("deletedByAdmin")
    booleanAdapter.toJson(writer, value_.deletedByAdmin)
    writer.endObject()
  }
}
