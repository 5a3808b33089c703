/*
 * Converts ViewPortionRequest to and from JSON, mapping the userId key to profileId. fromJson
 * records in a bit mask which of the four defaulted parameters appeared. itemId and portion must
 * be present and non-null, while profileId may be null or absent. When all four defaulted keys are
 * present, it calls the constructor directly. Otherwise it invokes the Kotlin defaults constructor
 * reflectively, caching that lookup in cachedConstructor. toJson writes all seven keys in
 * declaration order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewPortionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ViewPortionRequest>() {

   /**
    * Indices 0 to 6 from selectName follow this order, which matches the constructor's parameter
    * order and the mask bit positions for indices 3 to 6.
    */
   private val options: Options = Options.of("userId", "itemId", "portion", "timestamp", "cascadeCreate", "recommId", "additionalData")

   /**
    * Shared by userId and recommId; their nullable results are stored without a null check.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
           "profileId")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "itemId")

   private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
           "portion")

   private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
           "timestamp")

   private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
           "cascadeCreate")

   private val additionalDataAdapter: JsonAdapter<AdditionalDataRequest?> = moshi.adapter<AdditionalDataRequest?>(AdditionalDataRequest::class.java, emptySet(), "additionalData")

   @Volatile
   private var cachedConstructor: Constructor<ViewPortionRequest>? = null

   override fun fromJson(reader: JsonReader): ViewPortionRequest {
      // A set bit tells the defaults constructor to use that parameter's default, and bit n
      // matches parameter n. For example, clearing bit 3 (0x8) for timestamp turns 0xffffffff into
      // 0xfffffff7.
      var mask = 0xffffffff.toInt()
      var profileId: String? = null
      var itemId: Int? = null
      var portion: Float? = null
      var timestamp: Long? = null
      var cascadeCreate: Boolean? = null
      var recommId: String? = null
      var additionalData: AdditionalDataRequest? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // userId has no default and no mask bit, so an absent key and a JSON null both leave
            // profileId null.
            0 -> profileId = stringAdapter.fromJson(reader)
            // A JSON null throws here, while an absent key is only caught later by
            // missingProperty.
            1 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
                    reader)
            2 -> portion = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portion", "portion",
                    reader)
            3 -> {
               timestamp = longAdapter.fromJson(reader)
               // The bit is cleared even when the value read is null, so an explicit null is
               // passed as given rather than replaced by the default.
               mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
               cascadeCreate = booleanAdapter.fromJson(reader)
               mask = mask and 0xffffffef.toInt()
            }
            5 -> {
               recommId = stringAdapter.fromJson(reader)
               mask = mask and 0xffffffdf.toInt()
            }
            6 -> {
               additionalData = additionalDataAdapter.fromJson(reader)
               mask = mask and 0xffffffbf.toInt()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Clearing bits 3 to 6 removes 0x78 from 0xffffffff, giving 0xffffff87. For example, a body
      // with only itemId and portion leaves the mask at 0xffffffff. The reflective branch then
      // runs and fills timestamp, cascadeCreate, recommId and additionalData with their defaults.
      if (mask == 0xffffff87.toInt()) {
         // All parameters with defaults are set, invoke the constructor directly
         return ViewPortionRequest(
                 profileId = profileId,
                 itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                 portion = portion ?: throw Util.missingProperty("portion", "portion", reader),
                 timestamp = timestamp,
                 cascadeCreate = cascadeCreate,
                 recommId = recommId,
                 additionalData = additionalData
         )
      } else {
         // Reflectively invoke the synthetic defaults constructor
         @Suppress("UNCHECKED_CAST")
         val localConstructor: Constructor<ViewPortionRequest> = this.cachedConstructor
                 ?: ViewPortionRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                         Float::class.javaPrimitiveType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                         String::class.java, AdditionalDataRequest::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it
                 }
         // The looked-up signature is the seven property types followed by an Int mask and the
         // DefaultConstructorMarker, and these arguments follow that order. The missing-property
         // checks are evaluated before newInstance, so itemId and portion are required on this
         // path as well.
         return localConstructor.newInstance(
                 profileId,
                 itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                 portion ?: throw Util.missingProperty("portion", "portion", reader),
                 timestamp,
                 cascadeCreate,
                 recommId,
                 additionalData,
                 mask, /* DefaultConstructorMarker */ null)
      }
   }

   override fun toJson(writer: JsonWriter, value: ViewPortionRequest?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written even when its value is null. Moshi's JsonWriter drops such name and
      // null pairs unless serializeNulls is enabled.
      writer.beginObject()
      writer.name("userId")
      stringAdapter.toJson(writer, value.profileId)
      writer.name("itemId")
      intAdapter.toJson(writer, value.itemId)
      writer.name("portion")
      floatAdapter.toJson(writer, value.portion)
      writer.name("timestamp")
      longAdapter.toJson(writer, value.timestamp)
      writer.name("cascadeCreate")
      booleanAdapter.toJson(writer, value.cascadeCreate)
      writer.name("recommId")
      stringAdapter.toJson(writer, value.recommId)
      writer.name("additionalData")
      additionalDataAdapter.toJson(writer, value.additionalData)
      writer.endObject()
   }

   /**
    * Yields the fixed text GeneratedJsonAdapter(ViewPortionRequest); 52 is only the builder's
    * starting capacity.
    */
   override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ViewPortionRequest").append(')')
   }
}
