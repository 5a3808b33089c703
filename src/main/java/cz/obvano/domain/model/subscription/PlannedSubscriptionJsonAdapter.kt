/*
 * Converts PlannedSubscription to and from a JSON object with thirteen keys, following the same
 * pattern as the CurrentSubscription adapter. fromJson reads keys in any order and maps each to an
 * index from 0 to 12 through options. It decodes each value with one of the per-type adapters
 * built once in the constructor and keeps it in a nullable local. After the closing brace, the six
 * non-null properties are checked and the object is built. toJson writes every key in a fixed
 * order. Unlike CurrentSubscription, paymentMethod is required here and there is no list price.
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

class PlannedSubscriptionJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<PlannedSubscription>() {
    /**
     * Used when reading JSON keys in fromJson().
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "relatedSubscriptionId", "subscriptionItemType", "levelPlay", "isRecurrentItem", "recurrencyLimit",
        "purchaseDateTime", "actualPaymentDateTime", "startDateTime", "endDateTime", "recurrencyLimitEndDateTime",
        "actualPrice", "paymentMethod", "czechDescription")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "relatedSubscriptionId")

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
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRecurrentItem")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "recurrencyLimit")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "purchaseDateTime")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val actualPriceAdapter: JsonAdapter<ActualPrice> =
        moshi.adapter(ActualPrice::class.java, emptySet(), "actualPrice")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val paymentMethodAdapter: JsonAdapter<SubscriptionStore> =
        moshi.adapter(SubscriptionStore::class.java, emptySet(), "paymentMethod")

    /**
     * Used when generating JSON in toJson() and reading JSON in fromJson().
     */
    private val czechDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "czechDescription")

    /**
     * Deserializes JSON to object.
     */
    override fun fromJson(reader: JsonReader): PlannedSubscription {
        // All thirteen locals start null, the Boolean included, so that after the loop a missing
        // key can be told apart from a value that was read, such as false; a repeated key keeps
        // its last value.
        var relatedSubscriptionId: String? = null
        var subscriptionItemType: SubscriptionItemType? = null
        var levelPlay: SubscriptionPlan? = null
        var isRecurrentItem: Boolean? = null
        var recurrencyLimit: Int? = null
        var purchaseDateTime: ZonedDateTime? = null
        var actualPaymentDateTime: ZonedDateTime? = null
        var startDateTime: ZonedDateTime? = null
        var endDateTime: ZonedDateTime? = null
        var recurrencyLimitEndDateTime: ZonedDateTime? = null
        var actualPrice: ActualPrice? = null
        var paymentMethod: SubscriptionStore? = null
        var czechDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, so reordering that list without reordering
            // the branches would route values into the wrong fields.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its entire value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Optional: a null value or an absent key ends as null.
                    relatedSubscriptionId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    subscriptionItemType = subscriptionItemTypeAdapter.fromJson(reader)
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
                    // A JSON null is rejected here, so false is never assumed in its place; an
                    // absent key is rejected later, at construction.
                    isRecurrentItem = booleanAdapter.fromJson(reader)
                    if (isRecurrentItem == null) {
                        throw Util.unexpectedNull("isRecurrentItem", "isRecurrentItem", reader)
                    }
                }
                4 -> {
                    // integerAdapter was requested for the boxed Int type and no null check
                    // follows, so a JSON null leaves recurrencyLimit null, unlike the primitive
                    // Int used for amountCents in ActualPrice.
                    recurrencyLimit = integerAdapter.fromJson(reader)
                }
                5 -> {
                    // All five timestamps share one ZonedDateTime adapter, and each of them may be
                    // null or absent.
                    purchaseDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                6 -> {
                    actualPaymentDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                7 -> {
                    startDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                8 -> {
                    endDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                9 -> {
                    recurrencyLimitEndDateTime = zonedDateTimeAdapter.fromJson(reader)
                }
                10 -> {
                    // Decoded as a nested ActualPrice object, so a missing or null amountCents
                    // inside it fails within that adapter before this check is reached.
                    actualPrice = actualPriceAdapter.fromJson(reader)
                    if (actualPrice == null) {
                        throw Util.unexpectedNull("actualPrice", "actualPrice", reader)
                    }
                }
                11 -> {
                    // Required here, unlike the nullable paymentMethod of CurrentSubscription.
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                    if (paymentMethod == null) {
                        throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
                    }
                }
                12 -> {
                    // czechDescriptionAdapter and stringAdapter are both obtained for String; only
                    // the declared non-null type and this check make czechDescription required,
                    // while relatedSubscriptionId stays optional.
                    czechDescription = czechDescriptionAdapter.fromJson(reader)
                    if (czechDescription == null) {
                        throw Util.unexpectedNull("czechDescription", "czechDescription", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Worked case: an object carrying subscriptionItemType, levelPlay, isRecurrentItem true,
        // actualPrice {"amountCents":500} and paymentMethod, but no czechDescription, passes the
        // first five checks and throws missingProperty at the last one. Adding
        // "czechDescription":"x" instead yields an object whose seven optional fields are all
        // null.
        return PlannedSubscription(
            relatedSubscriptionId = relatedSubscriptionId,
            subscriptionItemType = subscriptionItemType ?: throw Util.missingProperty("subscriptionItemType", "subscriptionItemType", reader),
            levelPlay = levelPlay ?: throw Util.missingProperty("levelPlay", "levelPlay", reader),
            isRecurrentItem = isRecurrentItem ?: throw Util.missingProperty("isRecurrentItem", "isRecurrentItem", reader),
            recurrencyLimit = recurrencyLimit,
            purchaseDateTime = purchaseDateTime,
            actualPaymentDateTime = actualPaymentDateTime,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            recurrencyLimitEndDateTime = recurrencyLimitEndDateTime,
            actualPrice = actualPrice ?: throw Util.missingProperty("actualPrice", "actualPrice", reader),
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader),
            czechDescription = czechDescription ?: throw Util.missingProperty("czechDescription", "czechDescription", reader)
        )
    }

    /**
     * Serializes object to JSON.
     */
    override fun toJson(writer: JsonWriter, value: PlannedSubscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted in options order, and the nullable ones are handed to their
        // adapters even when their value is null.
        writer.beginObject()
        writer.name("relatedSubscriptionId")
        stringAdapter.toJson(writer, value.relatedSubscriptionId)
        writer.name("subscriptionItemType")
        subscriptionItemTypeAdapter.toJson(writer, value.subscriptionItemType)
        writer.name("levelPlay")
        levelPlayAdapter.toJson(writer, value.levelPlay)
        writer.name("isRecurrentItem")
        // isRecurrentItem is a non-null Boolean, so the primitive boolean adapter always receives
        // a value.
        booleanAdapter.toJson(writer, value.isRecurrentItem)
        writer.name("recurrencyLimit")
        // recurrencyLimit may be null here; the boxed Int adapter is the one that takes it.
        integerAdapter.toJson(writer, value.recurrencyLimit)
        writer.name("purchaseDateTime")
        zonedDateTimeAdapter.toJson(writer, value.purchaseDateTime)
        writer.name("actualPaymentDateTime")
        zonedDateTimeAdapter.toJson(writer, value.actualPaymentDateTime)
        writer.name("startDateTime")
        zonedDateTimeAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime")
        zonedDateTimeAdapter.toJson(writer, value.endDateTime)
        writer.name("recurrencyLimitEndDateTime")
        zonedDateTimeAdapter.toJson(writer, value.recurrencyLimitEndDateTime)
        writer.name("actualPrice")
        actualPriceAdapter.toJson(writer, value.actualPrice)
        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.name("czechDescription")
        // czechDescription is non-null by type, matching the required check on read.
        czechDescriptionAdapter.toJson(writer, value.czechDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlannedSubscription)"
}
