/*
 * Reads and writes HeartBeat as a JSON object with position, viewed, event, product and from.
 * fromJson gathers each recognized field into a nullable local in whatever order it arrives and
 * skips unknown names. It then requires position, viewed and product, and leaves event and from
 * nullable. toJson writes all five names in a fixed order. Because the adapter constructs
 * HeartBeat directly, parsing always yields the base class, never a subclass.
 */
package com.evnorix.ottplayer.cra.model

import app.core.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class HeartBeatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeartBeat>() {
  /**
   * This order fixes the indices that selectName returns, from 0 for position through 4 for from.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "viewed", "event", "product", "from")

  private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  /**
   * Reads viewed as a primitive long, so it must be an integral JSON number within Long range.
   */
  private val viewedAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "viewed")

  private val eventAdapter: JsonAdapter<HeartBeat.Event?> = moshi.adapter(HeartBeat.Event::class.java,
      emptySet(), "event")

  private val productAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product")

  private val fromAdapter: JsonAdapter<SomeBeat.FromType?> = moshi.adapter(SomeBeat.FromType::class.java,
      emptySet(), "from")

  public override fun toString(): String = "GeneratedJsonAdapter(HeartBeat)"

  public override fun fromJson(reader: JsonReader): HeartBeat {
    var position: Position? = null
    var viewed: Long? = null
    var event: HeartBeat.Event? = null
    var product: String? = null
    var from: SomeBeat.FromType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // position, viewed and product are required: an explicit null throws here, and an absent
        // field throws when the object is built.
        0 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        1 -> viewed = viewedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewed", "viewed",
            reader)
        // event and from accept null and stay null when they are missing.
        2 -> event = eventAdapter.fromJson(reader)
        3 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product",
            reader)
        4 -> from = fromAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeartBeat(
        position = position ?: throw Util.missingProperty("position", "position", reader),
        viewed = viewed ?: throw Util.missingProperty("viewed", "viewed", reader),
        event = event,
        product = product ?: throw Util.missingProperty("product", "product", reader),
        from = from
    )
  }

  /**
   * Names every field in a fixed order. Whether a null event or from appears in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: HeartBeat?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("viewed")
    viewedAdapter.toJson(writer, value_.viewed)
    writer.name("event")
    eventAdapter.toJson(writer, value_.event)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.endObject()
  }
}
