package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

internal class EpisodeOrderingResponseJsonAdapter(
    moshi: uu4
) : br3<EpisodeOrderingResponse>() {

    /**
     * label is branch 0 and name is branch 1, so keep this list and the when in step.
     */
    val options: ds3.b = ds3.b.a(
        "label",
        "name"
    )

    /**
     * One non-null String adapter reads both fields.
     */
    val stringAdapter: br3<String> =
        moshi.c(String::class.java, i02.c, "label")

    /**
     * A null value fails at its key, and a key never seen fails after the loop, with label checked
     * before name.
     */
    override fun b(reader: ds3): EpisodeOrderingResponse {
        reader.b()
        var label: String? = null
        var name: String? = null

        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    label = stringAdapter.b(reader)
                    if (label == null) {
                        throw z78.n("label", "label", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.b(reader)
                    if (name == null) {
                        throw z78.n("name", "name", reader)
                    }
                }
            }
        }
        reader.e()
        // Because of this evaluation order, a payload missing both keys reports label.
        return EpisodeOrderingResponse(
            label ?: throw z78.h("label", "label", reader),
            name ?: throw z78.h("name", "name", reader)
        )
    }

    /**
     * A null object throws. Otherwise both keys are always written.
     */
    override fun f(writer: us3, value: EpisodeOrderingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("label")
        stringAdapter.f(writer, value.label)
        writer.i("name")
        stringAdapter.f(writer, value.name)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodeOrderingResponse)"
    }
}
