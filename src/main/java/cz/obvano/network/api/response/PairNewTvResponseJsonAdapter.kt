package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

internal class PairNewTvResponseJsonAdapter(
    moshi: uu4
) : br3<PairNewTvResponse>() {
  /**
   * The position of each name here is the index matched in b(), so reordering or inserting a name
   * means renumbering every branch there.
   */
  private val options: ds3.b = ds3.b.a("slotId", "slotType", "title", "registered",
      "lastChanged", "deviceUid", "deleted", "deletedByAdmin")

  /**
   * One adapter serves all five required string fields, while deviceUid gets its own nullable
   * adapter because it alone may be null.
   */
  private val stringAdapter: br3<String> =
      moshi.c<String>(kotlin.String::class.java, emptySet(), "slotIt")

  private val nullableStringAdapter: br3<String?> =
      moshi.c<String?>(kotlin.String::class.java, emptySet(), "deviceUid")

  private val booleanAdapter: br3<Boolean> =
      moshi.c<Boolean>(kotlin.Boolean::class.java, emptySet(), "deleted")

  override fun toString(): String = "GeneratedJsonAdapter(PairNewTvResponse)"

  // Reads the object from JSON.
  override fun b(reader: ds3): PairNewTvResponse {
    var slotIt: String? = null
    var slotType: String? = null
    var title: String? = null
    var registered: String? = null
    var lastChanged: String? = null
    var deviceUid: String? = null
    var deleted: Boolean? = null
    var deletedByAdmin: Boolean? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        // A key present with a null value fails here at once, naming both the property slotIt and
        // the JSON key slotId. A repeated key keeps its last value.
        0 -> slotIt = stringAdapter.b(reader) ?: throw z78.n("slotIt", "slotId", reader)
        1 -> slotType = stringAdapter.b(reader) ?: throw z78.n("slotType", "slotType", reader)
        2 -> title = stringAdapter.b(reader) ?: throw z78.n("title", "title", reader)
        3 -> registered = stringAdapter.b(reader) ?: throw z78.n("registered", "registered",
            reader)
        4 -> lastChanged = stringAdapter.b(reader) ?: throw z78.n("lastChanged", "lastChanged",
            reader)
        5 -> deviceUid = nullableStringAdapter.b(reader)
        6 -> deleted = booleanAdapter.b(reader) ?: throw z78.n("deleted", "deleted", reader)
        7 -> deletedByAdmin = booleanAdapter.b(reader) ?: throw z78.n("deletedByAdmin",
            "deletedByAdmin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // Keys absent from the object fail here, after the loop has read every key. So every field
    // except deviceUid is required, and deviceUid is null when it is missing or null.
    return PairNewTvResponse(
        slotIt = slotIt ?: throw z78.h("slotIt", "slotId", reader),
        slotType = slotType ?: throw z78.h("slotType", "slotType", reader),
        title = title ?: throw z78.h("title", "title", reader),
        registered = registered ?: throw z78.h("registered", "registered", reader),
        lastChanged = lastChanged ?: throw z78.h("lastChanged", "lastChanged", reader),
        deviceUid = deviceUid,
        deleted = deleted ?: throw z78.h("deleted", "deleted", reader),
        deletedByAdmin = deletedByAdmin ?: throw z78.h("deletedByAdmin", "deletedByAdmin",
            reader)
    )
  }

  // Writes the object as JSON.
  override fun f(writer: us3, value_: PairNewTvResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("slotId")
    stringAdapter.f(writer, value_.slotIt)
    writer.i("slotType")
    stringAdapter.f(writer, value_.slotType)
    writer.i("title")
    stringAdapter.f(writer, value_.title)
    writer.i("registered")
    stringAdapter.f(writer, value_.registered)
    writer.i("lastChanged")
    stringAdapter.f(writer, value_.lastChanged)
    writer.i("deviceUid")
    nullableStringAdapter.f(writer, value_.deviceUid)
    writer.i("deleted")
    booleanAdapter.f(writer, value_.deleted)
    writer.i("deletedByAdmin")
    booleanAdapter.f(writer, value_.deletedByAdmin)
    writer.g()
  }
}
