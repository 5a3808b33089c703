/*
 * Converts DisconnectPartnerResponse to and from a JSON object holding one required boolean,
 * "disconnected". fromJson reads members in any order, keeps the last "disconnected" value and
 * skips the others. The result is built only after endObject, so trailing unknown members are
 * consumed first.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DisconnectPartnerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisconnectPartnerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disconnected")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disconnected")

  public override fun toString(): String = "GeneratedJsonAdapter(DisconnectPartnerResponse)"

  public override fun fromJson(reader: JsonReader): DisconnectPartnerResponse {
    var disconnected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected here instead of being read as false.
          disconnected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("disconnected",
              "disconnected", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"other":1} reaches this point with disconnected still null and fails with a
    // missing-property error.
    return DisconnectPartnerResponse(
        disconnected = disconnected ?: throw missingProperty("disconnected", "disconnected",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DisconnectPartnerResponse?) {
    // A null reference can only be written as JSON null when this adapter is wrapped with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disconnected")
    booleanAdapter.toJson(writer, value.disconnected)
    writer.endObject()
  }
}
