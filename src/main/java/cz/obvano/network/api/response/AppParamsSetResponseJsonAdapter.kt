package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4

internal class AppParamsSetResponseJsonAdapter(moshi: uu4) : br3<AppParamsSetResponse>() {
    /**
     * There is a single name, so 0 is the only branch that fills a field.
     */
    private val options: ds3.b = ds3.b.a("updatedAt")

    private val stringAdapter: br3<String> = moshi.c<String>(String::class.java, i02.c, "lastUpdate")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsSetResponse)"

    override fun b(reader: ds3): AppParamsSetResponse? {
        reader.b()
        var lastUpdate: String? = null
        while (reader.h()) {
            when (reader.v(this.options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                // This fills lastUpdate although the key is updatedAt, and a null value is
                // accepted.
                0 -> lastUpdate = this.stringAdapter.b(reader)
            }
        }
        // If updatedAt never appears, lastUpdate stays null.
        reader.e()
        return AppParamsSetResponse(
            lastUpdate = lastUpdate
        )
    }

    override fun f(writer: us3, value_: AppParamsSetResponse?) {
        // A null response cannot be written, so callers wanting null output need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.i("updatedAt")
            this.stringAdapter.f(writer, value_.lastUpdate)
            writer.g()
        }
    }
}
