/*
 * Converts PlannedSubscriptionEntity to and from a JSON object with Moshi. The options table
 * routes each incoming key to a numbered branch in fromJson. Seven delegate adapters, fetched once
 * from the Moshi instance at construction, read and write the values. fromJson collects the values
 * into nullable locals and builds the entity only after the closing brace. As a result, six
 * required fields are checked for absence only at the end, while the seven nullable ones default
 * to null. toJson writes all thirteen keys in the same order as options.
 */
package cz.obvano.cache.entity

import app.core.SubscriptionItemType
import app.core.SubscriptionPlan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "unused", "USELESS_CAST")
public class PlannedSubscriptionEntityJsonAdapter(
moshi: Moshi
) : JsonAdapter<PlannedSubscriptionEntity>() {
  /**
   * Each when branch in fromJson is numbered by its key's position in this list, for example
   * isRecurrentItem at 3 and czechDescription at 12. Any reordering here must be matched there, or
   * values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("relatedSubscriptionId",
      "subscriptionItemType", "levelPlay", "isRecurrentItem", "recurrencyLimit", "purchaseDateTime",
      "actualPaymentDateTime", "startDateTime", "endDateTime", "recurrencyLimitEndDateTime",
      "actualPrice", "paymentMethod", "czechDescription")

  /**
   * Serves the six nullable id and date-time strings. The name argument only labels lookup error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relatedSubscriptionId")

  private val subscriptionItemTypeAdapter: JsonAdapter<SubscriptionItemType> =
      moshi.adapter(SubscriptionItemType::class.java, emptySet(), "subscriptionItemType")

  private val levelPlayAdapter: JsonAdapter<SubscriptionPlan> =
      moshi.adapter(SubscriptionPlan::class.java, emptySet(), "levelPlay")

  /**
   * Boolean::class.java is the primitive boolean type, so this adapter never yields null. A JSON
   * null for isRecurrentItem is rejected, not read as false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRecurrentItem")

  /**
   * javaObjectType asks for the boxed Integer, whose Moshi adapter accepts JSON null as
   * recurrencyLimit needs. A lookup for the primitive int would reject null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "recurrencyLimit")

  private val actualPriceEntityAdapter: JsonAdapter<ActualPriceEntity> =
      moshi.adapter(ActualPriceEntity::class.java, emptySet(), "actualPrice")

  /**
   * Used for paymentMethod and czechDescription. It comes from the same String lookup as
   * nullableStringAdapter, so non-nullness is enforced by the checks in fromJson, not by this
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethod")

  /**
   * Required fields fail in two ways: an explicit JSON null throws at once through unexpectedNull,
   * and an absent key throws through missingProperty after the object closes. A repeated key
   * overwrites the earlier value. Example: input without relatedSubscriptionId and with
   * recurrencyLimit set to null still builds, with both fields null. The same input without
   * czechDescription throws when the entity is built.
   */
  override fun fromJson(reader: JsonReader): PlannedSubscriptionEntity {
    reader.beginObject()
    var relatedSubscriptionId: String? = null
    var subscriptionItemType: SubscriptionItemType? = null
    var levelPlay: SubscriptionPlan? = null
    // Held as Boolean? so that an absent key, which leaves null, can be told apart from false.
    var isRecurrentItem: Boolean? = null
    var recurrencyLimit: Int? = null
    var purchaseDateTime: String? = null
    var actualPaymentDateTime: String? = null
    var startDateTime: String? = null
    var endDateTime: String? = null
    var recurrencyLimitEndDateTime: String? = null
    var actualPrice: ActualPriceEntity? = null
    var paymentMethod: String? = null
    var czechDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> relatedSubscriptionId = nullableStringAdapter.fromJson(reader)
        1 -> subscriptionItemType = subscriptionItemTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionItemType", "subscriptionItemType", reader)
        2 -> levelPlay = levelPlayAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("levelPlay", "levelPlay", reader)
        3 -> isRecurrentItem = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isRecurrentItem", "isRecurrentItem", reader)
        // A missing or null recurrencyLimit stays null. A number that is not an exact int, such as
        // 1.5, makes the read fail.
        4 -> recurrencyLimit = integerAdapter.fromJson(reader)
        5 -> purchaseDateTime = nullableStringAdapter.fromJson(reader)
        6 -> actualPaymentDateTime = nullableStringAdapter.fromJson(reader)
        7 -> startDateTime = nullableStringAdapter.fromJson(reader)
        8 -> endDateTime = nullableStringAdapter.fromJson(reader)
        9 -> recurrencyLimitEndDateTime = nullableStringAdapter.fromJson(reader)
        10 -> actualPrice = actualPriceEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actualPrice", "actualPrice", reader)
        11 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        12 -> czechDescription = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("czechDescription", "czechDescription", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // next selectName starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlannedSubscriptionEntity(
        relatedSubscriptionId = relatedSubscriptionId,
        subscriptionItemType = subscriptionItemType ?: throw
            Util.missingProperty("subscriptionItemType", "subscriptionItemType", reader),
        levelPlay = levelPlay ?: throw Util.missingProperty("levelPlay", "levelPlay", reader),
        isRecurrentItem = isRecurrentItem ?: throw
            Util.missingProperty("isRecurrentItem", "isRecurrentItem", reader),
        recurrencyLimit = recurrencyLimit,
        purchaseDateTime = purchaseDateTime,
        actualPaymentDateTime = actualPaymentDateTime,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        recurrencyLimitEndDateTime = recurrencyLimitEndDateTime,
        actualPrice = actualPrice ?: throw
            Util.missingProperty("actualPrice", "actualPrice", reader),
        paymentMethod = paymentMethod ?: throw
            Util.missingProperty("paymentMethod", "paymentMethod", reader),
        czechDescription = czechDescription ?: throw
            Util.missingProperty("czechDescription", "czechDescription", reader)
    )
  }

  /**
   * A null entity is rejected, so nullable values need nullSafe(). Nullable fields are still
   * written. When they are null, JsonWriter emits them or drops them according to its
   * serializeNulls setting, so written output may lack keys that fromJson treats as optional.
   */
  override fun toJson(writer: JsonWriter, value_: PlannedSubscriptionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relatedSubscriptionId")
    nullableStringAdapter.toJson(writer, value_.relatedSubscriptionId)
    writer.name("subscriptionItemType")
    subscriptionItemTypeAdapter.toJson(writer, value_.subscriptionItemType)
    writer.name("levelPlay")
    levelPlayAdapter.toJson(writer, value_.levelPlay)
    writer.name("isRecurrentItem")
    booleanAdapter.toJson(writer, value_.isRecurrentItem)
    writer.name("recurrencyLimit")
    integerAdapter.toJson(writer, value_.recurrencyLimit)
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
    actualPriceEntityAdapter.toJson(writer, value_.actualPrice)
    writer.name("paymentMethod")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("czechDescription")
    stringAdapter.toJson(writer, value_.czechDescription)
    writer.endObject()
  }

  /**
   * The capacity of 52 covers the 47-character result
   * GeneratedJsonAdapter(PlannedSubscriptionEntity).
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter").append('(').append("PlannedSubscriptionEntity").append(')') }
}
