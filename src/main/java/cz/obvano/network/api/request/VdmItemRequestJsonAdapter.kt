/*
 * Converts VdmItemRequest to and from a JSON object with three required string properties: id,
 * type and source. fromJson walks the object once and matches each name against the options table.
 * If a key repeats, the last value read wins. It builds the request only after the closing brace,
 * so a missing property fails after the whole object has been consumed. toJson always writes the
 * three names in the same fixed order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VdmItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VdmItemRequest>() {

   /**
    * The order of these names fixes the indices that selectName returns, so the when branches 0, 1
    * and 2 must stay in step with it.
    */
   private val options: Options = Options.of("id", "type", "source")

   /**
    * One string adapter serves all three fields, and "id" is only the field name passed to Moshi.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

   override fun fromJson(reader: JsonReader): VdmItemRequest {
      var id: String? = null
      var type: String? = null
      var source: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A JSON null for any of the three keys throws at once instead of being treated as
            // absent.
            0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
            1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            2 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // The checks run in declaration order, so if several keys are missing, the error names id
      // first.
      return VdmItemRequest(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              type = type ?: throw Util.missingProperty("type", "type", reader),
              source = source ?: throw Util.missingProperty("source", "source", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: VdmItemRequest?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("type")
      stringAdapter.toJson(writer, value.type)
      writer.name("source")
      stringAdapter.toJson(writer, value.source)
      writer.endObject()
   }

   override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("VdmItemRequest").append(')')
   }
}
