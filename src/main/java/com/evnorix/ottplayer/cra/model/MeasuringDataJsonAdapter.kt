/*
 * Converts MeasuringData to and from a JSON object with seven keys, all optional, by passing each
 * value to a Moshi adapter that the constructor looks up once. fromJson reads the object key by
 * key, matches each name against the options table by index, and stores the value in a nullable
 * local. Unknown keys are skipped. It builds the result without any required-field check, so a
 * missing or null key just leaves that property null. toJson writes the same seven names in table
 * order, one adapter call per property.
 */
package com.evnorix.ottplayer.cra.model

import app.core.Annotations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.core.RemainingHours
import java.util.Date

internal class MeasuringDataJsonAdapter(moshi: Moshi): JsonAdapter<MeasuringData>() {

    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * when branches in fromJson; reordering or inserting a name would send values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("admittance", "tvodPurchasedDate", "tvodTransactionId", "tvodBundleId", "tvodPrice", "tvodRemainingHours", "tvodStartConsumingUntil")

    /**
     * One nullable String adapter serves admittance, tvodTransactionId and tvodBundleId; the third
     * argument only labels errors raised during the lookup.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<String>(kotlin.String::class.java, Annotations.NONE, "admittance")

    /**
     * Shared by both date keys, so tvodPurchasedDate and tvodStartConsumingUntil use whatever Date
     * adapter this Moshi instance supplies.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter<Date>(Date::class.java, Annotations.NONE, "tvodPurchasedDate")

    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter<Price>(Price::class.java, Annotations.NONE, "tvodPrice")

    private val remainingHoursAdapter: JsonAdapter<RemainingHours?> = moshi.adapter<RemainingHours>(RemainingHours::class.java, Annotations.NONE, "tvodRemainingHours")

    override fun toString(): kotlin.String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("MeasuringData").append(')') }

    override fun fromJson(reader: JsonReader): MeasuringData {
        var admittance: kotlin.String? = null
        var tvodPurchasedDate: Date? = null
        var tvodTransactionId: kotlin.String? = null
        var tvodBundleId: kotlin.String? = null
        var tvodPrice: Price? = null
        var tvodRemainingHours: RemainingHours? = null
        var tvodStartConsumingUntil: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> admittance = stringAdapter.fromJson(reader)

                1 -> tvodPurchasedDate = dateAdapter.fromJson(reader)

                2 -> tvodTransactionId = stringAdapter.fromJson(reader)

                3 -> tvodBundleId = stringAdapter.fromJson(reader)

                4 -> tvodPrice = priceAdapter.fromJson(reader)

                5 -> tvodRemainingHours = remainingHoursAdapter.fromJson(reader)

                6 -> tvodStartConsumingUntil = dateAdapter.fromJson(reader)

                -1 -> {
                    // The name and then its value must both be consumed so the reader stays at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // None of the properties are checked for null, so an empty object {} yields a
        // MeasuringData with all seven values null.
        return MeasuringData(
            admittance = admittance,
            tvodPurchasedDate = tvodPurchasedDate,
            tvodTransactionId = tvodTransactionId,
            tvodBundleId = tvodBundleId,
            tvodPrice = tvodPrice,
            tvodRemainingHours = tvodRemainingHours,
            tvodStartConsumingUntil = tvodStartConsumingUntil
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeasuringData?) {
        if (value_ == null) {
            // The adapter itself rejects a null object; callers that may pass null need the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admittance")
        stringAdapter.toJson(writer, value_.admittance)
        writer.name("tvodPurchasedDate")
        dateAdapter.toJson(writer, value_.tvodPurchasedDate)
        writer.name("tvodTransactionId")
        stringAdapter.toJson(writer, value_.tvodTransactionId)
        writer.name("tvodBundleId")
        stringAdapter.toJson(writer, value_.tvodBundleId)
        writer.name("tvodPrice")
        priceAdapter.toJson(writer, value_.tvodPrice)
        writer.name("tvodRemainingHours")
        remainingHoursAdapter.toJson(writer, value_.tvodRemainingHours)
        writer.name("tvodStartConsumingUntil")
        dateAdapter.toJson(writer, value_.tvodStartConsumingUntil)
        writer.endObject()
    }
}
