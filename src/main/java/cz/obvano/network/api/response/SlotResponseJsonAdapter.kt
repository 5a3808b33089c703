package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

public class SlotResponseJsonAdapter(
  moshi: uu4,
) : br3<SlotResponse>() {
  /**
   * Key order fixes the indices in b's when, from slotId at 0 to slotType at 4. Reordering the
   * keys would fill the wrong fields.
   */
  private val options: ds3.b = ds3.b.a("slotId", "title", "registered",
      "lastChanged", "slotType")

  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(),
      "slotId")

  private val nullableStringAdapter: br3<String?> = moshi.c(String::class.java,
      emptySet(), "lastUsed")

  /**
   * Only lastChanged may be null or absent. Any other field throws at an explicit null, or after
   * the object ends if its key never appeared.
   */
  public override fun b(reader: ds3): SlotResponse {
    var slotId: String? = null
    var title: String? = null
    var registered: String? = null
    var lastChanged: String? = null
    var slotType: String? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> slotId = stringAdapter.b(reader) ?: throw z78.n("slotId", "slotId",
            reader)
        1 -> title = stringAdapter.b(reader) ?: throw z78.n("title", "title",
            reader)
        2 -> registered = stringAdapter.b(reader) ?: throw z78.n("registered",
            "registered", reader)
        // The key lastChanged lands in the property lastUsed, and f writes it back under
        // lastChanged.
        3 -> lastChanged = nullableStringAdapter.b(reader)
        4 -> slotType = stringAdapter.b(reader) ?: throw z78.n("slotType",
            "slotType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    return SlotResponse(
        slotId = slotId ?: throw z78.h("slotId", "slotId", reader),
        title = title ?: throw z78.h("title", "title", reader),
        registered = registered ?: throw z78.h("registered", "registered", reader),
        lastUsed = lastChanged,
        slotType = slotType ?: throw z78.h("slotType", "slotType", reader)
    )
  }

  public override fun f(writer: us3, value: SlotResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("slotId")
    stringAdapter.f(writer, value.slotId)
    writer.i("title")
    stringAdapter.f(writer, value.title)
    writer.i("registered")
    stringAdapter.f(writer, value.registered)
    writer.i("lastChanged")
    nullableStringAdapter.f(writer, value.lastUsed)
    writer.i("slotType")
    stringAdapter.f(writer, value.slotType)
    writer.g()
  }

  /**
   * 33 is only a starting capacity; the builder grows to fit the longer result.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SlotResponse").append(')') 
  }
}
