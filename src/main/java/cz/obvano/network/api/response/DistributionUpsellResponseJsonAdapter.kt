package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4

internal class DistributionUpsellResponseJsonAdapter(
    moshi: uu4
) : br3<DistributionUpsellResponse>() {

    /**
     * Positions here are the branch numbers below: "slug" is 0 and "title" is 1.
     */
    val options: ds3.b = ds3.b.a(
        "slug",
        "title",
    )

    val stringAdapter: br3<String?> =
        moshi.c(String::class.java, i02.c, "slug")

    /**
     * A key seen twice keeps its last value, and a missing key leaves null.
     */
    override fun b(reader: ds3): DistributionUpsellResponse {
        reader.b()
        var slug: String? = null
        var title: String? = null

        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> slug = stringAdapter.b(reader)
                1 -> title = stringAdapter.b(reader)
            }
        }
        reader.e()
        return DistributionUpsellResponse(slug, title)
    }

    /**
     * A null object throws. Nullable fields are still written one by one.
     */
    override fun f(writer: us3, value: DistributionUpsellResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("slug")
        stringAdapter.f(writer, value.slug)
        writer.i("title")
        stringAdapter.f(writer, value.title)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DistributionUpsellResponse)"
    }
}
