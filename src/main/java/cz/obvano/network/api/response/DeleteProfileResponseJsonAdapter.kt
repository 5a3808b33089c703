/*
 * Converts a JSON object with one required string member, "ulid", to and from
 * DeleteProfileResponse using Moshi. fromJson keeps the last "ulid" value it sees and skips every
 * other name, then builds the result; toJson writes that single member back.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DeleteProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteProfileResponse>() {
  /**
   * selectName returns index 0 for "ulid" and -1 for any other name, which drives the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ulid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ulid")

  public override fun toString(): String = "GeneratedJsonAdapter(DeleteProfileResponse)"

  public override fun fromJson(reader: JsonReader): DeleteProfileResponse {
    var ulid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails at once with an error naming "ulid", rather than being treated as
          // absent.
          ulid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ulid", "ulid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} ulid is still null here, so construction fails with a missing-property error.
    return DeleteProfileResponse(
        ulid = ulid ?: throw missingProperty("ulid", "ulid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: DeleteProfileResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ulid")
    stringAdapter.toJson(writer, value.ulid)
    writer.endObject()
  }
}
