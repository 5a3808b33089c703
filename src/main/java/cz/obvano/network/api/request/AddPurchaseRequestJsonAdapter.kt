/*
 * Reads and writes AddPurchaseRequest as a JSON object with the six keys in options. fromJson
 * pulls each known key into a local, skips unknown keys, and records in a bitmask which defaulted
 * fields appeared. When all four appeared it calls the plain constructor; otherwise it uses the
 * Kotlin default-arguments constructor, found by reflection and cached in constructorRef. toJson
 * always writes all six keys in declaration order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AddPurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddPurchaseRequest>() {
    /**
     * These positions are the indexes that selectName returns below; a key not in this list
     * returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "itemId", "timestamp",
            "cascadeCreate", "recommId", "additionalData")

    /**
     * Shared by userId and recommId, since both are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "cascadeCreate")

    private val additionalDataRequestAdapter: JsonAdapter<AdditionalDataRequest> =
            moshi.adapter(AdditionalDataRequest::class.java, emptySet(), "additionalData")

    @Volatile
    private var constructorRef: Constructor<AddPurchaseRequest>? = null

    override fun fromJson(reader: JsonReader): AddPurchaseRequest {
        var result: AddPurchaseRequest
        // Starts with every bit set. Bits 2 to 5 stand for timestamp, cascadeCreate, recommId and
        // additionalData, and each is cleared when its key appears, even with a JSON null.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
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
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for itemId fails here, while an absent itemId fails later
                    // with missingProperty.
                    itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb.toInt())
                }
                3 -> {
                    cascadeCreate = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7.toInt())
                }
                4 -> {
                    recommId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef.toInt())
                }
                5 -> {
                    additionalData = additionalDataRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf.toInt())
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 is the start value with bits 2 to 5 cleared, which means all four defaulted
        // keys were present.
        if (mask0 == (0xffffffc3.toInt())) {
            if (itemId == null) throw Util.missingProperty("itemId", "itemId", reader)
            // All parameters with defaults are set, invoke the constructor directly
            result = AddPurchaseRequest(userId, itemId, timestamp, cascadeCreate, recommId, additionalData)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the six fields, then an Int mask and the marker type,
                // which together select the default-arguments constructor.
                localConstructor = AddPurchaseRequest::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, AdditionalDataRequest::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            if (itemId == null) throw Util.missingProperty("itemId", "itemId", reader)
            // Set mask bits tell the constructor to use a default. For example, JSON with only
            // userId, itemId and timestamp gives mask 0xfffffffb, so cascadeCreate, recommId and
            // additionalData take their null defaults.
            result = localConstructor.newInstance(userId,
                    itemId, timestamp, cascadeCreate, recommId, additionalData, mask0, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: AddPurchaseRequest?) {
        // Null input is rejected here; nullable values are written by wrapping this adapter with
        // nullSafe.
        value_ ?: throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("itemId")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("cascadeCreate")
        booleanAdapter.toJson(writer, value_.cascadeCreate)
        writer.name("recommId")
        stringAdapter.toJson(writer, value_.recommId)
        writer.name("additionalData")
        additionalDataRequestAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddPurchaseRequest)"
    }
}
