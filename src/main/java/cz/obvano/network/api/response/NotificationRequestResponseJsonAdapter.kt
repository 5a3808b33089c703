package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JsonAdapter for [NotificationRequestResponse].
 */
public class NotificationRequestResponseJsonAdapter(
    moshi: uu4,
) : br3<NotificationRequestResponse>() {
    private val options: ds3.b = ds3.b.a("requested")

    private val booleanAdapter: br3<Boolean> = moshi.c(
        Boolean::class.javaPrimitiveType, emptySet(),
        "requested"
    )

    override fun b(reader: ds3): NotificationRequestResponse {
        var _reader = reader
        // Null until the key is read; a repeated key keeps its last value.
        var requested: Boolean? = null
        _reader.b()
        while (_reader.h()) {
            when (_reader.v(options)) {
                // An explicit null throws here; an absent key throws after the loop instead, so
                // requested is never assumed false.
                0 -> requested = booleanAdapter.b(_reader) ?: throw z78.n("requested", "requested", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.z()
                    _reader.E()
                }
            }
        }
        _reader.e()
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationRequestResponse(
            requested = requested ?: throw z78.h("requested", "requested", _reader)
        ) as NotificationRequestResponse
    }

    /**
     * A null value throws rather than writing; otherwise exactly one key, requested, is written.
     */
    override fun f(writer: us3, value_: NotificationRequestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("requested")
        booleanAdapter.f(writer, value_.requested)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationRequestResponse)"
}
