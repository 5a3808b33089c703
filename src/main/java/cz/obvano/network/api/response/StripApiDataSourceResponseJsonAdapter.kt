package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

class StripApiDataSourceResponseJsonAdapter(moshi: uu4) : br3<StripApiDataSourceResponse>() {

    private val options: ds3.b = ds3.b.a("method")

    private val stringAdapter: br3<String> = moshi.c(String::class.java, i02.c, "method")

    override fun b(reader: ds3): StripApiDataSourceResponse {

        reader.b()

        var method: String? = null

        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                // An explicit JSON null for method throws at once instead of being stored.
                0 -> method = stringAdapter.b(reader) ?: throw z78.n("method",
                        "method", reader)
            }
        }
        reader.e()
        // If method is still null after the loop, the key never appeared. That case throws through
        // a separate call from the explicit-null case above.
        return StripApiDataSourceResponse(method ?: throw z78.h("method", "method",
                reader))
    }

    override fun f(writer: us3, value_: StripApiDataSourceResponse?) {

        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()

        writer.i("method")
        stringAdapter.f(writer, value_.method)

        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StripApiDataSourceResponse)"
    }
}
