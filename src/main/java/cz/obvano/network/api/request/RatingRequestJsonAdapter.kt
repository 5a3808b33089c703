package cz.obvano.network.api.request

import java.lang.reflect.Constructor
import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

class RatingRequestJsonAdapter(moshi: uu4) : br3<RatingRequest>() {
  private val options: ds3.b = ds3.b.a("userId", "itemId", "timestamp", "cascadeCreate",
      "recommId", "rating", "additionalData")

  /**
   * Shared by profileId and recommId.
   */
  private val stringAdapter: br3<String?> = moshi.c(String::class.java, emptySet(),
      "profileId")

  private val intAdapter: br3<Int> = moshi.c(Int::class.javaPrimitiveType,
      emptySet(), "itemId")

  private val longAdapter: br3<Long?> = moshi.c(Long::class.javaObjectType,
      emptySet(), "timestamp")

  private val booleanAdapter: br3<Boolean?> = moshi.c(Boolean::class.javaObjectType,
      emptySet(), "cascadeCreate")

  private val requestAdapter: br3<AdditionalDataRequest?> =
      moshi.c(AdditionalDataRequest::class.java, emptySet(), "additionalData")

  @Volatile
  private var constructorRef: Constructor<RatingRequest>? = null

  override fun b(reader: ds3): RatingRequest {
    var profileId: String? = null
    var itemId: Int? = null
    var timestamp: Long? = null
    var cascadeCreate: Boolean? = null
    var recommId: String? = null
    var rating: Int? = null
    var additionalData: AdditionalDataRequest? = null
    // Starts with all bits set. Bit i is cleared when defaulted parameter i is read: timestamp 2,
    // cascadeCreate 3, recommId 4, additionalData 6. An explicit null still clears its bit.
    var mask0 = -1
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> profileId = stringAdapter.b(reader)
        // itemId and rating have no default, so they have no mask bit, and an explicit null
        // throws.
        1 -> {
          itemId = intAdapter.b(reader)
              ?: throw z78.n("itemId", "itemId", reader)
        }
        2 -> {
          timestamp = longAdapter.b(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cascadeCreate = booleanAdapter.b(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          recommId = stringAdapter.b(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          rating = intAdapter.b(reader)
              ?: throw z78.n("rating", "rating", reader)
        }
        6 -> {
          additionalData = requestAdapter.b(reader)
          mask0 = mask0 and (0x40.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // 92 = 4+8+16+64, so ~92 means every defaulted field was present and the plain constructor is
    // enough. For example, only timestamp present gives ~4 = -5, which takes the other branch.
    if (mask0 == 92.inv()) {
      return RatingRequest(
          profileId = profileId,
          itemId = itemId ?: throw z78.h("itemId", "itemId", reader),
          timestamp = timestamp,
          cascadeCreate = cascadeCreate,
          recommId = recommId,
          rating = rating ?: throw z78.h("rating", "rating", reader),
          additionalData = additionalData
      )
    } else {
      // Kotlin's default-argument constructor takes every parameter plus an Int mask and a
      // trailing marker; for each set bit it uses the default. The constructor is cached after the
      // first lookup, and concurrent callers may repeat that lookup.
      val localConstructor: Constructor<RatingRequest> = this.constructorRef ?:
      RatingRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          AdditionalDataRequest::class.java, Int::class.javaPrimitiveType, z78.c)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          profileId,
          itemId ?: throw z78.h("itemId", "itemId", reader),
          timestamp,
          cascadeCreate,
          recommId,
          rating ?: throw z78.h("rating", "rating", reader),
          additionalData,
              mask0,
          null
      )
    }
  }

  override fun f(writer: us3, value_: RatingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("userId")
    stringAdapter.f(writer, value_.profileId)
    writer.i("itemId")
    intAdapter.f(writer, value_.itemId)
    writer.i("timestamp")
    longAdapter.f(writer, value_.timestamp)
    writer.i("cascadeCreate")
    booleanAdapter.f(writer, value_.cascadeCreate)
    writer.i("recommId")
    stringAdapter.f(writer, value_.recommId)
    writer.i("rating")
    intAdapter.f(writer, value_.rating)
    writer.i("additionalData")
    requestAdapter.f(writer, value_.additionalData)
    writer.g()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RatingRequest").append(')')
  }
}
