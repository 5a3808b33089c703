/*
 * Converts LayoutServeResponse to and from a JSON object with the keys id, name, adPositions,
 * dimensions and layoutBlocks. fromJson matches each key against options and reads its value
 * through an adapter taken from the Moshi instance at construction. It builds the response only
 * after the object closes, so all five keys must be present. toJson writes the same keys in a
 * fixed order through the same adapters.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("unused")
class LayoutServeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutServeResponse>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LayoutServeResponse").append(')')
    }

    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the when branches in fromJson; for example, the key dimensions gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "adPositions",
            "dimensions", "layoutBlocks")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Asking for List<Integer> as a parameterized type lets Moshi resolve the element type;
     * blocksAdapter does the same for List<LayoutBlockResponse>.
     */
    private val intListAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, java.lang.Integer::class.java),
            emptySet(), "adPositions")

    private val dimensionsAdapter: JsonAdapter<LayoutDimensionResponse> =
            moshi.adapter(LayoutDimensionResponse::class.java, emptySet(), "dimensions")

    private val blocksAdapter: JsonAdapter<List<LayoutBlockResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LayoutBlockResponse::class.java),
            emptySet(), "layoutBlocks")

    /**
     * Keys may come in any order and unknown keys are ignored. A repeated key overwrites the
     * earlier value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): LayoutServeResponse {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var adPositions: List<Int>? = null
        var dimensions: LayoutDimensionResponse? = null
        var layoutBlocks: List<LayoutBlockResponse>? = null
        while (reader.hasNext()) {
            // A -1 result means the name did not match and has not been read yet, so the branch
            // must skip the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key that is present is rejected here, separately
                    // from a missing key, which is caught after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    adPositions = intListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adPositions", "adPositions", reader)
                }
                3 -> {
                    dimensions = dimensionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dimensions", "dimensions", reader)
                }
                4 -> {
                    layoutBlocks = blocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layoutBlocks", "layoutBlocks", reader)
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared. Arguments are evaluated in
        // order, so the first missing one, starting with id, is the one reported.
        return LayoutServeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            adPositions = adPositions ?: throw Util.missingProperty("adPositions",
                    "adPositions", reader),
            dimensions = dimensions ?: throw Util.missingProperty("dimensions",
                    "dimensions", reader),
            layoutBlocks = layoutBlocks ?: throw Util.missingProperty("layoutBlocks",
                    "layoutBlocks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LayoutServeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("adPositions")
        intListAdapter.toJson(writer, value_.adPositions)
        writer.name("dimensions")
        dimensionsAdapter.toJson(writer, value_.dimensions)
        writer.name("layoutBlocks")
        blocksAdapter.toJson(writer, value_.layoutBlocks)
        writer.endObject()
    }
}
