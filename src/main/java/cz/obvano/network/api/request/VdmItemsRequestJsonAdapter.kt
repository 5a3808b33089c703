/*
 * Reads and writes VdmItemsRequest as a JSON object holding an items array and a userLevel string.
 * Each array element is handed to whatever adapter Moshi supplies for VdmItemRequest. fromJson
 * loops over the object's names, keeps the last value seen for each known key and skips all
 * others. It then checks that both keys were present before constructing the request. toJson emits
 * items before userLevel.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VdmItemsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VdmItemsRequest>() {

   private val options: Options = Options.of("items", "userLevel")

   /**
    * Types.newParameterizedType builds List<VdmItemRequest> as a reflected type, because
    * List::class.java alone carries no element type for Moshi to resolve.
    */
   private val itemsAdapter: JsonAdapter<List<VdmItemRequest>> = moshi.adapter<List<VdmItemRequest>>(Types.newParameterizedType(List::class.java,
           VdmItemRequest::class.java), emptySet(), "items")

   private val userLevelAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
           "userLevel")

   override fun fromJson(reader: JsonReader): VdmItemsRequest {
      var items: List<VdmItemRequest>? = null
      var userLevel: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // An explicit null for either key throws immediately. An empty array is accepted and
            // yields an empty list.
            0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            1 -> userLevel = userLevelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userLevel", "userLevel", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Both checks run after the closing brace; when both keys are missing, the error names items
      // because it is checked first.
      return VdmItemsRequest(
              items = items ?: throw Util.missingProperty("items", "items", reader),
              userLevel = userLevel ?: throw Util.missingProperty("userLevel", "userLevel", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: VdmItemsRequest?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("items")
      itemsAdapter.toJson(writer, value.items)
      writer.name("userLevel")
      userLevelAdapter.toJson(writer, value.userLevel)
      writer.endObject()
   }

   override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("VdmItemsRequest").append(')')
   }
}
