/*
 * Converts AppParamsRequest to and from a JSON object with a list of settings bodies under
 * appSettings and a review object under review. fromJson reads both keys in any order and passes
 * each value to a delegate adapter. It builds the request only when both keys were present and
 * non-null. toJson writes them back in a fixed order.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppParamsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppParamsRequest>() {
    private val options = JsonReader.Options.of(
        "appSettings",
        "review"
    )

    /**
     * The parameterized List type lets Moshi pick a collection adapter. That adapter reads each
     * element through the adapter Moshi finds for AppParamsRequestBody, so each element follows
     * that adapter's rules.
     */
    private val listAdapter: JsonAdapter<List<AppParamsRequestBody>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AppParamsRequestBody::class.java
        ),
        emptySet(),
        "appSettings"
    )

    private val reviewAdapter: JsonAdapter<AppParamsReviewRequestBody> = moshi.adapter(
        AppParamsReviewRequestBody::class.java,
        emptySet(),
        "review"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsRequest)"

    override fun fromJson(reader: JsonReader): AppParamsRequest {
        reader.beginObject()

        var appSettings: List<AppParamsRequestBody>? = null
        var review: AppParamsReviewRequestBody? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either key fails at once, but an empty list is
                // accepted.
                0 -> appSettings = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appSettings", "appSettings", reader)
                1 -> review = reviewAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("review", "review", reader)
            }
        }

        reader.endObject()

        // Both keys are required, so an object that has only appSettings fails here with
        // missingProperty for review.
        return AppParamsRequest(
            appSettings = appSettings ?: throw Util.missingProperty("appSettings", "appSettings", reader),
            review = review ?: throw Util.missingProperty("review", "review", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppParamsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("appSettings")
        listAdapter.toJson(writer, value.appSettings)

        writer.name("review")
        reviewAdapter.toJson(writer, value.review)

        writer.endObject()
    }
}
