/*
 * Converts AppParamsReviewRequestBody to and from JSON, where all three date strings are optional.
 * fromJson makes no null or presence checks. Any subset of the keys, including none, gives a body
 * whose missing dates stay null.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [AppParamsReviewRequestBody].
 */
class AppParamsReviewRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AppParamsReviewRequestBody>() {

    private val options = JsonReader.Options.of("displayDate", "rateDate", "storeDate")

    /**
     * The nullable String delegate returns null for a JSON null, and this single instance serves
     * all three dates.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayDate"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsReviewRequestBody)"

    override fun fromJson(reader: JsonReader): AppParamsReviewRequestBody {
        reader.beginObject()

        var displayDate: String? = null
        var rateDate: String? = null
        var storeDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayDate = nullableStringAdapter.fromJson(reader)
                1 -> rateDate = nullableStringAdapter.fromJson(reader)
                2 -> storeDate = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Example: {"rateDate":"x"} builds a body with displayDate and storeDate set to null.
        return AppParamsReviewRequestBody(
            displayDate = displayDate,
            rateDate = rateDate,
            storeDate = storeDate
        )
    }

    override fun toJson(writer: JsonWriter, value: AppParamsReviewRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each name is written even when its value is null. Whether the pair appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.name("displayDate")
        nullableStringAdapter.toJson(writer, value.displayDate)

        writer.name("rateDate")
        nullableStringAdapter.toJson(writer, value.rateDate)

        writer.name("storeDate")
        nullableStringAdapter.toJson(writer, value.storeDate)

        writer.endObject()
    }
}
