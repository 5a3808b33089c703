package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.k18
import app.core.us3
import app.core.uu4

class AppParamsDataBodyResponseJsonAdapter(
    moshi: uu4
) : br3<AppParamsDataBodyResponse>() {
    /**
     * The branch numbers in the read loop follow this name order, so reordering names here means
     * renumbering them.
     */
    private val options: ds3.b = ds3.b.a("appSettings", "review")

    /**
     * AppParamsDataResponse is passed with List, so the list's elements are typed rather than left
     * generic.
     */
    private val appSettingsAdapter: br3<List<AppParamsDataResponse>?> =
        moshi.c(k18.d(List::class.java, AppParamsDataResponse::class.java), i02.c, "appSettings")

    private val reviewAdapter: br3<AppParamsReviewResponse?> =
        moshi.c(AppParamsReviewResponse::class.java, i02.c, "review")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsDataBodyResponse)"

    override fun b(reader: ds3): AppParamsDataBodyResponse {
        var appSettings: List<AppParamsDataResponse>? = null
        var review: AppParamsReviewResponse? = null
        reader.b()
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    appSettings = appSettingsAdapter.b(reader)
                }
                1 -> {
                    review = reviewAdapter.b(reader)
                }
            }
        }
        reader.e()
        // Neither key is required, so missing ones stay null.
        return AppParamsDataBodyResponse(
            appSettings = appSettings,
            review = review
        )
    }

    override fun f(writer: us3, value: AppParamsDataBodyResponse?) {
        // A null instance is refused rather than written out as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("appSettings")
        appSettingsAdapter.f(writer, value.appSettings)
        writer.i("review")
        reviewAdapter.f(writer, value.review)
        writer.g()
    }
}
