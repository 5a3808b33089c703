/*
 * Reads and writes CurrentSubInfoResponse objects for Moshi. fromJson keeps one nullable local per
 * property, fills them as keys arrive in any order, skips unknown keys, and only at the end builds
 * the object, throwing for absent required fields; explicit nulls in required fields fail as soon
 * as they are read. Three adapters obtained once from Moshi do the value work: two for strings,
 * which differ only in whether the caller then rejects null, and one for the nested price objects.
 * toJson writes every property in declaration order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CurrentSubInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentSubInfoResponse>() {

    /**
     * The position of each name here is the number its branch matches in fromJson, so names may
     * only be reordered or inserted together with the when branches; recurrenceId is index 13.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type",  "subId",  "subPackage",  "subStart",  "subUntil",  "subEnd",  "period",  "nextProlongation",  "continuation",  "created",  "payMethod",  "price",  "lastPaidPrice", "recurrenceId")

    /**
     * Shared by the six required string fields, each of which checks the read value for null
     * itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,  emptySet(),  "type")

    /**
     * Used for the six optional string fields, whose nulls are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,  emptySet(),  "subPackage")

    /**
     * Serves both price and lastPaidPrice; a null result is stored without complaint, so either
     * may be null or absent.
     */
    private val priceAdapter: JsonAdapter<CurrentSubInfoPriceResponse?> =
        moshi.adapter(CurrentSubInfoPriceResponse::class.java,  emptySet(),  "price")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CurrentSubInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentSubInfoResponse {
        // Every local starts as null, so after the loop null means the key never appeared or, for
        // optional fields, that it carried JSON null.
        var type: String? = null
        var subId: String? = null
        var subPackage: String? = null
        var subStart: String? = null
        var subUntil: String? = null
        var subEnd: String? = null
        var period: String? = null
        var nextProlongation: String? = null
        var continuation: String? = null
        var created: String? = null
        var payMethod: String? = null
        var price: CurrentSubInfoPriceResponse? = null
        var lastPaidPrice: CurrentSubInfoPriceResponse? = null
        var recurrenceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index; on no match it returns -1
            // without consuming it, which is why that branch calls skipName before skipValue. A
            // key that appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, naming the key, rather than waiting for the
                    // missing-property check after the loop.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type",  "type",
                            reader)
                }
                1 -> {
                    subId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subId",  "subId",
                            reader)
                }
                2 -> {
                    subPackage = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    subStart = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subStart",  "subStart",
                            reader)
                }
                4 -> {
                    subUntil = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subUntil",  "subUntil",
                            reader)
                }
                5 -> {
                    subEnd = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    period = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    nextProlongation = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    continuation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("continuation",  "continuation",
                            reader)
                }
                9 -> {
                    created = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created",  "created",
                            reader)
                }
                10 -> {
                    payMethod = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    price = priceAdapter.fromJson(reader)
                }
                12 -> {
                    lastPaidPrice = priceAdapter.fromJson(reader)
                }
                13 -> {
                    recurrenceId = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when several are missing the error
        // names type first, then subId, and so on; the object is built only after the whole JSON
        // object has been consumed.
        return CurrentSubInfoResponse(
        type = type ?: throw Util.missingProperty("type",  "type",
            reader),
        subId = subId ?: throw Util.missingProperty("subId",  "subId",
            reader),
        subPackage = subPackage,
        subStart = subStart ?: throw Util.missingProperty("subStart",
            "subStart", reader),
        subUntil = subUntil ?: throw Util.missingProperty("subUntil",
            "subUntil", reader),
        subEnd = subEnd,
        period = period,
        nextProlongation = nextProlongation,
        continuation = continuation ?: throw Util.missingProperty(
            "continuation", "continuation", reader),
        created = created ?: throw Util.missingProperty("created",
            "created", reader),
        payMethod = payMethod,
        price = price,
        lastPaidPrice = lastPaidPrice,
        recurrenceId = recurrenceId
    )
    }

    /**
     * Writes all fourteen keys in a fixed order regardless of input order; nullable properties go
     * through the nullable adapter, and whether a null one appears as a key depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CurrentSubInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("subId")
        stringAdapter.toJson(writer, value.subId)
        writer.name("subPackage")
        nullableStringAdapter.toJson(writer, value.subPackage)
        writer.name("subStart")
        stringAdapter.toJson(writer, value.subStart)
        writer.name("subUntil")
        stringAdapter.toJson(writer, value.subUntil)
        writer.name("subEnd")
        nullableStringAdapter.toJson(writer, value.subEnd)
        writer.name("period")
        nullableStringAdapter.toJson(writer, value.period)
        writer.name("nextProlongation")
        nullableStringAdapter.toJson(writer, value.nextProlongation)
        writer.name("continuation")
        stringAdapter.toJson(writer, value.continuation)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("payMethod")
        nullableStringAdapter.toJson(writer, value.payMethod)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("lastPaidPrice")
        priceAdapter.toJson(writer, value.lastPaidPrice)
        writer.name("recurrenceId")
        nullableStringAdapter.toJson(writer, value.recurrenceId)
        writer.endObject()
    }
}
