/*
 * Converts the subscription block between JSON and SubscriptionResponse. currentSubscription and
 * plannedSubscriptionActions are required and must be non-null, while lastUpdate is optional; each
 * field has its own adapter, resolved once from Moshi. fromJson gathers values in locals while
 * scanning members in any order. It builds the result only after endObject, so the required fields
 * are checked once the whole object has been read.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionResponse>() {
    /**
     * Indexes 0, 1 and 2 here are the branches of the when in fromJson, so reordering the names
     * means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentSubscription", "plannedSubscriptionActions", "lastUpdate")

    private val currentSubscriptionAdapter: JsonAdapter<CurrentSubscriptionResponse> = moshi.adapter(CurrentSubscriptionResponse::class.java, emptySet(), "currentSubscription")

    /**
     * Elements are decoded by PlannedSubscriptionResponse's adapter through the parameterized List
     * type.
     */
    private val plannedSubscriptionActionsAdapter: JsonAdapter<List<PlannedSubscriptionResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlannedSubscriptionResponse::class.java), emptySet(), "plannedSubscriptionActions")

    private val lastUpdateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastUpdate")

    override fun fromJson(reader: JsonReader): SubscriptionResponse {
        var currentSubscription: CurrentSubscriptionResponse? = null
        var plannedSubscriptionActions: List<PlannedSubscriptionResponse>? = null
        var lastUpdate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currentSubscription = currentSubscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSubscription", "currentSubscription", reader)
                // An empty array is accepted and gives an empty list; only null is rejected here.
                1 -> plannedSubscriptionActions = plannedSubscriptionActionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedSubscriptionActions", "plannedSubscriptionActions", reader)
                // lastUpdate accepts null without a check.
                2 -> lastUpdate = lastUpdateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"plannedSubscriptionActions":[]} alone, currentSubscription is still null here, so
        // missingProperty throws before plannedSubscriptionActions is looked at.
        return SubscriptionResponse(
            currentSubscription = currentSubscription ?: throw Util.missingProperty("currentSubscription", "currentSubscription", reader),
            plannedSubscriptionActions = plannedSubscriptionActions ?: throw Util.missingProperty("plannedSubscriptionActions", "plannedSubscriptionActions", reader),
            lastUpdate = lastUpdate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentSubscription")
        currentSubscriptionAdapter.toJson(writer, value_.currentSubscription)
        writer.name("plannedSubscriptionActions")
        plannedSubscriptionActionsAdapter.toJson(writer, value_.plannedSubscriptionActions)
        writer.name("lastUpdate")
        lastUpdateAdapter.toJson(writer, value_.lastUpdate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionResponse)"
}
