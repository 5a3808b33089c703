package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

class ActualPriceResponseJsonAdapter(
    moshi: uu4
) : br3<ActualPriceResponse>() {
    /**
     * The branch numbers in the read loop follow this name order, so reordering names here means
     * renumbering them.
     */
    private val options: ds3.b = ds3.b.a("amountCents", "currency")

    private val intAdapter: br3<Int> = moshi.c(Int::class.javaPrimitiveType!!, i02.c, "amountCents")

    private val stringAdapter: br3<String?> = moshi.c(String::class.java, i02.c, "currency")

    override fun toString(): String = "GeneratedJsonAdapter(ActualPriceResponse)"

    override fun b(reader: ds3): ActualPriceResponse {
        var amountCents: Int? = null
        var currency: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    // A null amountCents throws here, while a missing one throws only after the
                    // loop.
                    amountCents =
                        intAdapter.b(reader) ?: throw z78.n("amountCents", "amountCents", reader)
                }
                1 -> {
                    currency = stringAdapter.b(reader)
                }
            }
        }
        reader.e()
        // Only amountCents is checked; currency stays null when its key is absent.
        return ActualPriceResponse(
            amountCents = amountCents ?: throw z78.h("amountCents", "amountCents", reader),
            currency = currency
        )
    }

    override fun f(writer: us3, value: ActualPriceResponse?) {
        // A null instance is refused rather than written out as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("amountCents")
        intAdapter.f(writer, value.amountCents)
        writer.i("currency")
        stringAdapter.f(writer, value.currency)
        writer.g()
    }
}
