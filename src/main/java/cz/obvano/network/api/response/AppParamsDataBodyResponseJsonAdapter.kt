/*
 * Reads and writes AppParamsDataBodyResponse JSON, delegating the nested values to adapters
 * obtained from Moshi. fromJson collects the list and the review object by option index, ignores
 * unknown keys, and builds the class after the object ends. Neither field is required. toJson
 * writes both names in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppParamsDataBodyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppParamsDataBodyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appSettings", "review")

    /**
     * The parameterized List type makes Moshi supply a collection adapter that reads each element
     * with the adapter registered for AppParamsDataResponse. An element that fails that adapter
     * therefore fails the whole read.
     */
    private val appSettingsAdapter: JsonAdapter<List<AppParamsDataResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppParamsDataResponse::class.java), emptySet(), "appSettings")

    private val reviewAdapter: JsonAdapter<AppParamsReviewResponse?> =
        moshi.adapter(AppParamsReviewResponse::class.java, emptySet(), "review")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsDataBodyResponse)"

    override fun fromJson(reader: JsonReader): AppParamsDataBodyResponse {
        var appSettings: List<AppParamsDataResponse>? = null
        var review: AppParamsReviewResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is appSettings and 1 is review, matching the options order; -1 skips an
            // unrecognised name together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appSettings = appSettingsAdapter.fromJson(reader)
                }
                1 -> {
                    review = reviewAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A body of {} produces both fields as null.
        return AppParamsDataBodyResponse(
            appSettings = appSettings,
            review = review
        )
    }

    override fun toJson(writer: JsonWriter, value: AppParamsDataBodyResponse?) {
        // Null objects are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appSettings")
        appSettingsAdapter.toJson(writer, value.appSettings)
        writer.name("review")
        reviewAdapter.toJson(writer, value.review)
        writer.endObject()
    }
}
