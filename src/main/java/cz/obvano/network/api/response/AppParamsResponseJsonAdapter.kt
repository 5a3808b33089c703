package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

internal class AppParamsResponseJsonAdapter(moshi: uu4) : br3<AppParamsResponse>() {
    /**
     * Each name's index here is its branch number in the read loop: "updatedAt" is 0 and
     * "customData" is 1.
     */
    private val options: ds3.b =
        ds3.b.a("updatedAt", "customData")

    /**
     * The property is lastUpdate, but the JSON key stays "updatedAt".
     */
    private val stringAdapter: br3<String> = moshi.c<String>(String::class.java, i02.c, "lastUpdate")

    private val customDataAdapter: br3<AppParamsDataBodyResponse> = moshi.c<AppParamsDataBodyResponse>(
        AppParamsDataBodyResponse::class.java, i02.c, "customData"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsResponse)"

    override fun b(reader: ds3): AppParamsResponse? {
        reader.b()
        var lastUpdate: String? = null
        var customData: AppParamsDataBodyResponse? = null
        while (reader.h()) {
            when (reader.v(this.options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> lastUpdate = this.stringAdapter.b(reader)
                1 -> {
                    customData = this.customDataAdapter.b(reader)
                    // A customData key given an explicit null fails here, before the rest of the
                    // object is read.
                    if (customData == null) {
                        throw z78.n(
                            "customData",
                            "customData",
                            reader
                        )
                    }
                }
            }
        }
        reader.e()
        // Reached when the customData key never appeared. lastUpdate has no such check and may
        // stay null.
        if (customData == null) {
            throw z78.h("customData", "customData", reader)
        }
        return AppParamsResponse(
            lastUpdate = lastUpdate,
            customData = customData
        )
    }

    override fun f(writer: us3, value_: AppParamsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.i("updatedAt")
            this.stringAdapter.f(writer, value_.lastUpdate)
            writer.i("customData")
            this.customDataAdapter.f(writer, value_.customData)
            writer.g()
        }
    }
}
