package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

internal class EditProfileResponseJsonAdapter(
    moshi: uu4
) : br3<EditProfileResponse>() {

    val options: ds3.b = ds3.b.a(
        "ulid"
    )

    val stringAdapter: br3<String> =
        moshi.c(String::class.java, i02.c, "ulid")

    /**
     * There are two failure paths: a present ulid that reads null fails inside the loop, and an
     * absent one fails after it.
     */
    override fun b(reader: ds3): EditProfileResponse {
        reader.b()
        // Nullable here only to mark "not seen yet" until the loop ends.
        var ulid: String? = null

        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    ulid = stringAdapter.b(reader)
                    if (ulid == null) {
                        throw z78.n("ulid", "ulid", reader)
                    }
                }
            }
        }
        reader.e()
        return EditProfileResponse(ulid ?: throw z78.h("ulid", "ulid", reader))
    }

    /**
     * Writes a single key. A null object throws rather than being written as null.
     */
    override fun f(writer: us3, value: EditProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("ulid")
        stringAdapter.f(writer, value.ulid)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EditProfileResponse)"
    }
}
