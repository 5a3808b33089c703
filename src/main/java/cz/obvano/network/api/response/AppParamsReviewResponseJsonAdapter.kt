/*
 * Converts AppParamsReviewResponse to and from JSON, with one shared string adapter serving all
 * three fields. fromJson scans the object key by key, storing each recognized value by its options
 * index and skipping every other key. It then builds the object from whatever it saw. A key that
 * is absent or null leaves its field null, so a missing field never makes parsing fail. toJson
 * writes the three keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AppParamsReviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppParamsReviewResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayDate", "rateDate", "storeDate")

    /**
     * Shared by all three fields; the "displayDate" name only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "displayDate")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsReviewResponse)"

    override fun fromJson(reader: JsonReader): AppParamsReviewResponse? {
        reader.beginObject()
        var displayDate: String? = null
        var rateDate: String? = null
        var storeDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> displayDate = this.stringAdapter.fromJson(reader)
                1 -> rateDate = this.stringAdapter.fromJson(reader)
                2 -> storeDate = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AppParamsReviewResponse(
            displayDate = displayDate,
            rateDate = rateDate,
            storeDate = storeDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppParamsReviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("displayDate")
            this.stringAdapter.toJson(writer, value_.displayDate)
            writer.name("rateDate")
            this.stringAdapter.toJson(writer, value_.rateDate)
            writer.name("storeDate")
            this.stringAdapter.toJson(writer, value_.storeDate)
            writer.endObject()
        }
    }
}
