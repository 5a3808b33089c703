package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

@Suppress("unused")
internal class LevelsResponseJsonAdapter(
    moshi: uu4
) : br3<LevelsResponse>() {
    /**
     * "GeneratedJsonAdapter(LevelsResponse)" is 36 characters, so the initial capacity of 41 never
     * needs to grow.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LevelsResponse").append(')')
    }

    private val options: ds3.b = ds3.b.a("FREE", "LIGHT", "PREMIUM")

    /**
     * One adapter, created under the name "free", reads and writes all three counts.
     */
    private val intAdapter: br3<Int> = moshi.c(Int::class.java,
            emptySet(), "free")

    override fun b(reader: ds3): LevelsResponse {
        reader.b()

        var free: Int? = null
        var light: Int? = null
        var premium: Int? = null
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.E()
                }
                0 -> {
                    // Errors name both the Kotlin property and the upper-case JSON key, so either
                    // can be traced.
                    free = intAdapter.b(reader) ?: throw z78.n("free",
                        "FREE", reader)
                }
                1 -> {
                    light = intAdapter.b(reader) ?: throw z78.n("light",
                        "LIGHT", reader)
                }
                2 -> {
                    premium = intAdapter.b(reader) ?: throw z78.n(
                        "premium", "PREMIUM", reader)
                }
            }
        }
        reader.e()
        // Every level is required; a missing key fails here even if the others were read.
        return LevelsResponse(
            free = free ?: throw z78.h("free", "FREE", reader),
            light = light ?: throw z78.h("light", "LIGHT", reader),
            premium = premium ?: throw z78.h("premium", "PREMIUM", reader)
        )
    }

    override fun f(writer: us3, value_: LevelsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("FREE")
        intAdapter.f(writer, value_.free)
        writer.i("LIGHT")
        intAdapter.f(writer, value_.light)
        writer.i("PREMIUM")
        intAdapter.f(writer, value_.premium)
        writer.g()
    }
}
