package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JsonAdapter for [NotificationRemoveResponse].
 */
public class NotificationRemoveResponseJsonAdapter(
    moshi: uu4,
) : br3<NotificationRemoveResponse>() {
    private val options: ds3.b = ds3.b.a("removed")

    private val booleanAdapter: br3<Boolean> = moshi.c(
        Boolean::class.javaPrimitiveType, emptySet(),
        "removed"
    )

    override fun b(reader: ds3): NotificationRemoveResponse {
        var _reader = reader
        // Stays null until the key is read; a repeated key keeps its last value.
        var removed: Boolean? = null
        _reader.b()
        while (_reader.h()) {
            when (_reader.v(options)) {
                // An explicit null throws here; an absent key throws after the loop, so removed is
                // never assumed false.
                0 -> removed = booleanAdapter.b(_reader) ?: throw z78.n("removed", "removed", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.z()
                    _reader.E()
                }
            }
        }
        _reader.e()
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationRemoveResponse(
            removed = removed ?: throw z78.h("removed", "removed", _reader)
        ) as NotificationRemoveResponse
    }

    /**
     * A null value throws rather than writing; otherwise only the removed key is written.
     */
    override fun f(writer: us3, value_: NotificationRemoveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("removed")
        booleanAdapter.f(writer, value_.removed)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationRemoveResponse)"
}
