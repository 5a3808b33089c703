package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * JsonAdapter for [NotificationTokenResponse].
 */
public class NotificationTokenResponseJsonAdapter(
    moshi: uu4,
) : br3<NotificationTokenResponse>() {
    private val options: ds3.b = ds3.b.a("message")

    private val stringAdapter: br3<String> = moshi.c(
        String::class.java,
        emptySet(), "message"
    )

    override fun b(reader: ds3): NotificationTokenResponse {
        var _reader = reader
        // Null until the key is read; a repeated key keeps its last value.
        var message: String? = null
        _reader.b()
        while (_reader.h()) {
            when (_reader.v(options)) {
                // An explicit null throws here; an absent key throws only after the object closes,
                // below.
                0 -> message = stringAdapter.b(_reader) ?: throw z78.n("message", "message", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.z()
                    _reader.E()
                }
            }
        }
        _reader.e()
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationTokenResponse(
            message = message ?: throw z78.h("message", "message", _reader)
        ) as NotificationTokenResponse
    }

    /**
     * A null value throws instead of writing; otherwise only the message key is written.
     */
    override fun f(writer: us3, value_: NotificationTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("message")
        stringAdapter.f(writer, value_.message)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationTokenResponse)"
}
