/*
 * Converts ChangePasswordResponse to and from a JSON object with one key, uuid. fromJson records
 * in a bit mask which keys appeared, then builds the object either through its plain constructor
 * or through a cached reflective constructor that takes that mask; toJson always names the uuid
 * key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangePasswordResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePasswordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<ChangePasswordResponse>? = null

  override fun fromJson(reader: JsonReader): ChangePasswordResponse {
    var result: ChangePasswordResponse? = null
    // Bit 0 starts set and is cleared once uuid is read, even when its value is JSON null; unknown
    // keys are skipped and leave the mask as it is.
    var mask0 = -1
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          uuid = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"uuid":null} gives mask0 = -2, so the plain constructor gets uuid = null; {} keeps
    // mask0 at -1 and takes the branch below.
    if (mask0 == 1.inv()) {
      result = ChangePasswordResponse(
          uuid = uuid
      )
    } else {
      // The mask and marker arguments make this constructor use its default for each parameter
      // whose bit is still set; @Volatile publishes the cached reference to other threads.
      val localConstructorRef = this.constructorRef
          ?: ChangePasswordResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      result = localConstructorRef.newInstance(
          uuid,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ChangePasswordResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("uuid")
    this.stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordResponse)"
}
