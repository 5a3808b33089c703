/*
 * Decodes one recommendation entry, an object with a required id, values and interactions. Keys
 * are matched against an option table and each value goes to its own adapter: a string adapter,
 * the values-object adapter, or a list adapter for interaction entries. Keys may come in any order
 * and unknown ones are skipped. A null result for a known key throws at once, while a key that
 * never appears is caught after endObject. Encoding writes the three keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecombeeItemsToUserRecommResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecombeeItemsToUserRecommResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            /* strings = */ "id",
            /* strings = */ "values",
            /* strings = */ "interactions"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val valuesAdapter: JsonAdapter<RecombeeItemsToUserRecommValuesResponse> =
        moshi.adapter(RecombeeItemsToUserRecommValuesResponse::class.java, emptySet(), "values")

    /**
     * Types.newParameterizedType builds the type List<RecombeeItemsToUserInteractionsResponse>, so
     * Moshi returns a list adapter whose elements are decoded through the interaction adapter.
     */
    private val interactionsAdapter: JsonAdapter<List<RecombeeItemsToUserInteractionsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecombeeItemsToUserInteractionsResponse::class.java), emptySet(), "interactions")

    override fun fromJson(reader: JsonReader): RecombeeItemsToUserRecommResponse {
        reader.beginObject()
        var id: String? = null
        var values: RecombeeItemsToUserRecommValuesResponse? = null
        var interactions: List<RecombeeItemsToUserInteractionsResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result throws at once, and the exception carries the key's name and the
                // reader's path. A repeated key with a non-null value simply overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                2 -> interactions = interactionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interactions", "interactions",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: RecombeeItemsToUserRecommResponse? = null
        // Presence is checked for id, then values, then interactions, so only the first absent key
        // is reported. For example, an object holding only "values" fails on id. An empty
        // interactions list passes.
        if (id != null) {
            if (values != null) {
                if (interactions != null) {
                    result = RecombeeItemsToUserRecommResponse(id, values, interactions)
                } else {
                    throw Util.missingProperty("interactions", "interactions", reader)
                }
            } else {
                throw Util.missingProperty("values", "values", reader)
            }
        } else {
            throw Util.missingProperty("id", "id", reader)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RecombeeItemsToUserRecommResponse?) {
        // Null instances cannot be written here; wrap the adapter with nullSafe() when the value
        // may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.name("interactions")
        interactionsAdapter.toJson(writer, value.interactions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecombeeItemsToUserRecommResponse)"
}
