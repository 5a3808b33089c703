package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

@Suppress("unused")
internal class LiveProgramDateRangeResponseJsonAdapter(
    moshi: uu4
) : br3<LiveProgramDateRangeResponse>() {
    public override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("LiveProgramDateRangeResponse").append(')')
        }
    }

    /**
     * Case 0 reads "from" and case 1 reads "to"; this order must match the read loop.
     */
    private val options: ds3.b = ds3.b.a("from", "to")

    /**
     * The adapter is non-nullable, so an explicit null for either key throws inside the loop.
     */
    private val stringAdapter: br3<String> = moshi.c(String::class.java,
            emptySet(), "from")

    override fun b(reader: ds3): LiveProgramDateRangeResponse {
        reader.b()

        var from: String? = null
        var to: String? = null
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.E()
                }
                0 -> {
                    from = stringAdapter.b(reader) ?: throw z78.n("from",
                        "from", reader)
                }
                1 -> {
                    // If "to" repeats, the last value read replaces earlier ones.
                    to = stringAdapter.b(reader) ?: throw z78.n("to", "to",
                        reader)
                }
            }
        }
        reader.e()
        // An absent key is detected only here, after the whole object is read.
        return LiveProgramDateRangeResponse(
            from = from ?: throw z78.h("from", "from", reader),
            to = to ?: throw z78.h("to", "to", reader)
        )
    }

    override fun f(writer: us3, value_: LiveProgramDateRangeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("from")
        stringAdapter.f(writer, value_.from)
        writer.i("to")
        stringAdapter.f(writer, value_.to)
        writer.g()
    }
}
