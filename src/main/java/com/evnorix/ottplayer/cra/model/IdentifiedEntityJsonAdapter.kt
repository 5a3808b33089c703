/*
 * Converts IdentifiedEntity to and from a JSON object. fromJson reads id and externalId in any
 * order, skips unknown names, and throws if id is null or absent. toJson writes both names in a
 * fixed order. It always constructs the base IdentifiedEntity, so fields added by subclasses are
 * neither read nor written here.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class IdentifiedEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdentifiedEntity>() {
  /**
   * selectName returns index 0 for id and 1 for externalId, following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "externalId")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val externalIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalId")

  public override fun toString(): String = "GeneratedJsonAdapter(IdentifiedEntity)"

  public override fun fromJson(reader: JsonReader): IdentifiedEntity {
    var id: String? = null
    var externalId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing id is reported after the loop by missingProperty; an explicit null is reported
        // here.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> externalId = externalIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IdentifiedEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        externalId = externalId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IdentifiedEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("externalId")
    externalIdAdapter.toJson(writer, value_.externalId)
    writer.endObject()
  }
}
