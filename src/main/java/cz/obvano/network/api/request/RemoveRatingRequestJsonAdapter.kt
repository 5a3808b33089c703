/*
 * Converts RemoveRatingRequest objects to and from JSON with Moshi adapters. fromJson collects the
 * keys into local variables and tracks in a mask which of the four optional properties appeared.
 * It then builds the object either with the constructor directly or through a cached reflective
 * constructor that applies defaults. userId and itemId must be present and non-null; the other
 * four accept JSON null. toJson writes all six keys in a fixed order.
 */
package cz.obvano.network.api.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import app.core.JsonUtils
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoveRatingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveRatingRequest>() {

    /**
     * Each name's index here is the branch number selectName picks in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "itemId",
        "timestamp",
        "cascadeCreate",
        "recommId",
        "additionalData",
    )

    /**
     * Serves both userId and itemId; their null checks happen in fromJson.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")
    /**
     * Uses the boxed Long type so the adapter can return null for timestamp.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "timestamp")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "cascadeCreate")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "recommId")
    private val additionalDataAdapter =
        moshi.adapter<AdditionalDataRequest?>(AdditionalDataRequest::class.java, emptySet(), "additionalData")

    @Volatile
    private var constructorRef: Constructor<RemoveRatingRequest>? = null

    override fun fromJson(reader: JsonReader): RemoveRatingRequest {
        var userId: String? = null
        var itemId: String? = null
        var timestamp: Long? = null
        var cascadeCreate: Boolean? = null
        var recommId: String? = null
        var additionalData: AdditionalDataRequest? = null
        // Bits 2 to 5 are cleared as timestamp, cascadeCreate, recommId and additionalData are
        // read; userId and itemId clear no bit because they have no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "userId",
                        "userId",
                        reader,
                    )
                }

                1 -> {
                    itemId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "itemId",
                        "itemId",
                        reader,
                    )
                }

                2 -> {
                    // An explicit null is kept, and bit 2 is still cleared, so a present null is
                    // passed through rather than replaced by the default.
                    timestamp = longAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    cascadeCreate = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    recommId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    additionalData = additionalDataAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // Equality with 0xffffffc3 means all four optional keys were present.
        return if (mask == 0xffffffc3.toInt()) {
            // All parameters with defaults are provided, so invoke the constructor directly
            RemoveRatingRequest(
                userId = userId ?: throw JsonUtils.missingProperty("userId", "userId", reader),
                itemId = itemId ?: throw JsonUtils.missingProperty("itemId", "itemId", reader),
                timestamp = timestamp,
                cascadeCreate = cascadeCreate,
                recommId = recommId,
                additionalData = additionalData,
            )
        } else {
            // Looks up the synthetic constructor taking the six properties, the mask and the
            // marker, and stores it in constructorRef for reuse.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: RemoveRatingRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                AdditionalDataRequest::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Example: {"userId":"u","itemId":"i","timestamp":5} gives mask 0xfffffffb. Bits 3, 4
            // and 5 are set, so cascadeCreate, recommId and additionalData take their declared
            // defaults, which are null.
            constructor.newInstance(
                userId ?: throw JsonUtils.missingProperty("userId", "userId", reader),
                itemId ?: throw JsonUtils.missingProperty("itemId", "itemId", reader),
                timestamp,
                cascadeCreate,
                recommId,
                additionalData,
                mask,
                null,
            )
        }
    }

    /**
     * Throws on a null value; nullable output needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: RemoveRatingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("cascadeCreate")
        booleanAdapter.toJson(writer, value.cascadeCreate)
        writer.name("recommId")
        nullableStringAdapter.toJson(writer, value.recommId)
        writer.name("additionalData")
        additionalDataAdapter.toJson(writer, value.additionalData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RemoveRatingRequest"})"
}
