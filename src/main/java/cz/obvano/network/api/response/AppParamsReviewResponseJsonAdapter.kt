package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4

internal class AppParamsReviewResponseJsonAdapter(moshi: uu4) : br3<AppParamsReviewResponse>() {
    private val options: ds3.b =
        ds3.b.a("displayDate", "rateDate", "storeDate")

    /**
     * One adapter serves all three fields, and its values may be null.
     */
    private val stringAdapter: br3<String> = moshi.c<String>(String::class.java, i02.c, "displayDate")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsReviewResponse)"

    override fun b(reader: ds3): AppParamsReviewResponse? {
        reader.b()
        var displayDate: String? = null
        var rateDate: String? = null
        var storeDate: String? = null
        while (reader.h()) {
            // Branches 0, 1 and 2 follow the order of names in options.
            when (reader.v(this.options)) {
                -1 -> {
                    // Keys not listed in options land in this branch instead of filling any field.
                    reader.z()
                    reader.E()
                }
                0 -> displayDate = this.stringAdapter.b(reader)
                1 -> rateDate = this.stringAdapter.b(reader)
                2 -> storeDate = this.stringAdapter.b(reader)
            }
        }
        // A missing key leaves its field null, and no key is required.
        reader.e()
        return AppParamsReviewResponse(
            displayDate = displayDate,
            rateDate = rateDate,
            storeDate = storeDate
        )
    }

    override fun f(writer: us3, value_: AppParamsReviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All three keys go to the writer in a fixed order, whatever their values.
            writer.b()
            writer.i("displayDate")
            this.stringAdapter.f(writer, value_.displayDate)
            writer.i("rateDate")
            this.stringAdapter.f(writer, value_.rateDate)
            writer.i("storeDate")
            this.stringAdapter.f(writer, value_.storeDate)
            writer.g()
        }
    }
}
