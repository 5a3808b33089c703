/*
 * Reads and writes DeleteSlotResponse as a JSON object with an optional, nullable "deleted"
 * boolean. fromJson records in a bit mask whether the member was seen. It then uses either the
 * ordinary constructor or Kotlin's default-argument constructor, so an absent member takes its
 * declared default. That second constructor is found by reflection and cached in a volatile field.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class DeleteSlotResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteSlotResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deleted")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * Lookup is lazy and unsynchronized; two threads racing here both resolve the same constructor,
   * so the worst case is a repeated reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeleteSlotResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(DeleteSlotResponse)"

  public override fun fromJson(reader: JsonReader): DeleteSlotResponse {
    var deleted: Boolean? = null
    // Bit 0 is cleared once "deleted" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deleted = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so every property came from the JSON, even an explicit null.
    if (mask0 == -2) {
      return DeleteSlotResponse(
          deleted = deleted,
      )
    } else {
      // Use the synthetic constructor so missing properties get their default values.
      val localConstructor: Constructor<DeleteSlotResponse> = this.constructorRef
          ?: DeleteSlotResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in the mask tell this constructor which arguments to replace by defaults; for
      // input {} mask0 stays -1, so bit 0 is set and deleted gets its default of null.
      return localConstructor.newInstance(
          deleted,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: DeleteSlotResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleted")
    booleanAdapter.toJson(writer, value.deleted)
    writer.endObject()
  }
}
