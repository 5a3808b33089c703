/*
 * Converts CurrentSubscriptionResponse to and from JSON for Moshi. fromJson reads keys in any
 * order into nullable locals, skips unknown keys, and builds the object only after the closing
 * brace, throwing when a required key is absent; required keys carrying JSON null fail as soon as
 * they are read. The same three adapters, obtained once at construction, serve both directions,
 * and toJson emits every property in declaration order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CurrentSubscriptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentSubscriptionResponse>() {

    /**
     * The index in this list equals the when branch in fromJson, subscriptionId being 0 and
     * paymentMethod 10, so the list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subscriptionId",  "subscriptionItemType",  "levelPlay",  "purchaseDateTime",  "actualPaymentDateTime",  "startDateTime",  "endDateTime",  "endDateTimeWithGracePeriod",  "listPrice",  "actualPrice",  "paymentMethod")

    /**
     * Covers the seven optional strings, whose nulls are stored unchanged.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,  emptySet(),  "subscriptionId")

    /**
     * Covers the two required strings, subscriptionItemType and levelPlay; each call site rejects
     * a null result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,  emptySet(),  "subscriptionItemType")

    /**
     * Reads both listPrice and actualPrice; since both are required, a null result is turned into
     * an error at each call site.
     */
    private val actualPriceAdapter: JsonAdapter<ActualPriceResponse> =
        moshi.adapter(ActualPriceResponse::class.java,  emptySet(),  "listPrice")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CurrentSubscriptionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentSubscriptionResponse {
        // Each local stays null until its key is read, so the checks after the loop can tell an
        // absent required key from a present one.
        var subscriptionId: String? = null
        var subscriptionItemType: String? = null
        var levelPlay: String? = null
        var purchaseDateTime: String? = null
        var actualPaymentDateTime: String? = null
        var startDateTime: String? = null
        var endDateTime: String? = null
        var endDateTimeWithGracePeriod: String? = null
        var listPrice: ActualPriceResponse? = null
        var actualPrice: ActualPriceResponse? = null
        var paymentMethod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the list, such as "currency", gives -1; the unconsumed name is skipped
            // first, then its value, however deeply nested.
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    subscriptionItemType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionItemType",
                            "subscriptionItemType", reader)
                }
                2 -> {
                    levelPlay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("levelPlay",  "levelPlay",
                            reader)
                }
                3 -> {
                    purchaseDateTime = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    actualPaymentDateTime = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    startDateTime = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    endDateTime = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    endDateTimeWithGracePeriod = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    // An explicit "listPrice": null fails here, while an omitted listPrice fails
                    // later in the missing-property check, so both cases end in an exception but
                    // with different messages.
                    listPrice = actualPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listPrice",  "listPrice",
                            reader)
                }
                9 -> {
                    actualPrice = actualPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actualPrice",  "actualPrice",
                            reader)
                }
                10 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so with both prices missing the error
        // names listPrice.
        return CurrentSubscriptionResponse(
        subscriptionId = subscriptionId,
        subscriptionItemType = subscriptionItemType ?:
        throw Util.missingProperty("subscriptionItemType",
            "subscriptionItemType", reader),
        levelPlay = levelPlay ?: throw Util.missingProperty("levelPlay",
            "levelPlay", reader),
        purchaseDateTime = purchaseDateTime,
        actualPaymentDateTime = actualPaymentDateTime,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        endDateTimeWithGracePeriod = endDateTimeWithGracePeriod,
        listPrice = listPrice ?: throw Util.missingProperty("listPrice",
            "listPrice", reader),
        actualPrice = actualPrice ?: throw Util.missingProperty("actualPrice",
            "actualPrice", reader),
        paymentMethod = paymentMethod
    )
    }

    /**
     * Writes all eleven keys in a fixed order; the two price objects are handed to the price
     * adapter, and null optional strings follow the writer's own null setting.
     */
    override fun toJson(writer: JsonWriter, value: CurrentSubscriptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subscriptionId)
        writer.name("subscriptionItemType")
        stringAdapter.toJson(writer, value.subscriptionItemType)
        writer.name("levelPlay")
        stringAdapter.toJson(writer, value.levelPlay)
        writer.name("purchaseDateTime")
        nullableStringAdapter.toJson(writer, value.purchaseDateTime)
        writer.name("actualPaymentDateTime")
        nullableStringAdapter.toJson(writer, value.actualPaymentDateTime)
        writer.name("startDateTime")
        nullableStringAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime")
        nullableStringAdapter.toJson(writer, value.endDateTime)
        writer.name("endDateTimeWithGracePeriod")
        nullableStringAdapter.toJson(writer,
    value.endDateTimeWithGracePeriod)
        writer.name("listPrice")
        actualPriceAdapter.toJson(writer, value.listPrice)
        writer.name("actualPrice")
        actualPriceAdapter.toJson(writer, value.actualPrice)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }
}
