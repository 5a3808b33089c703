/*
 * Converts BookmarksRequest to and from JSON and keeps the Kotlin default values of its four
 * optional properties. fromJson reads keys in any order and records in an int bitmask which
 * optional keys appeared. If all of them appeared, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin-generated defaults constructor through reflection, passing that
 * mask. The reflective constructor is looked up once and cached in a volatile field shared across
 * calls. toJson writes all six keys every time.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarksRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksRequest>() {

    /**
     * Concurrent first calls may each resolve and store the constructor, and the stored values are
     * equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarksRequest>? = null

    private val options = JsonReader.Options.of(
        "userId",
        "itemId",
        "timestamp",
        "cascadeCreate",
        "recommId",
        "additionalData"
    )

    /**
     * This delegate is nullable and shared by userId and recommId, so a JSON null for either is
     * kept as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profileId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "itemId"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "timestamp"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "cascadeCreate"
    )

    private val additionalDataAdapter: JsonAdapter<AdditionalDataRequest?> = moshi.adapter(
        AdditionalDataRequest::class.java,
        emptySet(),
        "additionalData"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BookmarksRequest)"

    override fun fromJson(reader: JsonReader): BookmarksRequest {
        reader.beginObject()

        // A cleared bit marks an optional parameter that was present in the JSON
        var mask = -1
        var userId: String? = null
        var itemId: Int? = null
        var timestamp: Long? = null
        var cascadeCreate: Boolean? = null
        var recommId: String? = null
        var additionalData: AdditionalDataRequest? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = stringAdapter.fromJson(reader)
                // itemId is the only property whose JSON null is rejected. Unlike the optional
                // properties, it has no mask bit.
                1 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                    // Bit 2 is cleared because timestamp is parameter 2 of the constructor, and
                    // the defaults constructor reads the mask bit by parameter position.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    cascadeCreate = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    recommId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    additionalData = additionalDataAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }

        reader.endObject()

        // All optional parameters present: the primary constructor is enough
        if (mask == -61) {
            // -61 is -1 with bits 2 to 5 cleared (4+8+16+32 = 60). This branch therefore runs only
            // when timestamp, cascadeCreate, recommId and additionalData all appeared.
            return BookmarksRequest(
                profileId = userId,
                itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                timestamp = timestamp,
                cascadeCreate = cascadeCreate,
                recommId = recommId,
                additionalData = additionalData
            )
        } else {
            // Missing parameters take their defaults through the synthetic constructor
            val localConstructor: Constructor<BookmarksRequest> = this.constructorRef
                ?: BookmarksRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    AdditionalDataRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: if only timestamp appeared, mask is -1 with bit 2 cleared, which is -5.
            // Bits 3 to 5 stay set, so cascadeCreate, recommId and additionalData take their null
            // defaults. The set bits for userId and itemId are ignored because those parameters
            // have no defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                userId,
                itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                timestamp,
                cascadeCreate,
                recommId,
                additionalData,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookmarksRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The JSON key userId is filled from profileId, matching the read side.
        writer.name("userId")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("itemId")
        intAdapter.toJson(writer, value.itemId)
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
}
