package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.k18
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * All five fields are required; a missing key or an explicit null makes reading fail, so an empty
 * object never yields a response.
 */
@Suppress("unused")
class LayoutServeResponseJsonAdapter(
    moshi: uu4
) : br3<LayoutServeResponse>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LayoutServeResponse").append(')')
    }

    /**
     * Name order fixes the index each case in the read loop handles; reordering names without
     * reordering the cases swaps fields.
     */
    private val options: ds3.b = ds3.b.a("id", "name", "adPositions",
            "dimensions", "layoutBlocks")

    private val stringAdapter: br3<String> = moshi.c(String::class.java,
            emptySet(), "id")

    /**
     * The element type is the boxed java.lang.Integer, matching the boxed values a Kotlin
     * List<Int> holds at runtime.
     */
    private val intListAdapter: br3<List<Int>> =
            moshi.c(k18.d(List::class.java, java.lang.Integer::class.java),
            emptySet(), "adPositions")

    private val dimensionsAdapter: br3<LayoutDimensionResponse> =
            moshi.c(LayoutDimensionResponse::class.java, emptySet(), "dimensions")

    private val blocksAdapter: br3<List<LayoutBlockResponse>> =
            moshi.c(k18.d(List::class.java, LayoutBlockResponse::class.java),
            emptySet(), "layoutBlocks")

    override fun b(reader: ds3): LayoutServeResponse {
        reader.b()

        var id: String? = null
        var name: String? = null
        var adPositions: List<Int>? = null
        var dimensions: LayoutDimensionResponse? = null
        var layoutBlocks: List<LayoutBlockResponse>? = null
        // A repeated key overwrites the earlier value, so the last one wins.
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.E()
                }
                0 -> {
                    // A key present with a null value fails here, before the rest of the object is
                    // read.
                    id = stringAdapter.b(reader) ?: throw z78.n("id",
                            "id", reader)
                }
                1 -> {
                    name = stringAdapter.b(reader) ?: throw z78.n("name",
                        "name", reader)
                }
                2 -> {
                    adPositions = intListAdapter.b(reader) ?: throw z78.n(
                        "adPositions", "adPositions", reader)
                }
                3 -> {
                    dimensions = dimensionsAdapter.b(reader) ?: throw z78.n(
                        "dimensions", "dimensions", reader)
                }
                4 -> {
                    layoutBlocks = blocksAdapter.b(reader) ?: throw z78.n(
                        "layoutBlocks", "layoutBlocks", reader)
                }
            }
        }
        reader.e()
        // Keys that never appeared are caught only here, after the whole object has been consumed.
        return LayoutServeResponse(
            id = id ?: throw z78.h("id", "id", reader),
            name = name ?: throw z78.h("name", "name", reader),
            adPositions = adPositions ?: throw z78.h("adPositions",
                    "adPositions", reader),
            dimensions = dimensions ?: throw z78.h("dimensions",
                    "dimensions", reader),
            layoutBlocks = layoutBlocks ?: throw z78.h("layoutBlocks",
                    "layoutBlocks", reader)
        )
    }

    override fun f(writer: us3, value_: LayoutServeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names listed in options, so output can be read back by
        // this adapter.
        writer.b()
        writer.i("id")
        stringAdapter.f(writer, value_.id)
        writer.i("name")
        stringAdapter.f(writer, value_.name)
        writer.i("adPositions")
        intListAdapter.f(writer, value_.adPositions)
        writer.i("dimensions")
        dimensionsAdapter.f(writer, value_.dimensions)
        writer.i("layoutBlocks")
        blocksAdapter.f(writer, value_.layoutBlocks)
        writer.g()
    }
}
