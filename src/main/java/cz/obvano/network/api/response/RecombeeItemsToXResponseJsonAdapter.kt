/*
 * Decodes the top-level recommendation response by matching recommId, recomms and
 * numberNextRecommsCalls against an option table. Each value is read through a string, list or Int
 * adapter fetched from Moshi at construction. The list adapter decodes every element through the
 * entry adapter, which in turn decodes that entry's values and interactions, so a failure deep
 * inside any entry aborts the whole read. Unknown keys are skipped, and all three keys are
 * required, which is checked after endObject. Encoding writes the keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecombeeItemsToXResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecombeeItemsToXResponse>() {
    /**
     * These indices 0 to 2 pick the branches of the when below; adding a name here needs a
     * matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            /* strings = */ "recommId",
            /* strings = */ "recomms",
            /* strings = */ "numberNextRecommsCalls"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recommId")

    /**
     * Builds the type List<RecombeeItemsToUserRecommResponse>, so each list element goes through
     * the entry adapter.
     */
    private val recommsAdapter: JsonAdapter<List<RecombeeItemsToUserRecommResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecombeeItemsToUserRecommResponse::class.java), emptySet(), "recomms")

    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "numberNextRecommsCalls")

    override fun fromJson(reader: JsonReader): RecombeeItemsToXResponse {
        reader.beginObject()
        var recommId: String? = null
        var recomms: List<RecombeeItemsToUserRecommResponse>? = null
        var numberNextRecommsCalls: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from any adapter throws at once and names the key. A repeated key
                // with a non-null value overwrites the earlier one.
                0 -> recommId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommId", "recommId", reader)
                1 -> recomms = recommsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recomms", "recomms", reader)
                2 -> numberNextRecommsCalls = integerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numberNextRecommsCalls", "numberNextRecommsCalls", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: RecombeeItemsToXResponse? = null
        // Presence is checked for recommId, then recomms, then numberNextRecommsCalls. For
        // example, {"recomms": []} fails on recommId even though the count is also absent. An
        // empty recomms list is accepted.
        if (recommId != null) {
            if (recomms != null) {
                if (numberNextRecommsCalls != null) {
                    result = RecombeeItemsToXResponse(recommId, recomms, numberNextRecommsCalls)
                } else {
                    throw Util.missingProperty("numberNextRecommsCalls", "numberNextRecommsCalls", reader)
                }
            } else {
                throw Util.missingProperty("recomms", "recomms", reader)
            }
        } else {
            throw Util.missingProperty("recommId", "recommId", reader)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RecombeeItemsToXResponse?) {
        // A null instance throws; wrap the adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommId")
        stringAdapter.toJson(writer, value.recommId)
        writer.name("recomms")
        recommsAdapter.toJson(writer, value.recomms)
        writer.name("numberNextRecommsCalls")
        integerAdapter.toJson(writer, value.numberNextRecommsCalls)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecombeeItemsToXResponse)"
}
