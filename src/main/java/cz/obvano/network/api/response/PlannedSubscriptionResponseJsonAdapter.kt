/*
 * Converts PlannedSubscriptionResponse to and from JSON with Moshi. fromJson walks the object once
 * and matches each key to its index in options. It hands each value to the typed adapter for that
 * field, then builds the data class and fails if a required field never appeared. toJson writes
 * all thirteen keys in the order of options. The field adapters are resolved from Moshi once, at
 * construction, and each is shared by every field of its type.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [PlannedSubscriptionResponse] with Moshi.
 */
public class PlannedSubscriptionResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<PlannedSubscriptionResponse>() {
	public override fun toString(): String = "GeneratedJsonAdapter(PlannedSubscriptionResponse)"

	/**
	 * Key order here fixes the indexes that selectName returns, so the when branches in fromJson
	 * must keep the same numbering.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("relatedSubscriptionId",
			"subscriptionItemType", "levelPlay", "isRecurrentItem", "recurrenceLimit",
			"purchaseDateTime", "actualPaymentDateTime", "startDateTime", "endDateTime",
			"recurrencyLimitEndDateTime", "actualPrice", "paymentMethod", "czechDescription")


	/**
	 * One nullable String adapter serves all six optional string fields.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
				moshi.adapter(String::class.java, emptySet(), "relatedSubscriptionId")

	/**
	 * Although typed non-null, this adapter still yields null for a JSON null, which is why every
	 * use of it in fromJson adds an unexpectedNull check.
	 */
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "subscriptionItemType")

	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "isRecurrentItem")

	/**
	 * javaObjectType asks for the boxed Integer adapter, so a JSON null can be kept as null.
	 */
	private val nullableIntegerAdapter: JsonAdapter<Int?> =
				moshi.adapter(Int::class.javaObjectType, emptySet(), "recurrencyLimit")

	private val actualPriceResponseAdapter: JsonAdapter<ActualPriceResponse> =
			moshi.adapter(ActualPriceResponse::class.java, emptySet(), "actualPrice")

	/**
	 * Every local starts as null so that an absent key can be detected after the loop. A repeated
	 * key simply overwrites the earlier value.
	 */
	public override fun fromJson(reader: JsonReader): PlannedSubscriptionResponse {
		var relatedSubscriptionId: String? = null
		var subscriptionItemType: String? = null
		var levelPlay: String? = null
		var isRecurrentItem: Boolean? = null
		var recurrencyLimit: Int? = null
		var purchaseDateTime: String? = null
		var actualPaymentDateTime: String? = null
		var startDateTime: String? = null
		var endDateTime: String? = null
		var recurrencyLimitEndDateTime: String? = null
		var actualPrice: ActualPriceResponse? = null
		var paymentMethod: String? = null
		var czechDescription: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Example: the key recurrenceLimit gives index 4 and fills recurrencyLimit. A key
			// spelled recurrencyLimit matches nothing, gives -1 and is skipped, so the field stays
			// null.
			when (reader.selectName(options)) {
				0 -> relatedSubscriptionId = nullableStringAdapter.fromJson(reader)
				// A required key that is present with a JSON null fails at once. For example,
				// subscriptionItemType: null throws before the rest of the object is read.
				1 -> subscriptionItemType = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("subscriptionItemType", "subscriptionItemType",
						reader)
				2 -> levelPlay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelPlay",
						"levelPlay", reader)
				3 -> isRecurrentItem = booleanAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("isRecurrentItem", "isRecurrentItem", reader)
				4 -> recurrencyLimit = nullableIntegerAdapter.fromJson(reader)
				5 -> purchaseDateTime = nullableStringAdapter.fromJson(reader)
				6 -> actualPaymentDateTime = nullableStringAdapter.fromJson(reader)
				7 -> startDateTime = nullableStringAdapter.fromJson(reader)
				8 -> endDateTime = nullableStringAdapter.fromJson(reader)
				9 -> recurrencyLimitEndDateTime = nullableStringAdapter.fromJson(reader)
				// The nested price object is decoded by its own adapter and is required, like the
				// non-null strings.
				10 -> actualPrice = actualPriceResponseAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("actualPrice", "actualPrice", reader)
				11 -> paymentMethod = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
				12 -> czechDescription = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("czechDescription", "czechDescription", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Both the name and its value must be consumed, or the next selectName call
					// would land on the unread value.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A required field still null here was never present, so missingProperty fails the whole
		// decode. For example, an object holding only the six required keys yields every timestamp
		// and recurrencyLimit as null.
		return PlannedSubscriptionResponse(
			relatedSubscriptionId = relatedSubscriptionId,
			subscriptionItemType = subscriptionItemType ?:
      throw Util.missingProperty("subscriptionItemType", "subscriptionItemType", reader),
			levelPlay = levelPlay ?: throw Util.missingProperty("levelPlay", "levelPlay", reader),
			isRecurrentItem = isRecurrentItem ?:
      throw Util.missingProperty("isRecurrentItem", "isRecurrentItem", reader),
			recurrencyLimit = recurrencyLimit,
			purchaseDateTime = purchaseDateTime,
			actualPaymentDateTime = actualPaymentDateTime,
			startDateTime = startDateTime,
			endDateTime = endDateTime,
			recurrencyLimitEndDateTime = recurrencyLimitEndDateTime,
			actualPrice = actualPrice ?: throw Util.missingProperty("actualPrice", "actualPrice",
      reader),
			paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
      "paymentMethod", reader),
			czechDescription = czechDescription ?: throw Util.missingProperty("czechDescription",
      "czechDescription", reader)
		)
	}

	/**
	 * Rejects null instead of writing a JSON null; callers that may hold null must wrap the
	 * adapter with nullSafe().
	 */
	public override fun toJson(writer: JsonWriter, value_: PlannedSubscriptionResponse?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("relatedSubscriptionId")
		// A null field is written as a null value; whether its key then appears depends on the
		// writer's serializeNulls setting.
		nullableStringAdapter.toJson(writer, value_.relatedSubscriptionId)
		writer.name("subscriptionItemType")
		stringAdapter.toJson(writer, value_.subscriptionItemType)
		writer.name("levelPlay")
		stringAdapter.toJson(writer, value_.levelPlay)
		writer.name("isRecurrentItem")
		booleanAdapter.toJson(writer, value_.isRecurrentItem)
		writer.name("recurrenceLimit")
		// The value is written under recurrenceLimit, so a decode followed by an encode keeps the
		// same key.
		nullableIntegerAdapter.toJson(writer, value_.recurrencyLimit)
		writer.name("purchaseDateTime")
		nullableStringAdapter.toJson(writer, value_.purchaseDateTime)
		writer.name("actualPaymentDateTime")
		nullableStringAdapter.toJson(writer, value_.actualPaymentDateTime)
		writer.name("startDateTime")
		nullableStringAdapter.toJson(writer, value_.startDateTime)
		writer.name("endDateTime")
		nullableStringAdapter.toJson(writer, value_.endDateTime)
		writer.name("recurrencyLimitEndDateTime")
		nullableStringAdapter.toJson(writer, value_.recurrencyLimitEndDateTime)
		writer.name("actualPrice")
		actualPriceResponseAdapter.toJson(writer, value_.actualPrice)
		writer.name("paymentMethod")
		stringAdapter.toJson(writer, value_.paymentMethod)
		writer.name("czechDescription")
		stringAdapter.toJson(writer, value_.czechDescription)
		writer.endObject()
	}
}
