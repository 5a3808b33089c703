/*
 * Reads and writes ViewBeat as a JSON object keyed position, viewed, product and from. fromJson
 * gathers each key into a nullable local and skips unknown keys. It builds the ViewBeat only after
 * the object is closed, so required keys are checked once all input has been seen. position,
 * viewed and product are required, while from is optional. The event is neither read nor written
 * because ViewBeat's constructor fixes it.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration
import com.squareup.moshi.internal.Util

class ViewBeatJsonAdapter(moshi: Moshi) : JsonAdapter<ViewBeat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position", "viewed", "product",
      "from")

  private val positionAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "position")

  /**
   * Uses the primitive long type so that a JSON number maps to Long; the result is still checked
   * for null in fromJson.
   */
  private val viewedAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "viewed")

  private val productAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "product")

  private val fromAdapter: JsonAdapter<SomeBeat.FromType?> = moshi.adapter(SomeBeat.FromType::class.java,
      emptySet(), "from")

  override fun fromJson(reader: JsonReader): ViewBeat {
    // The nullable locals record which keys have been seen; a repeated key replaces the earlier
    // value.
    var position: Duration? = null
    var viewed: Long? = null
    var product: String? = null
    var from: SomeBeat.FromType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // position, viewed and product reject an explicit null through Util.unexpectedNull. from may be null.
          position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        1 -> {
          viewed = viewedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewed",
              "viewed", reader)
        }
        2 -> {
          product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        3 -> from = fromAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: an object with position and viewed but no product throws Util.missingProperty for
    // product here. The same object with product "p" and no from builds a ViewBeat whose from is
    // null.
    return ViewBeat(
        position = position ?: throw Util.missingProperty("position", "position", reader),
        viewed = viewed ?: throw Util.missingProperty("viewed", "viewed", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        from = from
    )
  }

  override fun toJson(writer: JsonWriter, value_: ViewBeat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order on every call; from is handed to fromAdapter even
    // when it is null.
    writer.beginObject()
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("viewed")
    viewedAdapter.toJson(writer, value_.viewed)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ViewBeat)"
}
