/*
 * Reads and writes StripItemsResponseParent for one concrete T, passed as the single element of
 * the types array. The items adapter for that type is fetched from Moshi. The three metadata
 * fields are optional, and items must be present and non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

@Suppress("DEPRECATION")
class StripItemsResponseParentJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<StripItemsResponseParent<T>>() {
    /**
     * This runs before the property initializers below, so a wrong count fails with
     * IllegalArgumentException before types[0] is read.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "recommId", "scenario", "isNextItems", "items",
    )

    private val nullableStrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recommId")
    private val nullableBoolAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNextItems")
    /**
     * For example, if types[0] is StripItemsGroupedResponse, items is parsed by Moshi's adapter
     * for that class.
     */
    private val itemsAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "items")

    override fun fromJson(reader: JsonReader): StripItemsResponseParent<T> {
        reader.beginObject()
        var recommId: String? = null
        var scenario: String? = null
        var isNextItems: Boolean? = null
        // Nullable here because T has no default value; the check during construction below is
        // what guarantees a non-null items.
        var items: T? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recommId = nullableStrAdapter.fromJson(reader)
                1 -> scenario = nullableStrAdapter.fromJson(reader)
                2 -> isNextItems = nullableBoolAdapter.fromJson(reader)
                // An explicit "items": null throws here, while an absent key throws later during
                // construction.
                3 -> items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return StripItemsResponseParent(
            recommId = recommId,
            scenario = scenario,
            isNextItems = isNextItems,
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    /**
     * A null value is refused; nullSafe() is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StripItemsResponseParent<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommId"); nullableStrAdapter.toJson(writer, value.recommId)
        writer.name("scenario"); nullableStrAdapter.toJson(writer, value.scenario)
        writer.name("isNextItems"); nullableBoolAdapter.toJson(writer, value.isNextItems)
        writer.name("items"); itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StripItemsResponseParent)"
}
