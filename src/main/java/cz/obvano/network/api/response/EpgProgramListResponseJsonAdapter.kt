package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.k18
import app.core.us3
import app.core.uu4
import app.core.z78

internal class EpgProgramListResponseJsonAdapter(
    moshi: uu4
) : br3<EpgProgramListResponse>() {

    /**
     * Index order drives the when below: recommId is 0, scenario 1 and items 2.
     */
    val options: ds3.b = ds3.b.a(
        "recommId",
        "scenario",
        "items",
    )

    /**
     * Shared by recommId and scenario.
     */
    val stringAdapter: br3<String?> =
        moshi.c(String::class.java, i02.c, "recommId")

    val itemsAdapter: br3<List<StripItemResponse>> =
        moshi.c(k18.d(List::class.java, StripItemResponse::class.java), i02.c, "items")

    /**
     * Only items is checked. A null in the payload fails inside the loop, a missing key fails
     * after it, and the other fields stay null.
     */
    override fun b(reader: ds3): EpgProgramListResponse {
        reader.b()
        var recommId: String? = null
        var scenario: String? = null
        var items: List<StripItemResponse>? = null

        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> recommId = stringAdapter.b(reader)
                1 -> scenario = stringAdapter.b(reader)
                2 -> {
                    items = itemsAdapter.b(reader)
                    if (items == null) {
                        throw z78.n("items", "items", reader)
                    }
                }
            }
        }
        reader.e()
        // The elvis runs after reader.e(), so a missing items key fails only once the whole object
        // has been read.
        return EpgProgramListResponse(
            recommId,
            scenario,
            items ?: throw z78.h("items", "items", reader)
        )
    }

    /**
     * A null object throws. items is written even when it is empty.
     */
    override fun f(writer: us3, value: EpgProgramListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("recommId")
        stringAdapter.f(writer, value.recommId)
        writer.i("scenario")
        stringAdapter.f(writer, value.scenario)
        writer.i("items")
        itemsAdapter.f(writer, value.items)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpgProgramListResponse)"
    }
}
