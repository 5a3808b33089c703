/*
 * Converts CurrentSubscription to and from a JSON object with eleven keys. fromJson reads the keys
 * in any order and maps each through the options list to an index from 0 to 10. It decodes each
 * value with a per-type adapter obtained from Moshi in the constructor and holds it in a nullable
 * local. The four non-null properties are checked once the object is closed. toJson writes all
 * eleven keys in a fixed order. Several adapters are shared: one String adapter serves two fields,
 * one ZonedDateTime adapter serves four, and one ActualPrice adapter serves both prices.
 */
package cz.obvano.domain.model.subscription

import app.core.SubscriptionItemType
import app.core.SubscriptionPlan
import app.core.SubscriptionStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class CurrentSubscriptionJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<CurrentSubscription>() {
    /**
     * Used when reading JSON keys in fromJson().
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionId", "subscriptionItemType", "levelPlay", "purchaseDateTime", "actualPaymentDateTime",
        "startDateTime", "endDateTime", "endDateTimeWithGracePeriod", "listPrice", "actualPrice", "paymentMethod")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subscriptionId")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val subscriptionItemTypeAdapter: JsonAdapter<SubscriptionItemType> =
        moshi.adapter(SubscriptionItemType::class.java, emptySet(), "subscriptionItemType")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val levelPlayAdapter: JsonAdapter<SubscriptionPlan> =
        moshi.adapter(SubscriptionPlan::class.java, emptySet(), "levelPlay")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "purchaseDateTime")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val actualPriceAdapter: JsonAdapter<ActualPrice> =
        moshi.adapter(ActualPrice::class.java, emptySet(), "listPrice")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val paymentMethodAdapter: JsonAdapter<SubscriptionStore?> =
        moshi.adapter(SubscriptionStore::class.java, emptySet(), "paymentMethod")

    /**
     * Deserializes JSON to object.
     */
    override fun fromJson(reader: JsonReader): CurrentSubscription {
        // Every local starts null so that, after the loop, a required field that is still null
        // means its key never appeared; a key given twice keeps its last value.
        var subscriptionId: String? = null
        var subscriptionItemType: SubscriptionItemType? = null
        var levelPlay: SubscriptionPlan? = null
        var purchaseDateTime: ZonedDateTime? = null
        var actualPaymentDateTime: ZonedDateTime? = null
        var startDateTime: ZonedDateTime? = null
        var endDateTime: ZonedDateTime? = null
        var endDateTimeWithGracePeriod: String? = null
        var listPrice: ActualPrice? = null
        var actualPrice: ActualPrice? = null
        var paymentMethod: SubscriptionStore? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index is the key's position in options, so the branch numbers below must stay in
            // step with that list's order or values land in the wrong fields.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so the name and its
                    // value, including any nested object or array, are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null and a missing key are both accepted here and end as null in the result.
                    subscriptionId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    subscriptionItemType = subscriptionItemTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once, naming the
                    // field and the reader's path; an absent key is caught later, at construction.
                    if (subscriptionItemType == null) {
                        throw Util.unexpectedNull("subscriptionItemType", "subscriptionItemType", reader)
                    }
                }
                2 -> {
                    levelPlay = levelPlayAdapter.fromJson(reader)
                    if (levelPlay == null) {
                        throw Util.unexpectedNull("levelPlay", "levelPlay", reader)
                    }
                }
                3 -> {
                    // The same ZonedDateTime adapter decodes all four timestamps; how their text
                    // is parsed depends on the adapter registered with Moshi.
                    purchaseDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                4 -> {
                    actualPaymentDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                5 -> {
                    startDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                6 -> {
                    endDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                7 -> {
                    // Unlike the other end times, this one is read as plain text through the
                    // shared String adapter, so no date parsing happens.
                    endDateTimeWithGracePeriod = stringAdapter.fromJson(reader)
                }
                8 -> {
                    // The nested price object is decoded as an ActualPrice, so a nested object
                    // lacking amountCents fails inside that adapter before this check is reached.
                    listPrice = actualPriceAdapter.fromJson(reader)
                    if (listPrice == null) {
                        throw Util.unexpectedNull("listPrice", "listPrice", reader)
                    }
                }
                9 -> {
                    actualPrice = actualPriceAdapter.fromJson(reader)
                    if (actualPrice == null) {
                        throw Util.unexpectedNull("actualPrice", "actualPrice", reader)
                    }
                }
                10 -> {
                    // paymentMethod is optional here, unlike in PlannedSubscription.
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for a caller that reads on.
        reader.endObject()
        // Worked case: an object with only subscriptionItemType, levelPlay and listPrice finishes
        // the loop with actualPrice null, so construction throws missingProperty for actualPrice,
        // while the nullable fields simply stay null. The checks run in argument order, so when
        // several keys are missing the first one in this list is reported.
        return CurrentSubscription(
            subscriptionId = subscriptionId,
            subscriptionItemType = subscriptionItemType ?: throw Util.missingProperty("subscriptionItemType", "subscriptionItemType", reader),
            levelPlay = levelPlay ?: throw Util.missingProperty("levelPlay", "levelPlay", reader),
            purchaseDateTime = purchaseDateTime,
            actualPaymentDateTime = actualPaymentDateTime,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            endDateTimeWithGracePeriod = endDateTimeWithGracePeriod,
            listPrice = listPrice ?: throw Util.missingProperty("listPrice", "listPrice", reader),
            actualPrice = actualPrice ?: throw Util.missingProperty("actualPrice", "actualPrice", reader),
            paymentMethod = paymentMethod
        )
    }

    /**
     * Serializes object to JSON.
     */
    override fun toJson(writer: JsonWriter, value: CurrentSubscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in a fixed order whatever the input order was, and nullable fields are
        // still handed to their adapters, with a null value, rather than skipped here.
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("subscriptionItemType")
        subscriptionItemTypeAdapter.toJson(writer, value.subscriptionItemType)
        writer.name("levelPlay")
        levelPlayAdapter.toJson(writer, value.levelPlay)
        writer.name("purchaseDateTime")
        zonedDateTimeAdapter.toJson(writer, value.purchaseDateTime)
        writer.name("actualPaymentDateTime")
        zonedDateTimeAdapter.toJson(writer, value.actualPaymentDateTime)
        writer.name("startDateTime")
        zonedDateTimeAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime")
        zonedDateTimeAdapter.toJson(writer, value.endDateTime)
        writer.name("endDateTimeWithGracePeriod")
        stringAdapter.toJson(writer, value.endDateTimeWithGracePeriod)
        writer.name("listPrice")
        // listPrice and actualPrice are non-null properties, so the ActualPrice adapter's refusal
        // of null values never arises for them.
        actualPriceAdapter.toJson(writer, value.listPrice)
        writer.name("actualPrice")
        actualPriceAdapter.toJson(writer, value.actualPrice)
        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrentSubscription)"
}
