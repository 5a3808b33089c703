/*
 * Converts RatingRequest to and from JSON while keeping its constructor defaults. fromJson
 * collects each key into a nullable local. In mask0 it clears the bit numbered by the constructor
 * position of each defaulted field it reads. After the object ends, the mask picks the route. If
 * every defaulted field appeared, the primary constructor is called directly. Otherwise Kotlin's
 * default-argument constructor is fetched by reflection, cached in constructorRef and given the
 * mask, so it fills in missing fields with their declared defaults. toJson writes all seven keys
 * in a fixed order.
 */
package cz.obvano.network.api.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RatingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "itemId", "timestamp", "cascadeCreate",
      "recommId", "rating", "additionalData")

  /**
   * Serves both profileId and recommId. Being nullable, it returns null for a JSON null without
   * throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "profileId")

  /**
   * Shared by itemId and rating. Its non-null type is why both need an explicit null check after
   * reading.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "itemId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestamp")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "cascadeCreate")

  private val requestAdapter: JsonAdapter<AdditionalDataRequest?> =
      moshi.adapter(AdditionalDataRequest::class.java, emptySet(), "additionalData")

  @Volatile
  private var constructorRef: Constructor<RatingRequest>? = null

  override fun fromJson(reader: JsonReader): RatingRequest {
    var profileId: String? = null
    var itemId: Int? = null
    var timestamp: Long? = null
    var cascadeCreate: Boolean? = null
    var recommId: String? = null
    var rating: Int? = null
    var additionalData: AdditionalDataRequest? = null
    // Starts with every bit set. Bits 2, 3, 4 and 6 match the parameter positions of timestamp,
    // cascadeCreate, recommId and additionalData, and each bit is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // profileId has no default, so it has no mask bit, and an absent userId simply stays null.
        0 -> profileId = stringAdapter.fromJson(reader)
        1 -> {
          itemId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("itemId", "itemId", reader)
        }
        2 -> {
          timestamp = longAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cascadeCreate = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          recommId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          rating = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("rating", "rating", reader)
        }
        6 -> {
          additionalData = requestAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 92 is 4 + 8 + 16 + 64, the four defaulted bits. The mask equals its inverse only when all
    // four keys were read. For example, a body without "timestamp" keeps bit 2 set and takes the
    // reflective path.
    if (mask0 == 92.inv()) {
      return RatingRequest(
          profileId = profileId,
          itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          timestamp = timestamp,
          cascadeCreate = cascadeCreate,
          recommId = recommId,
          rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
          additionalData = additionalData
      )
    } else {
      // The parameter list mirrors the seven constructor parameters, followed by the int bitmask
      // and the marker that Kotlin adds to its default-argument constructor. Any change to
      // RatingRequest's parameters must be matched in this list.
      val localConstructor: Constructor<RatingRequest> = this.constructorRef ?:
      RatingRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          AdditionalDataRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments whose bit is still set are ignored and replaced by their defaults, and the
      // trailing null fills the marker slot. itemId and rating are evaluated as arguments, so a
      // missing one throws before construction.
      return localConstructor.newInstance(
          profileId,
          itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          timestamp,
          cascadeCreate,
          recommId,
          rating ?: throw Util.missingProperty("rating", "rating", reader),
          additionalData,
              mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RatingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.profileId)
    writer.name("itemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.name("timestamp")
    // Null optional values go to their nullable adapters as they are.
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("cascadeCreate")
    booleanAdapter.toJson(writer, value_.cascadeCreate)
    writer.name("recommId")
    stringAdapter.toJson(writer, value_.recommId)
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.name("additionalData")
    requestAdapter.toJson(writer, value_.additionalData)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RatingRequest").append(')')
  }
}
