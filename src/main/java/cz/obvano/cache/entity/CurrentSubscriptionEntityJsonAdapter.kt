/*
 * Converts CurrentSubscriptionEntity to and from a JSON object with Moshi. The options table
 * routes each incoming key to a numbered branch in fromJson. Four delegate adapters, fetched once
 * from the Moshi instance at construction, read and write the individual values. fromJson collects
 * the values in locals and builds the entity only after the closing brace, so a missing required
 * key is reported only after the whole object has been read. toJson writes the same eleven keys in
 * the same order as options.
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
public class CurrentSubscriptionEntityJsonAdapter(
moshi: Moshi
) : JsonAdapter<CurrentSubscriptionEntity>() {
  /**
   * selectName returns this list's index of the matched key, and fromJson's when branches are
   * numbered to match, so reordering or inserting a key here without renumbering the branches puts
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
      "subscriptionItemType", "levelPlay", "purchaseDateTime", "actualPaymentDateTime",
      "startDateTime", "endDateTime", "endDateTimeWithGracePeriod", "listPrice", "actualPrice",
      "paymentMethod")

  /**
   * One String adapter serves all seven nullable string fields. The last argument to moshi.adapter
   * only labels lookup error messages, so the subscriptionId label does not limit where it is
   * used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriptionId")

  private val subscriptionItemTypeAdapter: JsonAdapter<SubscriptionItemType> =
      moshi.adapter(SubscriptionItemType::class.java, emptySet(), "subscriptionItemType")

  private val levelPlayAdapter: JsonAdapter<SubscriptionPlan> =
      moshi.adapter(SubscriptionPlan::class.java, emptySet(), "levelPlay")

  /**
   * listPrice and actualPrice share this adapter because they have the same type.
   */
  private val actualPriceEntityAdapter: JsonAdapter<ActualPriceEntity> =
      moshi.adapter(ActualPriceEntity::class.java, emptySet(), "listPrice")

  /**
   * Every local starts as null, so a key that never appears stays null. For required fields, an
   * explicit JSON null fails at once through unexpectedNull, while an absent key fails through
   * missingProperty at the end. A repeated key overwrites the earlier value. Example: an object
   * holding only subscriptionItemType, levelPlay, listPrice and actualPrice yields an entity whose
   * other seven fields are null.
   */
  override fun fromJson(reader: JsonReader): CurrentSubscriptionEntity {
    reader.beginObject()
    var subscriptionId: String? = null
    var subscriptionItemType: SubscriptionItemType? = null
    var levelPlay: SubscriptionPlan? = null
    var purchaseDateTime: String? = null
    var actualPaymentDateTime: String? = null
    var startDateTime: String? = null
    var endDateTime: String? = null
    var endDateTimeWithGracePeriod: String? = null
    var listPrice: ActualPriceEntity? = null
    var actualPrice: ActualPriceEntity? = null
    var paymentMethod: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = nullableStringAdapter.fromJson(reader)
        1 -> subscriptionItemType = subscriptionItemTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionItemType", "subscriptionItemType", reader)
        2 -> levelPlay = levelPlayAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("levelPlay", "levelPlay", reader)
        3 -> purchaseDateTime = nullableStringAdapter.fromJson(reader)
        4 -> actualPaymentDateTime = nullableStringAdapter.fromJson(reader)
        5 -> startDateTime = nullableStringAdapter.fromJson(reader)
        6 -> endDateTime = nullableStringAdapter.fromJson(reader)
        7 -> endDateTimeWithGracePeriod = nullableStringAdapter.fromJson(reader)
        8 -> listPrice = actualPriceEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listPrice", "listPrice", reader)
        9 -> actualPrice = actualPriceEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actualPrice", "actualPrice", reader)
        10 -> paymentMethod = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next key instead of misreading that value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurrentSubscriptionEntity(
        subscriptionId = subscriptionId,
        subscriptionItemType = subscriptionItemType ?: throw
            Util.missingProperty("subscriptionItemType", "subscriptionItemType", reader),
        levelPlay = levelPlay ?: throw Util.missingProperty("levelPlay", "levelPlay", reader),
        purchaseDateTime = purchaseDateTime,
        actualPaymentDateTime = actualPaymentDateTime,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        endDateTimeWithGracePeriod = endDateTimeWithGracePeriod,
        listPrice = listPrice ?: throw Util.missingProperty("listPrice", "listPrice", reader),
        actualPrice = actualPrice ?: throw
            Util.missingProperty("actualPrice", "actualPrice", reader),
        paymentMethod = paymentMethod
    )
  }

  /**
   * A null entity is rejected outright, so callers with a nullable value must call nullSafe() on
   * this adapter. Every key is written, including null strings, which JsonWriter emits or drops
   * according to its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CurrentSubscriptionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    nullableStringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("subscriptionItemType")
    subscriptionItemTypeAdapter.toJson(writer, value_.subscriptionItemType)
    writer.name("levelPlay")
    levelPlayAdapter.toJson(writer, value_.levelPlay)
    writer.name("purchaseDateTime")
    nullableStringAdapter.toJson(writer, value_.purchaseDateTime)
    writer.name("actualPaymentDateTime")
    nullableStringAdapter.toJson(writer, value_.actualPaymentDateTime)
    writer.name("startDateTime")
    nullableStringAdapter.toJson(writer, value_.startDateTime)
    writer.name("endDateTime")
    nullableStringAdapter.toJson(writer, value_.endDateTime)
    writer.name("endDateTimeWithGracePeriod")
    nullableStringAdapter.toJson(writer, value_.endDateTimeWithGracePeriod)
    writer.name("listPrice")
    actualPriceEntityAdapter.toJson(writer, value_.listPrice)
    writer.name("actualPrice")
    actualPriceEntityAdapter.toJson(writer, value_.actualPrice)
    writer.name("paymentMethod")
    nullableStringAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }

  /**
   * The initial capacity of 52 covers the 47-character result
   * GeneratedJsonAdapter(CurrentSubscriptionEntity), so the builder never needs to grow.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter").append('(').append("CurrentSubscriptionEntity").append(')') }
}
